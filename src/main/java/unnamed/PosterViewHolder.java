/*
 * A view holder for one poster item. It finds the name text, the photo and the photo frame in the
 * item view, then sizes each one as a fixed ratio of the screen width from Dimens, so the layout
 * scales with display width alone.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hami.androidtv.R;

public final class PosterViewHolder extends ViewHolderBase {
    public final CategoryAdapter adapter;
    public final View rootView;
    public final TextView nameText;  // 文字
    public final ImageView photoImage;    // 圖片
    public final RelativeLayout imageContainer;   // 圖片相框

    public PosterViewHolder(CategoryAdapter adapter, View rootView) {
        super(rootView);
        this.adapter = adapter;
        this.rootView = rootView;
        nameText = rootView.findViewById(R.id.nameTextview);
        photoImage = rootView.findViewById(R.id.imagePhoto);
        imageContainer = rootView.findViewById(R.id.imageRelative);


        // 設定排版及個項大小(圖片相框)
        RecyclerView.LayoutParams containerParams = (RecyclerView.LayoutParams) imageContainer.getLayoutParams();
        containerParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.imageWidthRatio);
        // Height also comes from width: at 1920 px width and a ratio of 0.1, the frame is 192 px
        // tall.
        containerParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.imageHeightRatio);
        containerParams.rightMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.imageRightMarginRatio);
        imageContainer.setLayoutParams(containerParams);


        // 設定排版及個項大小(文字)
        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
        nameParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.nameWidthRatio);
        nameParams.bottomMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.nameBottomMarginRatio);

        nameText.setLayoutParams(nameParams);
        // setTextSize takes sp, so the pixel size is divided by density; at 1920 px, a ratio of
        // 0.01 and density 2, the text size is 19.2 / 2 = 9.6.
        nameText.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.nameTextSizeRatio / Dimens.displayMetrics.density);

        // 設定排版及個項大小(圖片)
        RelativeLayout.LayoutParams photoParams = (RelativeLayout.LayoutParams) photoImage.getLayoutParams();
        // The photo width reuses nameWidthRatio, so the photo and the name are the same width.
        photoParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.nameWidthRatio);
        photoParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.photoHeightRatio);
        photoImage.setLayoutParams(photoParams);
    }
}
