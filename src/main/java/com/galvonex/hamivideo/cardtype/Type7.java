/*
 * Lays out and fills a schedule row: start time, channel name, program name, and a status icon
 * with a hint label. The init methods size each view as fractions of widthPixels; text sizes are
 * divided by density because setTextSize expects scaled units. bind compares the current time with
 * the bean's start and end times. It shows the row as live, past (with or without replay) or
 * upcoming, switching the icon, hint and text colours to match.
 */
package com.galvonex.hamivideo.cardtype;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.RightBean;
import com.galvonex.hamivideo.toolset.Const;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class Type7 {
    static final String TAG = "Type7";

    /**
     * Sizes both the text column and the image column, but returns only the text column. Both
     * views need a LinearLayout parent for the casts.
     */
    public static View initTextLinear(View view, DisplayMetrics metrics) {
        LinearLayout textLinear = view.findViewById(R.id.textLinear);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textLinear.getLayoutParams();
        layoutParams.width = (int) (metrics.widthPixels * Const.TYPE_7_LINEAR1_WIDTH_RATIO);
        layoutParams.height = (int) (metrics.widthPixels * Const.TYPE_7_LINEAR1_HEIGHT_RATIO);
        textLinear.setLayoutParams(layoutParams);


        LinearLayout imageLinear = view.findViewById(R.id.imageLinear);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) imageLinear.getLayoutParams();
        layoutParams1.width = (int) (metrics.widthPixels * Const.TYPE_7_LINEAR2_WIDTH_RATIO);
        layoutParams1.height = (int) (metrics.widthPixels * Const.TYPE_7_LINEAR2_HEIGHT_RATIO);
        imageLinear.setLayoutParams(layoutParams1);
        imageLinear.setPadding((int)(metrics.widthPixels * Const.TYPE_7_LINEAR2_LEFT_PADDING_RATIO), 0, 0, 0);

        return textLinear;
    }

    public static View initStartTime(View view, DisplayMetrics metrics) {
        TextView startTimeTV = view.findViewById(R.id.startTime);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) startTimeTV.getLayoutParams();
        layoutParams.width = (int) (metrics.widthPixels * Const.TYPE_7_TV_WIDTH_RATIO);
        layoutParams.height = (int) (metrics.widthPixels * Const.TYPE_7_TV_HEIGHT_RATIO);
        layoutParams.leftMargin = (int) (metrics.widthPixels * Const.TYPE_7_TV_LEFT_RATIO);
        layoutParams.topMargin = (int) (metrics.widthPixels * Const.TYPE_7_TV_TOP_RATIO);
        startTimeTV.setLayoutParams(layoutParams);
        // A hypothetical ratio of 0.015 on a 1920 px, density-2 screen gives 28.8 px, passed as
        // 14.4.
        startTimeTV.setTextSize(metrics.widthPixels * Const.TYPE_7_TIME_RATIO / metrics.density);
        startTimeTV.setTypeface(null, Typeface.BOLD);
        // Letter spacing is in ems, so the gap grows with the text size set above.
        startTimeTV.setLetterSpacing(0.078f);

        return startTimeTV;
    }

    public static View initNameTextview(View view, DisplayMetrics metrics) {
        TextView nameTextview = view.findViewById(R.id.nameTextview);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nameTextview.getLayoutParams();
        layoutParams.width = (int) (metrics.widthPixels * Const.TYPE_7_TV2_WIDTH_RATIO);
        layoutParams.height = (int) (metrics.widthPixels * Const.TYPE_7_TV2_HEIGHT_RATIO);
        layoutParams.leftMargin = (int) (metrics.widthPixels * Const.TYPE_7_TV2_LEFT_RATIO);
        layoutParams.topMargin = (int) (metrics.widthPixels * Const.TYPE_7_TV2_TOP_RATIO);
        nameTextview.setLayoutParams(layoutParams);
        nameTextview.setTextSize(metrics.widthPixels * Const.TYPE_7_SUBTITLE_RATIO / metrics.density);
        nameTextview.setLetterSpacing(0.052f);

        return nameTextview;
    }

    public static View initNameProgram(View view, DisplayMetrics metrics) {
        TextView nameProgram = view.findViewById(R.id.nameProgram);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nameProgram.getLayoutParams();
        layoutParams.width = (int) (metrics.widthPixels * Const.TYPE_7_TV3_WIDTH_RATIO);
        layoutParams.height = (int) (metrics.widthPixels * Const.TYPE_7_TV3_HEIGHT_RATIO);
        layoutParams.leftMargin = (int) (metrics.widthPixels * Const.TYPE_7_TV3_LEFT_RATIO);
        layoutParams.topMargin = (int) (metrics.widthPixels * Const.TYPE_7_TV3_TOP_RATIO);
        nameProgram.setLayoutParams(layoutParams);
        nameProgram.setTextSize(metrics.widthPixels * Const.TYPE_7_TITLE_RATIO / metrics.density);
        nameProgram.setLetterSpacing(0.071f);

        return nameProgram;
    }

    public static View initImagePhoto(View view, DisplayMetrics metrics) {
        ImageView imagePhoto = view.findViewById(R.id.imagePhoto);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imagePhoto.getLayoutParams();
        layoutParams.width = (int) (metrics.widthPixels * Const.TYPE_7_ICON_WIDTH_RATIO);
        layoutParams.height = (int) (metrics.widthPixels * Const.TYPE_7_ICON_HEIGHT_RATIO);
        imagePhoto.setLayoutParams(layoutParams);

        return imagePhoto;
    }

    /**
     * Only height and top margin are set; the width comes from the layout file.
     */
    public static View initType7Hint(View view, DisplayMetrics metrics) {
        TextView hint = view.findViewById(R.id.type7Hint);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hint.getLayoutParams();
        layoutParams.height = (int) (metrics.widthPixels * Const.TYPE_7_TV4_HEIGHT_RATIO);
        layoutParams.topMargin = (int) (metrics.widthPixels * Const.TYPE_7_TV4_TOP_RATIO);
        hint.setLayoutParams(layoutParams);
        hint.setTextSize(metrics.widthPixels * Const.TYPE_7_HINT_RATIO / metrics.density);

        return hint;
    }


    /**
     * v must hold startTime, nameTextview, nameProgram, imagePhoto and type7Hint, in that order,
     * since each is cast by index.
     */
    public static void bind(RxAppCompatActivity act, RightBean bean, View... v) {
        TextView startTime = (TextView)v[0];
        TextView nameTextview = (TextView) v[1];
        TextView nameProgram = (TextView) v[2];
        ImageView imagePhoto = (ImageView) v[3];
        TextView type7Hint = (TextView) v[4];

        // A null todayTime means the bean has no schedule entry. A fixed text replaces the time,
        // and the icon and hint are hidden. INVISIBLE keeps their space, so the row does not
        // shift.
        if (bean.todayTime == null) {
            startTime.setText("無節目資訊!");
            imagePhoto.setVisibility(View.INVISIBLE);
            type7Hint.setVisibility(View.INVISIBLE);
        } else {
            startTime.setText(bean.todayTime);
            nameTextview.setText(bean.channelName);
            nameProgram.setText(bean.thatSubTitle);

            // Both ends of the window are inclusive. With start 1000 and end 2000, a now of 2000
            // is still live. Exactly one of the three branches always runs: if the first fails,
            // now is either past the end or before the start.
            long now = System.currentTimeMillis();
            long startTimeL = bean.longStart;
            long endTimeL = bean.longEnd;
            if (now >= startTimeL && now <= endTimeL) {
                imagePhoto.setImageResource(R.drawable.play_now);
                type7Hint.setText("現正播出");
                startTime.setTextColor(Color.rgb(238, 238, 238));
                nameProgram.setTextColor(Color.rgb(255, 255, 255));
                imagePhoto.setVisibility(View.VISIBLE);
                type7Hint.setVisibility(View.VISIBLE);
            } else if (endTimeL < now) {
                if (bean.thatTsId == null || bean.thatTsId.equals("")) {
                    imagePhoto.setVisibility(View.INVISIBLE);
                    type7Hint.setVisibility(View.INVISIBLE);
                    startTime.setTextColor(Color.rgb(85, 85, 85));
                    nameProgram.setTextColor(Color.rgb(170, 170, 170));
                } else {
                    // Past rows get the same dim colours in both sub-cases; only the icon and hint
                    // differ.
                    imagePhoto.setImageResource(R.drawable.play_past);
                    type7Hint.setText("回看");
                    imagePhoto.setVisibility(View.VISIBLE);
                    type7Hint.setVisibility(View.VISIBLE);
                    startTime.setTextColor(Color.rgb(85, 85, 85));
                    nameProgram.setTextColor(Color.rgb(170, 170, 170));
                }
            } else if (now < startTimeL) {
                startTime.setTextColor(Color.rgb(238, 238, 238));
                nameProgram.setTextColor(Color.rgb(255, 255, 255));
                imagePhoto.setVisibility(View.INVISIBLE);
                type7Hint.setVisibility(View.INVISIBLE);
            }
        }
    }
}
