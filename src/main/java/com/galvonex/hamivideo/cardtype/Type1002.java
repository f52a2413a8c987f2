/*
 * Lays out a card with a logo, a matching black circle, three text lines, 4K and free badges and a
 * favorite heart. Every size, margin and text size is a fraction of the screen width. Every
 * child's parent must be a RelativeLayout, since each init method casts to its params. bind reads
 * the heart at index 1 and the photo at index 2 of its varargs. It shows the heart only for
 * favorites and loads the photo through Glide with a cache signature.
 */
package com.galvonex.hamivideo.cardtype;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.RightBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import static com.galvonex.hamivideo.toolset.Const.*;
import static com.galvonex.hamivideo.toolset.Tool.imageCacheTime;

public class Type1002 {
    private final static String TAG = "Type1002";

    /**
     * The logo is sized and placed from screen width; e.g. widthPixels 1920 and a width ratio of
     * 0.1 give 192 px.
     */
    public static View initImagePhoto(View view, DisplayMetrics displaymetrics) {
        ImageView imagePhoto = (ImageView) view.findViewById(R.id.imagePhoto);

        RelativeLayout.LayoutParams linearParamsLogo = (RelativeLayout.LayoutParams) imagePhoto.getLayoutParams();
        linearParamsLogo.width = (int) (displaymetrics.widthPixels * TYPE_1002_LOGO_WIDTH_RATIO);
        linearParamsLogo.height = (int) (displaymetrics.widthPixels * TYPE_1002_LOGO_HEIGHT_RATIO);
        linearParamsLogo.leftMargin = (int) (displaymetrics.widthPixels * TYPE_1002_LOGO_LEFT_RATIO);
        linearParamsLogo.topMargin = (int) (displaymetrics.widthPixels * TYPE_1002_LOGO_TOP_RATIO);
        imagePhoto.setLayoutParams(linearParamsLogo);

        // The black circle shares the logo's size and position
        ImageView imageBlackCircle = (ImageView) view.findViewById(R.id.blackCircle);
        // The same LayoutParams object now belongs to both views, so changing one's size or
        // margins later also moves the other.
        imageBlackCircle.setLayoutParams(linearParamsLogo);

        return imagePhoto;
    }

    /**
     * Width, left margin and top margin come from screen width and height stays as set in the
     * layout; text size converts pixels to sp by dividing by density.
     */
    public static View initNameTextView(View view, DisplayMetrics displaymetrics) {
        TextView mTextViewTitle = (TextView) view.findViewById(R.id.nameTextview);

        RelativeLayout.LayoutParams linearParams3 = (RelativeLayout.LayoutParams) mTextViewTitle.getLayoutParams();
        linearParams3.width = (int) (displaymetrics.widthPixels * TYPE_1002_TV2_WIDTH_RATIO);
        linearParams3.leftMargin = (int) (displaymetrics.widthPixels * TYPE_1002_TV2_LEFT_RATIO);
        linearParams3.topMargin = (int) (displaymetrics.widthPixels * TYPE_1002_TV2_TOP_RATIO);
        mTextViewTitle.setLayoutParams(linearParams3);
        mTextViewTitle.setTextSize(displaymetrics.widthPixels * TYPE_1002_SUBTITLE_RATIO / displaymetrics.density);
        // Letter spacing is in ems, so the gap scales with the text size.
        mTextViewTitle.setTextColor(Color.rgb(0xcc, 0xcc, 0xcc));
        mTextViewTitle.setLetterSpacing(0.076f);

        return mTextViewTitle;
    }

    /**
     * Text size reuses the TYPE_10 time ratio while width and margins use TYPE_1002 ratios.
     */
    public static View initTimePeriod(View view, DisplayMetrics displaymetrics) {
        TextView mTextViewTime = (TextView) view.findViewById(R.id.timePeriod);
        RelativeLayout.LayoutParams linearParams4 = (RelativeLayout.LayoutParams) mTextViewTime.getLayoutParams();
        linearParams4.width = (int) (displaymetrics.widthPixels * TYPE_1002_TIME_WIDTH_RATIO);
        linearParams4.leftMargin = (int) (displaymetrics.widthPixels * TYPE_1002_TIME_LEFT_RATIO);
        linearParams4.topMargin = (int) (displaymetrics.widthPixels * TYPE_1002_TIME_TOP_RATIO);
        mTextViewTime.setLayoutParams(linearParams4);
        mTextViewTime.setTextSize(displaymetrics.widthPixels * TYPE_10_TIME_RATIO / displaymetrics.density);

        mTextViewTime.setLetterSpacing(0.147f);
        return mTextViewTime;
    }

    /**
     * The program name uses the TITLE ratio while the name text view uses the SUBTITLE ratio.
     */
    public static View initNameProgram(View view, DisplayMetrics displaymetrics) {
        TextView mTextViewProgramDetail = (TextView) view.findViewById(R.id.nameProgram);
        RelativeLayout.LayoutParams linearParams5 = (RelativeLayout.LayoutParams) mTextViewProgramDetail.getLayoutParams();
        linearParams5.width = (int) (displaymetrics.widthPixels * TYPE_1002_TV_WIDTH_RATIO);
        linearParams5.leftMargin = (int) (displaymetrics.widthPixels * TYPE_1002_TV_LEFT_RATIO);
        linearParams5.topMargin = (int) (displaymetrics.widthPixels * TYPE_1002_TV_TOP_RATIO);
        mTextViewProgramDetail.setLayoutParams(linearParams5);
        mTextViewProgramDetail.setTextSize(displaymetrics.widthPixels * TYPE_1002_TITLE_RATIO / displaymetrics.density);

        mTextViewProgramDetail.setLetterSpacing(0.173f);

        return mTextViewProgramDetail;
    }

    public static View initLabel4K(View view, DisplayMetrics displaymetrics) {
        ImageView mImageView4k = (ImageView) view.findViewById(R.id.label4K);
        RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams) mImageView4k.getLayoutParams();
        linearParams2.width = (int) (displaymetrics.widthPixels * TYPE_1002_4K_WIDTH_RATIO);
        linearParams2.height = (int) (displaymetrics.widthPixels * TYPE_1002_4K_HEIGHT_RATIO);
        // Zeroed margins override any set in the layout, pinning the badge to the corner its rules
        // align it to.
        linearParams2.leftMargin = 0;
        linearParams2.topMargin = 0;
        mImageView4k.setLayoutParams(linearParams2);

        return mImageView4k;
    }

    public static View initLabelFree(View view, DisplayMetrics displaymetrics) {
        ImageView mImageViewFree = (ImageView) view.findViewById(R.id.labelFree);
        RelativeLayout.LayoutParams linearParams3 = (RelativeLayout.LayoutParams) mImageViewFree.getLayoutParams();
        linearParams3.width = (int) (displaymetrics.widthPixels * TYPE_1002_FREE_WIDTH_RATIO);
        linearParams3.height = (int) (displaymetrics.widthPixels * TYPE_1002_FREE_HEIGHT_RATIO);
        // Right and top margins are zeroed; left and bottom margins keep their layout values.
        linearParams3.rightMargin = 0;
        linearParams3.topMargin = 0;

        mImageViewFree.setLayoutParams(linearParams3);
        return mImageViewFree;
    }

    /**
     * Top and right margins place the heart against the card's right side, assuming its layout
     * rules align it there.
     */
    public static View initImageHeart(View view, DisplayMetrics displaymetrics) {
        ImageView mImageViewHeart = (ImageView) view.findViewById(R.id.imageHeart);
        RelativeLayout.LayoutParams linearParamsImageHeart = (RelativeLayout.LayoutParams) mImageViewHeart.getLayoutParams();
        linearParamsImageHeart.width = (int) (displaymetrics.widthPixels * TYPE_1002_HEART_WIDTH_RATIO);
        linearParamsImageHeart.height = (int) (displaymetrics.widthPixels * TYPE_1002_HEART_HEIGHT_RATIO);
        linearParamsImageHeart.topMargin = (int) (displaymetrics.widthPixels * TYPE_1002_HEART_TOP_RATIO);
        linearParamsImageHeart.rightMargin = (int) (displaymetrics.widthPixels * TYPE_1002_HEART_RIGHT_RATIO);
        mImageViewHeart.setLayoutParams(linearParamsImageHeart);

        return mImageViewHeart;
    }

    /**
     * views needs at least three entries, since indices 1 and 2 are read.
     */
    public static void bind(RxAppCompatActivity context, RightBean rightBean, View... views) {
        ImageView mImageViewHeart = (ImageView) views[1];
        ImageView mImageViewPhoto = (ImageView) views[2];
        // Visibility is set on every call, so a reused card never keeps a heart from an earlier
        // bean; INVISIBLE keeps the heart's space in the layout.
        if (rightBean.isFavorite) mImageViewHeart.setVisibility(View.VISIBLE);
        else mImageViewHeart.setVisibility(View.INVISIBLE);

        String strPhotoUrl = rightBean.thatUrl;
        // The signature joins Glide's cache key, so a new imageCacheTime value forces a fresh
        // download.
        Glide.with(context)
                .load(strPhotoUrl).signature(imageCacheTime).centerCrop().placeholder(R.drawable.empty_landscape)
                .into(mImageViewPhoto);
    }
}
