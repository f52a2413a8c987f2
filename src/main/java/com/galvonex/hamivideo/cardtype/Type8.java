/*
 * Sizes and styles the child views of a two-sided card layout, with a logo frame and name for each
 * side, a bottom row with date, time and a name line, plus a live badge and play-focus overlays.
 * Each static method finds one view by id, rewrites its layout params from the screen width in dm,
 * and returns the view. All widths, heights and margins scale with widthPixels alone, so the card
 * keeps its shape on any screen width. The methods share no state and can be called in any order
 * once the card view is inflated.
 */
package com.galvonex.hamivideo.cardtype;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.toolset.Const;

public class Type8 {
    private static final String TAG = "Type6";
    
    /**
     * Looks up the home-side logo frame, which must sit directly in a LinearLayout; any other
     * parent makes the cast throw ClassCastException. Both width and height are derived from
     * widthPixels, never from heightPixels, so the frame's aspect ratio is fixed by the two
     * ratios.
     */
    public static View initParentRelative(View iv,DisplayMetrics dm){
        RelativeLayout parentRelative = iv.findViewById(R.id.parentRelative);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)parentRelative.getLayoutParams();
        // The int cast truncates: on a 1920 px wide screen a ratio of 0.1 gives exactly 192 px,
        // while 0.1003 gives 192.576 and is cut to 192.
        layoutParams.width = (int)(dm.widthPixels * Const.TYPE_8_LOGO_RELAIVE_WIDTH_RATIO);
        layoutParams.height = (int)(dm.widthPixels * Const.TYPE_8_LOGO_RELAIVE_HEIGHT_RATIO);
        parentRelative.setLayoutParams(layoutParams);
        return parentRelative;
    }
    /**
     * The logo image must be a direct child of a FrameLayout, because its params are cast to
     * FrameLayout.LayoutParams.
     */
    public static View initImagePhotoHome(View ivi,DisplayMetrics dm){
        View imagePhotoHome=(View) ivi.findViewById(R.id.imagePhotoHome);
        FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams)imagePhotoHome.getLayoutParams();
        layoutParams.width=(int)(dm.widthPixels * Const.TYPE_8_LOGO_WIDTH_RATIO);
        layoutParams.height=(int)(dm.widthPixels * Const.TYPE_8_LOGO_HEIGHT_RATIO);
        imagePhotoHome.setLayoutParams(layoutParams);
        return imagePhotoHome;
    }
    /**
     * Sizes the home team name label in its LinearLayout parent and gives it fixed spacing and a
     * light grey colour.
     */
    public static View initHomeName(View iv,DisplayMetrics dm){
        TextView homeName=(TextView)iv.findViewById(R.id.homeName);
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)homeName.getLayoutParams();
        layoutParams.width=(int)(dm.widthPixels * Const.TYPE_8_TV_WIDTH_RATIO);
        layoutParams.height=(int)(dm.widthPixels * Const.TYPE_8_TV_HEIGHT_RATIO);
        homeName.setLayoutParams(layoutParams);
        // setTextSize(float) takes sp, so pixels are divided by density to get dp, which equals sp
        // at the default font scale. With widthPixels 1920, density 2 and a ratio of 0.02, 38.4 px
        // becomes a size of 19.2.
        homeName.setTextSize((float) (dm.widthPixels * Const.TYPE_8_TITLE_RATIO / dm.density));
        homeName.setLetterSpacing(0.071F);
        homeName.setTextColor(Color.rgb(0xee,0xee,0xee));
        return homeName;
    }
    /**
     * Uses the same two ratios as initParentRelative, so the visitor frame always matches the home
     * frame in size.
     */
    public static View initParentRelativeVisitor(View iv,DisplayMetrics dm){
        RelativeLayout parentRelativeVisitor=(RelativeLayout)iv.findViewById(R.id.parentRelativeVisitor);
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)parentRelativeVisitor.getLayoutParams();
        layoutParams.width=(int)(dm.widthPixels * Const.TYPE_8_LOGO_RELAIVE_WIDTH_RATIO);
        layoutParams.height=(int)(dm.widthPixels * Const.TYPE_8_LOGO_RELAIVE_HEIGHT_RATIO);
        parentRelativeVisitor.setLayoutParams(layoutParams);
        return parentRelativeVisitor;
    }
    /**
     * Only finds and returns the visitor card wrapper; unlike the other methods it changes no
     * layout params, and dm is not read.
     */
    public static View initImagePhotoVisitorCard(View iv,DisplayMetrics dm){
        CardView imagePhotoVisitorCard=(CardView)iv.findViewById(R.id.imagePhotoVisitorCard);
        return imagePhotoVisitorCard;
    }
    /**
     * Mirrors initImagePhotoHome with the same ratios, so both logos render at one size.
     */
    public static View initImagePhotoVisitor(View iv,DisplayMetrics dm){
        View imagePhotoVisitor=(View)iv.findViewById(R.id.imagePhotoVisitor);
        FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams)imagePhotoVisitor.getLayoutParams();
        layoutParams.width=(int)(dm.widthPixels * Const.TYPE_8_LOGO_WIDTH_RATIO);
        layoutParams.height=(int)(dm.widthPixels * Const.TYPE_8_LOGO_HEIGHT_RATIO);
        imagePhotoVisitor.setLayoutParams(layoutParams);
        return imagePhotoVisitor;
    }
    /**
     * Mirrors initHomeName: same size ratios, text size, spacing and colour for the visitor name.
     */
    public static View initVisitorName(View iv,DisplayMetrics dm){
        TextView visitorName=(TextView)iv.findViewById(R.id.visitorName);
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)visitorName.getLayoutParams();
        layoutParams.width=(int)(dm.widthPixels * Const.TYPE_8_TV_WIDTH_RATIO);
        layoutParams.height=(int)(dm.widthPixels * Const.TYPE_8_TV_HEIGHT_RATIO);
        visitorName.setLayoutParams(layoutParams);
        visitorName.setTextSize((float)(dm.widthPixels * Const.TYPE_8_TITLE_RATIO / dm.density));
        visitorName.setLetterSpacing(0.071F);
        visitorName.setTextColor(Color.rgb(0xee,0xee,0xee));
        return visitorName;
    }
    /**
     * The bottom row's height ratio is reused as the height of the date, time and name views
     * inside it, so those children fill the row vertically.
     */
    public static View initBottomLinear(View iv,DisplayMetrics dm){
        LinearLayout bottomLinear=(LinearLayout)iv.findViewById(R.id.bottomLinear);
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)bottomLinear.getLayoutParams();
        layoutParams.width=(int)(dm.widthPixels * Const.TYPE_8_WIDTH_RATIO);
        layoutParams.height=(int)(dm.widthPixels * Const.TYPE_8_BUTTOM_LINEAR_HEIGHT_RATIO);
        bottomLinear.setLayoutParams(layoutParams);
        return bottomLinear;
    }
    /**
     * Date label: besides width and height it gets a left inset from the row edge and a right
     * margin equal to the gap ratio that also spaces the name line.
     */
    public static View initBottomDate(View iv,DisplayMetrics dm){
        TextView bottomDate=(TextView) iv.findViewById(R.id.bottomDate);
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) bottomDate.getLayoutParams();
        layoutParams.width=(int)(dm.widthPixels * Const.TYPE_8_TV2_WIDTH_RATIO);
        layoutParams.height=(int)(dm.widthPixels * Const.TYPE_8_BUTTOM_LINEAR_HEIGHT_RATIO);
        layoutParams.leftMargin=(int)(dm.widthPixels * Const.TYPE_8_TV2_LEFT_RATIO);
        layoutParams.rightMargin=(int)(dm.widthPixels * Const.TYPE_8_TV_INTERVAL_RATIO);
        bottomDate.setLayoutParams(layoutParams);
        // Bold, top-aligned text so the date and time share one baseline at the top of the row.
        bottomDate.setTextSize((float)(dm.widthPixels * Const.TYPE_8_TIME_RATIO / dm.density));
        bottomDate.setTypeface(null,Typeface.BOLD);
        bottomDate.setLetterSpacing(0.067F);
        bottomDate.setGravity(Gravity.TOP);
        return bottomDate;
    }
    /**
     * Same size, text size and style as the date, but with no margins, so it sits directly after
     * the date's right gap.
     */
    public static View initBottomTime(View iv,DisplayMetrics dm){
        TextView bottomTime=(TextView) iv.findViewById(R.id.bottomTime);
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) bottomTime.getLayoutParams();
        layoutParams.width=(int)(dm.widthPixels * Const.TYPE_8_TV2_WIDTH_RATIO);
        layoutParams.height=(int)(dm.widthPixels * Const.TYPE_8_BUTTOM_LINEAR_HEIGHT_RATIO);
        bottomTime.setLayoutParams(layoutParams);
        bottomTime.setTextSize((float)(dm.widthPixels * Const.TYPE_8_TIME_RATIO / dm.density));
        bottomTime.setTypeface(null,Typeface.BOLD);
        bottomTime.setLetterSpacing(0.067F);
        bottomTime.setGravity(Gravity.TOP);

        return bottomTime;
    }
    /**
     * Name line in the bottom row; its left margin uses the same gap ratio as the date's right
     * margin, and it gets an extra top offset.
     */
    public static View initNameTextView(View iv,DisplayMetrics dm){
        TextView nameTextview=(TextView) iv.findViewById(R.id.nameTextview);
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) nameTextview.getLayoutParams();
        layoutParams.width=(int)(dm.widthPixels * Const.TYPE_8_TV3_WIDTH_RATIO);
        layoutParams.height=(int)(dm.widthPixels * Const.TYPE_8_BUTTOM_LINEAR_HEIGHT_RATIO);
        layoutParams.leftMargin=(int)(dm.widthPixels * Const.TYPE_8_TV_INTERVAL_RATIO);
        layoutParams.topMargin=(int)(dm.widthPixels * Const.TYPE_8_TV3_TOP_MARGIN_RATIO);
        nameTextview.setGravity(Gravity.CENTER);
        nameTextview.setLayoutParams(layoutParams);
        nameTextview.setTextSize((float)(dm.widthPixels * Const.TYPE_8_SUBTITLE_RATIO / dm.density));
        nameTextview.setLetterSpacing(0.052F);
        nameTextview.setGravity(Gravity.TOP);
        return nameTextview;
    }
    /**
     * Live badge; its params are cast to RelativeLayout.LayoutParams, so it must be a direct child
     * of a RelativeLayout. One ratio sets both the left and top margins, inset from the top-left
     * corner.
     */
    public static View initLiveIcon(View iv,DisplayMetrics dm){

        View liveIcon=iv.findViewById(R.id.liveIcon);
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) liveIcon.getLayoutParams();
        layoutParams.width=(int)(dm.widthPixels * Const.TYPE_8_LIVE_WIDTH_RATIO);
        layoutParams.height=(int)(dm.widthPixels * Const.TYPE_8_LIVE_HEIGHT_RATIO);
        layoutParams.leftMargin=(int)(dm.widthPixels * Const.TYPE_8_LIVE_MARGIN_RATIO);
        layoutParams.topMargin=(int)(dm.widthPixels * Const.TYPE_8_LIVE_MARGIN_RATIO);
        liveIcon.setLayoutParams(layoutParams);
        // A translationZ of 100 draws the badge above siblings with lower elevation inside the
        // same parent.
        liveIcon.setTranslationZ(100);
        return liveIcon;
    }
    /**
     * Play-focus overlay, sized from its own width and height ratios and raised to Z 100 like the
     * live badge.
     */
    public static View initPlayFocus(View iv,DisplayMetrics dm){
        View playFocus=iv.findViewById(R.id.playFocus);
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) playFocus.getLayoutParams();
        layoutParams.width=(int)(dm.widthPixels * Const.TYPE_8_PLAY_FOCUS_WIDTH_RATIO);
        layoutParams.height=(int)(dm.widthPixels * Const.TYPE_8_PLAY_FOCUS_HEIGHT_RATIO);
        playFocus.setLayoutParams(layoutParams);
        playFocus.setTranslationZ(100);
        return playFocus;
    }
    /**
     * Circle overlay, sized from its own ratios and raised to the same Z 100 as the play-focus
     * view.
     */
    public static View initPlayFocusCircle(View iv,DisplayMetrics dm){
        View playFocusCircle=iv.findViewById(R.id.playFocusCircle);
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) playFocusCircle.getLayoutParams();
        layoutParams.width=(int)(dm.widthPixels * Const.TYPE_8_PLAY_FOCUS_CIRCLE_WIDTH_RATIO);
        layoutParams.height=(int)(dm.widthPixels * Const.TYPE_8_PLAY_FOCUS_CIRCLE_HEIGHT_RATIO);
        playFocusCircle.setLayoutParams(layoutParams);
        playFocusCircle.setTranslationZ(100);
        return playFocusCircle;
    }

    public static void bind(Context context,int typeTemp,int layout, View... iv){
    }
}
