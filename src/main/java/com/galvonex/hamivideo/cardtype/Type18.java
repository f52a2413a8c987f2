/*
 * Finds the title text view and sizes the heart icon of a card from screen width, with the heart's
 * parent a LinearLayout.
 */
package com.galvonex.hamivideo.cardtype;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvonex.hamivideo.R;

import static com.galvonex.hamivideo.toolset.Const.*;

public class Type18 {
    public static View initNameTextView(View view, DisplayMetrics displaymetrics) {
        TextView mTextViewTitle = (TextView) view.findViewById(R.id.nameTextview);

        return mTextViewTitle;
    }
    /**
     * Width, height and left margin are fractions of widthPixels; e.g. 1080 and a ratio of 0.05
     * give 54 px.
     */
    public static View initImageHeart(View view, DisplayMetrics displaymetrics) {
        ImageView mImageViewHeart = (ImageView) view.findViewById(R.id.imageHeart);
        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) mImageViewHeart.getLayoutParams();
        linearParams2.width = (int) (displaymetrics.widthPixels * TYPE_18_HEART_WIDTH_RATIO);
        linearParams2.height = (int) (displaymetrics.widthPixels * TYPE_18_HEART_HEIGHT_RATIO);
        linearParams2.leftMargin = (int) (displaymetrics.widthPixels * TYPE_18_HEART_LEFT_RATIO);
        mImageViewHeart.setLayoutParams(linearParams2);
        return mImageViewHeart;
    }
}
