/*
 * Holds the views of one program card and fits the card's layout to the adapter's card type when
 * the holder is built. Type "-2" sizes its margins, title box and title text from the screen width
 * in Dimens and sets fixed grey colours. Other types keep the layout's own values.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import hami.androidtv.R;

public final class ProgramViewHolder2 extends ViewHolderBase {
	public final ImageView photoImage;
	public final ImageView screenwriterPhoto;
	public final TextView nameTextView;
	public final CardAdapter adapter;
	public final View itemView;
	public TextView programNameView;

	public ProgramViewHolder2(CardAdapter cardAdapter, View view) {
		super(view);
		adapter = cardAdapter;
		itemView = view;
		nameTextView = view.findViewById(R.id.nameTextview);
		photoImage = view.findViewById(R.id.imagePhoto);
		screenwriterPhoto = view.findViewById(R.id.imagePhoto_screenwriter);
		programNameView = view.findViewById(R.id.nameProgram);
		switch (cardAdapter.cardType) {
		case "-2":
			// Margins, title size and colours scale with the screen width for this card type
			ViewGroup.MarginLayoutParams marginLayoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
			marginLayoutParams.rightMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.RIGHT_MARGIN_RATIO);
			marginLayoutParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.LEFT_MARGIN_RATIO);
			view.setLayoutParams(marginLayoutParams);
			TextView textView = view.findViewById(R.id.nameTextview);
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
			layoutParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.TITLE_WIDTH_RATIO);
			layoutParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.TITLE_HEIGHT_RATIO);
			textView.setLayoutParams(layoutParams);
			// setTextSize without a unit takes sp, and dividing pixels by density gives dp. That
			// is the same size at the default font scale.
			textView.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.TITLE_TEXT_SIZE_RATIO) / Dimens.displayMetrics.density);
			// Light grey text on a near-black title background.
			textView.setTextColor(Color.rgb(204, 204, 204));
			textView.setBackgroundColor(Color.rgb(34, 34, 34));
			break;
		case "19":
			// Looks up the same id the constructor already read.
			programNameView = view.findViewById(R.id.nameProgram);
			break;
		}
	}
}
