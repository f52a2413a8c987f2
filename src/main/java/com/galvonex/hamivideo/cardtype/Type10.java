/*
 * Finds the children of a card layout, sizing the outer RelativeLayout and the 4K and free badges
 * from screen width, and loads the card's two images. The other init methods only look up and
 * return their view, leaving its size to the layout. A caller collects these views and passes them
 * to bind, which reads the photo at index 1 and the thumbnail at index 2. Each image load is
 * skipped when its URL is null.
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

public class Type10 {
    private final static String TAG = "Type10";
    private static Handler mHandler = new Handler();

    /**
     * Card width and height are fractions of the screen width; only ViewGroup.LayoutParams is
     * touched, so the parent may be any layout type.
     */
    public static View initParentRelative(View view, DisplayMetrics displaymetrics) {
        RelativeLayout relativeParent = (RelativeLayout) view.findViewById(R.id.parentRelative);
        ViewGroup.LayoutParams layoutParams2 = relativeParent.getLayoutParams();
        layoutParams2.width = (int) (displaymetrics.widthPixels * TYPE_10_CARD_WIDTH_RATIO);
        layoutParams2.height = (int) (displaymetrics.widthPixels * TYPE_10_CARD_HEIGHT_RATIO);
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
     * The 4K badge's parent must be a RelativeLayout for this cast to hold.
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
     * Here the free badge's parent must be a LinearLayout, while Type1001's method of the same
     * name casts to RelativeLayout params.
     */
    public static View initLabelFree(View view, DisplayMetrics displaymetrics) {
        ImageView mImageViewFree = (ImageView) view.findViewById(R.id.labelFree);
        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) mImageViewFree.getLayoutParams();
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
     * views needs at least four entries, and index 3 must be a RecyclerView or the cast throws;
     * index 0 is not read.
     */
    public static void bind(RxAppCompatActivity activity, RightBean rightBean, View... views) {
        ImageView mImageViewPhoto = (ImageView) views[1];
        ImageView mImageViewThumbnail = (ImageView) views[2];
        RecyclerView recyclerView = (RecyclerView) views[3];

        // A null URL skips the load, so the ImageView keeps whatever image it showed before, which
        // shows up when card views are reused.
        if (rightBean.thatUrl != null) {
            Glide.with(activity)
                    .load(rightBean.thatUrl)
                    .signature(imageCacheTime).centerCrop()
                    .placeholder(R.drawable.empty_landscape).into(mImageViewPhoto);
        }

        // The thumbnail uses the same cache signature and placeholder as the photo.
        if (rightBean.thatThumbnailImageUrl != null) {
            Log.e(TAG, rightBean.thatTitle1 + " thatThumbnailImageUrl = " + rightBean.thatThumbnailImageUrl);
            Glide.with(activity)
                    .load(rightBean.thatThumbnailImageUrl).signature(imageCacheTime).centerCrop().placeholder(R.drawable.empty_landscape)
                    .into(mImageViewThumbnail);
        }
    }

    private static void focusStuff(RxAppCompatActivity activity, RecyclerView recyclerView) {

    }

    private static void onResourceReady00_SP(RxAppCompatActivity activity, View... views) {
    }


    private static void onResourceReady00_TV(RxAppCompatActivity activity, View... views) {
    }
}
