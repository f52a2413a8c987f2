/*
 * Sizes every part of a volume card item once, when the holder is created. Each width, height,
 * margin and text size is the screen width from Dimens.displayMetrics multiplied by a ratio from
 * Dimens. Heights also come from the width, so the card keeps its proportions whatever the screen
 * height. Each cast of getLayoutParams must match the parent layout type of that view in the item
 * layout, or construction throws ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import hami.androidtv.R;

public final class VolumeCardHolder extends ViewHolderBase {

    public final VolumeAdapter mParentAdapter;
    public final View mView;

    public VolumeCardHolder(VolumeAdapter parent, View view) {
        super(view);

        mParentAdapter = parent;
        mView = view;

        // On a 1920-pixel-wide screen with volumeCardWidthRatio 0.2, the card is 384 px wide; the
        // int cast truncates any fraction toward zero. The unfocused background is set here as the
        // starting state.
        CardView volumeCard = view.findViewById(R.id.volumeCard);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) volumeCard.getLayoutParams();
        layoutParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.volumeCardWidthRatio);
        layoutParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.volumeCardHeightRatio);
        layoutParams.rightMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.volumeCardRightMarginRatio);
        volumeCard.setBackgroundResource(R.drawable.back_volume_card_unfocused);
        volumeCard.setLayoutParams(layoutParams);

        // The title block gets a size plus left and top margins, which place it inside its
        // FrameLayout parent.
        ConstraintLayout adapter_item_card_title_Layout = view.findViewById(R.id.volume_adapter_item_card_title_layout);
        FrameLayout.LayoutParams adapter_item_card_title_Layout_param = (FrameLayout.LayoutParams) adapter_item_card_title_Layout.getLayoutParams();
        adapter_item_card_title_Layout_param.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.titleLayoutWidthRatio);
        adapter_item_card_title_Layout_param.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.titleLayoutHeightRatio);
        adapter_item_card_title_Layout_param.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.titleLayoutLeftMarginRatio);
        adapter_item_card_title_Layout_param.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.titleLayoutTopMarginRatio);
        adapter_item_card_title_Layout.setLayoutParams(adapter_item_card_title_Layout_param);

        // The free and update labels get only a width and height; their placement comes from
        // constraints in the layout.
        ImageView adapter_item_card_title_free_label = view.findViewById(R.id.volume_adapter_item_card_title_free_label);
        ConstraintLayout.LayoutParams frame_adapter_item_card_title_free_label = (ConstraintLayout.LayoutParams) adapter_item_card_title_free_label.getLayoutParams();
        frame_adapter_item_card_title_free_label.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.freeLabelWidthRatio);
        frame_adapter_item_card_title_free_label.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.freeLabelHeightRatio);
        adapter_item_card_title_free_label.setLayoutParams(frame_adapter_item_card_title_free_label);

        ImageView adapter_item_card_title_update_label = view.findViewById(R.id.volume_adapter_item_card_title_update_label);
        ConstraintLayout.LayoutParams frame_adapter_item_card_title_update_label = (ConstraintLayout.LayoutParams) adapter_item_card_title_update_label.getLayoutParams();
        frame_adapter_item_card_title_update_label.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.updateLabelWidthRatio);
        frame_adapter_item_card_title_update_label.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.updateLabelHeightRatio);
        adapter_item_card_title_update_label.setLayoutParams(frame_adapter_item_card_title_update_label);

        TextView title = view.findViewById(R.id.volumeLength);
        // setTextSize takes sp, so the pixel size is divided by density. For example, 1920 ×
        // 0.0125 = 24 px, divided by density 2 gives 12 sp, which renders back at 24 px when the
        // font scale is 1. Bold is applied on a null base typeface.
        title.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.lengthTextSizeRatio) / Dimens.displayMetrics.density);
        title.setTypeface(null, Typeface.BOLD);

        TextView expire_date = view.findViewById(R.id.volumeExpireDate);
        FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) expire_date.getLayoutParams();
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) expire_date.getLayoutParams();
        frameLayoutParams.rightMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.expireDateRightMarginRatio);
        // The top margin reuses titleLayoutTopMarginRatio, so changing that ratio moves the title
        // block and the expiry date together.
        frameLayoutParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.titleLayoutTopMarginRatio);
        expire_date.setLayoutParams(frameLayoutParams);
        expire_date.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.expireDateTextSizeRatio) / Dimens.displayMetrics.density);

        TextView description = view.findViewById(R.id.volumeDescription);
        // The description gets a fixed box, position and text size, all scaled from the screen
        // width like the other views.
        FrameLayout.LayoutParams descriptionLayoutParams = (FrameLayout.LayoutParams) description.getLayoutParams();
        descriptionLayoutParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.descriptionWidthRatio);
        descriptionLayoutParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.descriptionHeightRatio);
        descriptionLayoutParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.descriptionLeftMarginRatio);
        descriptionLayoutParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.descriptionTopMarginRatio);
        description.setLayoutParams(descriptionLayoutParams);
        description.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.descriptionTextSizeRatio) / Dimens.displayMetrics.density);

        TextView index = view.findViewById(R.id.volumeIndex);
        // The index view sits in a LinearLayout, so only its right margin is set to space it from
        // the next view.
        LinearLayout.LayoutParams indexLayoutParams = (LinearLayout.LayoutParams) index.getLayoutParams();
        indexLayoutParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.indexWidthRatio);
        indexLayoutParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.indexHeightRatio);
        indexLayoutParams.rightMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.indexRightMarginRatio);
        index.setLayoutParams(indexLayoutParams);
        index.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.indexTextSizeRatio) / Dimens.displayMetrics.density);

        View vodProgressTotal = view.findViewById(R.id.vodProgressTotal);
        // The total progress bar gets width, height and left and top margins from the progress
        // ratios.
        RelativeLayout.LayoutParams vodProgressParam = (RelativeLayout.LayoutParams) vodProgressTotal.getLayoutParams();
        vodProgressParam.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.progressWidthRatio);
        vodProgressParam.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.progressHeightRatio);
        vodProgressParam.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.progressLeftMarginRatio);
        vodProgressParam.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.progressTopMarginRatio);
        vodProgressTotal.setLayoutParams(vodProgressParam);

        View vodProgressBookmark = view.findViewById(R.id.vodProgressBookmark);
        // The bookmark bar gets the same height and left and top margins as the total bar but
        // keeps its own width.
        RelativeLayout.LayoutParams bookProgressParam = (RelativeLayout.LayoutParams) vodProgressBookmark.getLayoutParams();
        bookProgressParam.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.progressHeightRatio);
        bookProgressParam.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.progressLeftMarginRatio);
        bookProgressParam.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.progressTopMarginRatio);
        vodProgressBookmark.setLayoutParams(bookProgressParam);
    }
}
