/*
 * Sizes a card's photo from screen width and loads the bean's image into it through Glide.
 */
package com.galvonex.hamivideo.cardtype;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.RightBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import static com.galvonex.hamivideo.toolset.Const.*;
import static com.galvonex.hamivideo.toolset.Tool.imageCacheTime;

public class Type2 {
    private final static String TAG = "Type2";

    /**
     * Width and height both scale with widthPixels, so the card's aspect ratio stays fixed; the
     * parent must be a RelativeLayout.
     */
    public static View initImageDownload(View view, DisplayMetrics displaymetrics) {
        ImageView imagePhoto = (ImageView) view.findViewById(R.id.imagePhoto);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imagePhoto.getLayoutParams();
        linearParams.width = (int) (displaymetrics.widthPixels * TYPE_2_CARD_WIDTH_RATIO);
        linearParams.height = (int) (displaymetrics.widthPixels * TYPE_2_CARD_HEIGHT_RATIO);
        imagePhoto.setLayoutParams(linearParams);
        return imagePhoto;
    }
    /**
     * Only views[0] is read, and it must be an ImageView. The signature joins Glide's cache key,
     * so changing imageCacheTime refetches the image.
     */
    public static void bind(RxAppCompatActivity activity, RightBean rightBean, View... views) {
        ImageView mImageViewPhoto = (ImageView) views[0];
        Glide.with(activity)
                .load(rightBean.thatUrl).signature(imageCacheTime).centerCrop().placeholder(R.drawable.empty_landscape)
                .into(mImageViewPhoto);
    }
}
