/*
 * Sizes a card's frame, program-name label and time-period label from the screen width, and loads
 * its picture. Each init method finds one child view, sets its size, padding, text size and colour
 * as fractions of widthPixels, and returns the view. bind then takes the image view as v[0] and
 * fills it with the bean's URL through Glide.
 */
package com.galvonex.hamivideo.cardtype;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.RightBean;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class Type6 {
    private static final String TAG = "Type6";

    public static View initParentRelative(View view, DisplayMetrics metrics) {
        RelativeLayout resultRelative = view.findViewById(R.id.parentRelative);

        // The cast requires the frame's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) resultRelative.getLayoutParams();
        layoutParams.width = (int) (metrics.widthPixels * Const.TYPE_6_CARD_WIDTH_RATIO);
        layoutParams.height = (int) (metrics.widthPixels * Const.TYPE_6_CARD_HEIGHT_RATIO);
        resultRelative.setLayoutParams(layoutParams);

        return resultRelative;
    }

    public static View initNameProgram(View view, DisplayMetrics metrics) {
        TextView nameProgramTextView = view.findViewById(R.id.nameProgram);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nameProgramTextView.getLayoutParams();
        layoutParams.width = (int) (metrics.widthPixels * Const.TYPE_6_TV_WIDTH_RATIO);
        layoutParams.height = (int) (metrics.widthPixels * Const.TYPE_6_TV_HEIGHT_RATIO);
        nameProgramTextView.setLayoutParams(layoutParams);
        // setTextSize takes scaled units, so the pixel size is divided by density. On a 1920 px
        // screen with density 2, a ratio of 0.02 gives 38.4 px, which becomes 19.2. At the default
        // font scale that draws at 38.4 px.
        nameProgramTextView.setTextSize(metrics.widthPixels * Const.TYPE_6_TITLE_RATIO / metrics.density);
        nameProgramTextView.setTextColor(Color.rgb(204, 204, 204));
        nameProgramTextView.setPadding((int)(metrics.widthPixels * Const.TYPE_6_TV_PADDING_RATIO), 0, (int)(metrics.widthPixels * Const.TYPE_6_TV_PADDING_RATIO), 0);

        return nameProgramTextView;
    }

    public static View initTimePeriod(View view, DisplayMetrics metrics) {
        TextView timePeriodTextView = view.findViewById(R.id.timePeriod);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timePeriodTextView.getLayoutParams();
        layoutParams.width = (int) (metrics.widthPixels * Const.TYPE_6_LENGTH_WIDTH_RATIO);
        layoutParams.height = (int) (metrics.widthPixels * Const.TYPE_6_LENGTH_HEIGHT_RATIO);
        timePeriodTextView.setLayoutParams(layoutParams);
        // Only right and bottom padding are set, which pulls the text away from the bottom-right
        // corner.
        timePeriodTextView.setPadding(0,0,
                (int) (metrics.widthPixels * Const.TYPE_6_LENGTH_PADDING_RIGHT_RATIO),
                (int) (metrics.widthPixels * Const.TYPE_6_LENGTH_PADDING_BOTTOM_RATIO));
        timePeriodTextView.setTextSize(metrics.widthPixels * Const.TYPE_6_LENGTH_RATIO / metrics.density);
        timePeriodTextView.setTextColor(Color.rgb(221, 221, 221));

        return timePeriodTextView;
    }


    public static void bind(RxAppCompatActivity act, RightBean bean, View... v) {
        ImageView imagePhoto = (ImageView)v[0];

        // The signature is part of Glide's cache key, so a new Tool.imageCacheTime makes cached
        // images miss. The placeholder shows until the load ends. Glide.with(act) ties the request
        // to the activity's lifecycle.
        Glide.with(act).load(bean.thatUrl)
                .signature(Tool.imageCacheTime)
                .centerCrop().placeholder(R.drawable.empty_portrait).into(imagePhoto);
    }

}
