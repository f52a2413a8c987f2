/*
 * Finds the children of a card layout, sizing the outer RelativeLayout with its own ratios and the
 * 4K and free badges with the same ratios Type10 uses. The other init methods only look up and
 * return their view. bind takes a text view, photo, thumbnail and RecyclerView in that order. It
 * writes the bean's subtitle into the text view and loads each image only when its URL is
 * non-null.
 */
package com.galvonex.hamivideo.cardtype;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.RightBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import static com.galvonex.hamivideo.toolset.Const.*;
import static com.galvonex.hamivideo.toolset.Tool.imageCacheTime;

public class Type1001 {
    private final static String TAG = "Type10";
    private static Handler mHandler = new Handler();

    /**
     * Card width and height are fractions of the screen width; any parent layout type works since
     * only ViewGroup.LayoutParams is used.
     */
    public static View initParentRelative(View view, DisplayMetrics displaymetrics) {
        RelativeLayout relativeParent = (RelativeLayout) view.findViewById(R.id.parentRelative);
        ViewGroup.LayoutParams layoutParams2 = relativeParent.getLayoutParams();
        layoutParams2.width = (int) (displaymetrics.widthPixels * TYPE_1001_CARD_WIDTH_RATIO);
        layoutParams2.height = (int) (displaymetrics.widthPixels * TYPE_1001_CARD_HEIGHT_RATIO);
        relativeParent.setLayoutParams(layoutParams2);
        return relativeParent;
    }

    public static View initNameProgram(View view, DisplayMetrics displaymetrics) {
        TextView mTextViewProgramDetail = (TextView) view.findViewById(R.id.nameProgram);
        return mTextViewProgramDetail;
    }

    public static View initNameTextView(View view, DisplayMetrics displaymetrics) {
        TextView mTextViewTitle = (TextView) view.findViewById(R.id.nameTextview);
        return mTextViewTitle;
    }

    public static View initImageChannel(View view, DisplayMetrics displaymetrics) {
        ImageView mImageChannel = (ImageView) view.findViewById(R.id.imageChannel);
        return mImageChannel;
    }

    /**
     * Reuses the TYPE_10 ratios, so the 4K badge matches Type10 cards in size.
     */
    public static View initLabel4K(View view, DisplayMetrics displaymetrics) {
        ImageView mImageView4k = (ImageView) view.findViewById(R.id.label4K);
        RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams) mImageView4k.getLayoutParams();
        linearParams2.width = (int) (displaymetrics.widthPixels * TYPE_10_4K_WIDTH_RATIO);
        linearParams2.height = (int) (displaymetrics.widthPixels * TYPE_10_4K_HEIGHT_RATIO);
        mImageView4k.setLayoutParams(linearParams2);
        return mImageView4k;
    }

    public static View initLinearFree(View view, DisplayMetrics displaymetrics) {
        LinearLayout mLinearFree = (LinearLayout) view.findViewById(R.id.linearFree);
        return mLinearFree;
    }

    /**
     * Unlike Type10, the free badge's parent must be a RelativeLayout here; its size still comes
     * from the TYPE_10 ratios.
     */
    public static View initLabelFree(View view, DisplayMetrics displaymetrics) {
        ImageView mImageViewFree = (ImageView) view.findViewById(R.id.labelFree);
        RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams) mImageViewFree.getLayoutParams();
        linearParams2.width = (int) (displaymetrics.widthPixels * TYPE_10_FREE_WIDTH_RATIO);
        linearParams2.height = (int) (displaymetrics.widthPixels * TYPE_10_FREE_HEIGHT_RATIO);
        mImageViewFree.setLayoutParams(linearParams2);
        return mImageViewFree;
    }

    public static View initTimePeriod(View view, DisplayMetrics displaymetrics) {
        TextView mTextViewTime = (TextView) view.findViewById(R.id.timePeriod);
        return mTextViewTime;
    }

    /**
     * views needs at least four entries; index 0 must be a TextView, index 3 a RecyclerView, or
     * the casts throw.
     */
    public static void bind(RxAppCompatActivity activity, RightBean rightBean, View... views) {
        TextView mTextViewTitle = (TextView) views[0];
        ImageView mImageViewPhoto = (ImageView) views[1];
        ImageView mImageViewThumbnail = (ImageView) views[2];
        RecyclerView recyclerView = (RecyclerView) views[3];

        String subTitle = rightBean.thatSubTitle;
        String imageThumbnailUrl = rightBean.thatThumbnailImageUrl;
        String imageUrl = rightBean.thatUrl;

        // The text view receives the subtitle, not a title; a null subtitle shows as empty text.
        mTextViewTitle.setText(subTitle);

        // A null URL skips the load, leaving the previous image in place on a reused view.
        if (imageUrl != null) {
            Log.e(TAG, "thatUrl[i][j] = "+ imageUrl);
            Glide.with(activity)
                    .load(imageUrl)
                    .signature(imageCacheTime).centerCrop()
                    .placeholder(R.drawable.empty_landscape).into(mImageViewPhoto);
        }

        if (imageThumbnailUrl != null) {
            Log.e(TAG, "thatThumbnailImageUrl[i][j] = "+ imageThumbnailUrl);
            Glide.with(activity)
                    .load(imageThumbnailUrl).signature(imageCacheTime).centerCrop().placeholder(R.drawable.empty_landscape)
                    .into(mImageViewThumbnail);
        }
    }
}
