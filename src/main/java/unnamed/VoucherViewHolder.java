/*
 * Sizes a voucher list item and its child views at construction, multiplying the screen width from
 * Dimens.displayMetrics by per-view ratios in Dimens, and sets the item's unfocused background.
 * Heights, margins and text sizes are all scaled from the width, so the layout keeps its
 * proportions across screen widths. The four text views are kept in fields; the other views are
 * only resized here.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hami.androidtv.R;

public final class VoucherViewHolder extends ViewHolderBase {
    public final View itemView;
    public final TextView nameText;
    public final TextView programNameText;
    public final TextView timeText;
    public final TextView suggestText;

    public VoucherViewHolder(VoucherAdapter adapter, View itemView) {
        super(itemView);
        this.itemView = itemView;

        nameText = itemView.findViewById(R.id.nameTextview);
        ImageView imagePhoto = itemView.findViewById(R.id.imagePhoto);
        programNameText = itemView.findViewById(R.id.nameProgram);
        timeText = itemView.findViewById(R.id.timePeriod);
        suggestText = itemView.findViewById(R.id.suggest);

        // The item view must already carry RecyclerView.LayoutParams; any other layout params type fails
        // this cast with ClassCastException.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Each (int) cast truncates: with widthPixels 1920 and a ratio of 0.255, 489.6 becomes 489
        // px.
        params.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.voucherWidthRatio);
        params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.voucherHeightRatio);
        params.bottomMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.voucherBottomMarginRatio);
        // Setting the params back is what applies the edits; changing the object alone does not
        // request a new layout.
        itemView.setLayoutParams(params);

        itemView.setBackgroundResource(R.drawable.back_member_voucher_unfocused);

        RelativeLayout bgRelative = itemView.findViewById(R.id.bgRelative);
        // These casts require each child to sit in a RelativeLayout. If an id is missing,
        // findViewById returns null and this line throws NullPointerException.
        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) bgRelative.getLayoutParams();
        bgParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.bgWidthRatio);
        bgParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.bgHeightRatio);
        bgRelative.setLayoutParams(bgParams);

        ImageView voucherBG = itemView.findViewById(R.id.voucherBG);
        RelativeLayout.LayoutParams voucherParams = (RelativeLayout.LayoutParams) voucherBG.getLayoutParams();
        // The image uses the same ratios as bgRelative, so it covers the same area.
        voucherParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.bgWidthRatio);
        voucherParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.bgHeightRatio);
        voucherBG.setLayoutParams(voucherParams);
        // FIT_XY stretches the image to exactly these bounds, ignoring its aspect ratio.
        voucherBG.setScaleType(ImageView.ScaleType.FIT_XY);

        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
        nameParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.nameWidthRatio);
        nameParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.nameHeightRatio);
        nameParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.nameLeftMarginRatio);
        nameParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.nameTopMarginRatio);
        nameText.setLayoutParams(nameParams);
        DisplayMetrics nameMetrics = Dimens.displayMetrics;
        // setTextSize(float) takes scaled pixels, so dividing the pixel target by density converts
        // it. For example, 1920 × 0.01 / 2.0 gives 9.6, which renders as 19.2 px at a font scale
        // of 1.0, or one percent of the width.
        nameText.setTextSize(nameMetrics.widthPixels * Dimens.nameTextSizeRatio / nameMetrics.density);

        RelativeLayout.LayoutParams programNameParams = (RelativeLayout.LayoutParams) programNameText.getLayoutParams();
        programNameParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.programNameWidthRatio);
        programNameParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.programNameHeightRatio);
        programNameParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.programNameLeftMarginRatio);
        programNameParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.programNameTopMarginRatio);
        programNameText.setLayoutParams(programNameParams);
        programNameText.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.programNameTextSizeRatio / Dimens.displayMetrics.density);

        RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) timeText.getLayoutParams();
        timeParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.timeWidthRatio);
        timeParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.timeHeightRatio);
        timeParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.timeLeftMarginRatio);
        timeParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.timeTopMarginRatio);
        timeText.setLayoutParams(timeParams);
        timeText.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.timeTextSizeRatio / Dimens.displayMetrics.density);

        RelativeLayout.LayoutParams suggestParams = (RelativeLayout.LayoutParams) suggestText.getLayoutParams();
        // Only width and height are set here; the suggest view keeps the margins and position from
        // its layout.
        suggestParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.suggestWidthRatio);
        suggestParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.suggestHeightRatio);
        suggestText.setLayoutParams(suggestParams);
        suggestText.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.suggestTextSizeRatio / Dimens.displayMetrics.density);
    }
}
