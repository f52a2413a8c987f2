/*
 * Holds the banner area of one activity in static fields. init looks up the banner container and
 * its child views once, stores them with the activity and display metrics, and sizes them as
 * fractions of the screen width. Later calls fill the banner for each selected item: setStatus
 * shows the free and live badges and a date line for live, replay or upcoming programmes, styled
 * by a gradient shader, and setBannerTitle sets the title, then resizes it after layout through
 * two delayed posts on the caller's handler. Because every view is static, init must run before
 * any getter or setter, and a second init replaces the views for the whole process.
 */
package com.galvonex.hamivideo.bufferadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.RightBean;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideoframework.model.Element;
import com.galvonex.hamivideoframework.model.Program;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Date;

public class Banner {

    /**
     * Gradient kinds passed to textViewWithGradient; any other value leaves the shader unchanged.
     */
    public static final int GRADIENT_TYPE_NOW = 1;
    public static final int GRADIENT_TYPE_FUTURE = 2;
    public static final int GRADIENT_TYPE_PAST = 3;
    /**
     * Shared by all static methods; setStatus calls findViewById on it directly and getContext
     * returns it.
     */
    private static RxAppCompatActivity act;
    private static String TAG = "Banner";

    /**
     * Root banner view found in init; its parent must give it LinearLayout params, or the cast in
     * initLayoutParams fails.
     */
    public static ViewGroup bannerB = null;
    private static RelativeLayout mPreRelative = null;
    private static ImageView mPreView = null;
    private static VideoView mVideoView = null;
    private static ConstraintLayout mPreContainer = null;
    private static ConstraintLayout mPreDescription = null;
    private static View mOverlapV = null;
    private static View mOverlapL = null;
    private static TextView mBannerTitleOfAZone = null;
    private static TextView mBannerTitle = null;
    private static TextView mBannerSubTitle = null;
    private static TextView mBannerStartTime = null;
    private static TextView mBannerStartTime2 = null;
    private static ImageView mLiveIcon = null;
    private static ImageView mFreeIcon = null;
    private static ImageView mProgressIcon = null;
    /**
     * Metrics from init, read only by initLayoutParams; setBannerTitle reads Const.dm instead.
     */
    private static DisplayMetrics dm;

    /**
     * Order matters: every child lookup needs bannerB, and initLayoutParams runs last because it
     * needs the preview, video and overlap views already found, else it throws a
     * NullPointerException.
     */
    public static void init(RxAppCompatActivity act, DisplayMetrics dm) {
        Log.e(TAG, "Banner.init(Context)");
        Banner.act = act;
        bannerB = act.findViewById(R.id.banner_b);
        Banner.dm = dm;
        initPreRelative(bannerB);
        initPreView(bannerB);
        initVideoView(bannerB);
        initPreContainer(bannerB);
        initPreDescription(bannerB);
        initOverlapV(bannerB);
        initOverlapL(bannerB);
        initBannerTitleOfAZone(bannerB);
        initBannerTitle(bannerB);
        initBannerSubTitle(bannerB);
        initBannerStartTime(bannerB);
        initBannerStartTime2(bannerB);

        initLiveIcon(bannerB);
        initFreeIcon(bannerB);
        initLayoutParams();
    }

    /**
     * Each size is the screen width times a Const ratio, heights included, so the banner keeps its
     * proportions whatever the screen height. For example, a ratio of 0.5 on a 1920-pixel-wide
     * screen gives 960 pixels, truncated by the int cast. Each cast must match the type of the
     * view's parent layout, or a ClassCastException is raised.
     */
    public static void initLayoutParams() {
        LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) bannerB.getLayoutParams();
        layoutParams.width = (int)(dm.widthPixels*Const.BANNER_B_WIDTH_RATIO);
        layoutParams.height = (int)(dm.widthPixels*Const.BANNER_B_HEIGHT_RATIO);
        layoutParams.leftMargin= (int)(dm.widthPixels*Const.SMALLMENU_WIDTH_RATIO);
        bannerB.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 =(RelativeLayout.LayoutParams) getPreRelative().getLayoutParams();
        layoutParams2.width = (int)(dm.widthPixels*Const.PREVIEW_B_WIDTH_RATIO);
        layoutParams2.height = (int)(dm.widthPixels*Const.PREVIEW_B_HEIGHT_RATIO);
        getPreRelative().setLayoutParams(layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 =(RelativeLayout.LayoutParams) getPreView().getLayoutParams();
        layoutParams3.width = (int)(dm.widthPixels*Const.PREVIEW_B_WIDTH_RATIO);
        layoutParams3.height = (int)(dm.widthPixels*Const.PREVIEW_B_HEIGHT_RATIO);
        getPreView().setLayoutParams(layoutParams3);
        FrameLayout.LayoutParams layoutParams4 =(FrameLayout.LayoutParams) getVideoView().getLayoutParams();
        layoutParams4.width = (int)(dm.widthPixels*Const.PREVIEW_B_WIDTH_RATIO);
        layoutParams4.height = (int)(dm.widthPixels*Const.PREVIEW_B_HEIGHT_RATIO);
        getVideoView().setLayoutParams(layoutParams4);
        RelativeLayout.LayoutParams layoutParams5 =(RelativeLayout.LayoutParams) getOverlapV().getLayoutParams();
        layoutParams5.width = (int)(dm.widthPixels*Const.VOVERLAP_B_WIDTH_RATIO);
        layoutParams5.height = (int)(dm.widthPixels*Const.VOVERLAP_B_HEIGHT_RATIO);
        getOverlapV().setLayoutParams(layoutParams5);
        RelativeLayout.LayoutParams layoutParams6 =(RelativeLayout.LayoutParams) getOverlapL().getLayoutParams();
        layoutParams6.width = (int)(dm.widthPixels*Const.HOVERLAP_B_WIDTH_RATIO);
        layoutParams6.height = (int)(dm.widthPixels*Const.HOVERLAP_B_HEIGHT_RATIO);
        getOverlapL().setLayoutParams(layoutParams6);
    }

    /**
     * Instance method over static state, so every Banner object returns the same activity.
     */
    public Context getContext() {
        return act;
    }

    /**
     * Each init method keeps the previous view when passed null and returns whatever is stored, so
     * a null container never clears state; the matching getter returns null until its init has
     * run.
     */
    public static RelativeLayout initPreRelative(ViewGroup view) {
        if(view != null) {
            mPreRelative = (RelativeLayout) view.findViewById(R.id.preRelative);
        }
        return mPreRelative;
    }
    public static  RelativeLayout getPreRelative() {
        return mPreRelative;
    }

    public static ImageView initPreView(ViewGroup view) {
        if(view != null) {
            mPreView = (ImageView) view.findViewById(R.id.preView);
        }
        return mPreView;
    }
    public static  ImageView getPreView() {
        return mPreView;
    }
    public static VideoView initVideoView(ViewGroup view) {
        if(view != null) {
            mVideoView = (VideoView) view.findViewById(R.id.video_view);
        }
        return mVideoView;
    }
    public static  VideoView getVideoView() {
        // Logs on each call, including the lookup made inside initLayoutParams.
        Log.e(TAG, "Banner, getVideoView(), mVideoView = " + mVideoView);
        return mVideoView;
    }
    public static ConstraintLayout initPreContainer(ViewGroup view) {
        if(view != null) {
            mPreContainer = (ConstraintLayout) view.findViewById(R.id.preContainer);
        }
        return mPreContainer;
    }
    public static  ConstraintLayout getPreContainer() {
        return mPreContainer;
    }
    public static ConstraintLayout initPreDescription(ViewGroup view) {
        if(view != null) {
            mPreDescription = (ConstraintLayout) view.findViewById(R.id.preDescription);
        }
        return mPreDescription;
    }
    public static  ConstraintLayout getPreDescription() {
        return mPreDescription;
    }

    public static View initOverlapV(ViewGroup view) {
        if(view != null) {
            mOverlapV = (View) view.findViewById(R.id.overlap_bottom);
        }
        return mOverlapV;
    }
    public static  View getOverlapV() {
        return mOverlapV;
    }

    public static View initOverlapL(ViewGroup view) {
        if(view != null) {
            mOverlapL = (View) view.findViewById(R.id.overlap_left);
        }
        return mOverlapL;
    }
    public static  View getOverlapL() {
        return mOverlapL;
    }
    public static TextView initBannerTitleOfAZone(ViewGroup view) {
        if(view != null) {
            mBannerTitleOfAZone = (TextView) view.findViewById(R.id.bannerTitle);
        }
        return mBannerTitleOfAZone;
    }
    public static  TextView getBannerTitleOfAZone() {
        return mBannerTitleOfAZone;
    }
    public static TextView initBannerTitle(ViewGroup view) {
        if(view != null) {
            mBannerTitle = (TextView) view.findViewById(R.id.title);
        }
        return mBannerTitle;
    }
    public static  TextView getBannerTitle() {
        return mBannerTitle;
    }
    public static TextView initBannerSubTitle(ViewGroup view) {
        if(view != null) {
            mBannerSubTitle = (TextView) view.findViewById(R.id.subtitle);
        }
        return mBannerSubTitle;
    }
    public static  TextView getBannerSubTitle() {
        return mBannerSubTitle;
    }
    public static TextView initBannerStartTime(ViewGroup view) {
        if(view != null) {
            mBannerStartTime = (TextView) view.findViewById(R.id.dateTime);
        }
        return mBannerStartTime;
    }
    public static  TextView getBannerStartTime() {
        return mBannerStartTime;
    }
    public static TextView initBannerStartTime2(ViewGroup view) {
        if(view != null) {
            mBannerStartTime2 = (TextView) view.findViewById(R.id.dateTime2);
        }
        return mBannerStartTime2;
    }
    public static  TextView getBannerStartTime2() {
        return mBannerStartTime2;
    }
    public static ImageView initLiveIcon(ViewGroup view) {
        if(view != null) {
            mLiveIcon = (ImageView) view.findViewById(R.id.liveIcon);
        }
        return mLiveIcon;
    }
    public static  ImageView getLiveIcon() {
        return mLiveIcon;
    }
    public static ImageView initFreeIcon(ViewGroup view) {
        if(view != null) {
            mFreeIcon = (ImageView) view.findViewById(R.id.freeIcon);
        }
        return mFreeIcon;
    }
    public static  ImageView getFreeIcon() {
        return mFreeIcon;
    }

    // status: 1 = live, 2 = replay, 3 = upcoming, anything else hides the date/time rows
    public static void setStatus(int status, RightBean rb) {
        // Reads rb.thatTitle1 straight away, so a null bean throws before any view changes.
        Log.e(TAG, "setStatus title=" + rb.thatTitle1 + " status=" + status);

        getBannerSubTitle().setText(rb.thatTitle1);

        // Both date rows are reset to empty and hidden before branching, so text from a previous
        // item never shows; each branch re-enables only what it fills.
        getBannerStartTime().setText("");
        getBannerStartTime2().setText("");
        getBannerStartTime().setVisibility(View.GONE);
        getBannerStartTime2().setVisibility(View.GONE);
        // These lookups search the whole activity by id rather than using the stored fields; the
        // final else branch sets the same ids to GONE.
        act.findViewById(R.id.dateTime).setVisibility(View.VISIBLE);
        act.findViewById(R.id.dateTime2).setVisibility(View.VISIBLE);

        getLiveIcon().setVisibility(View.GONE);
        getFreeIcon().setVisibility(View.GONE);

        Element element = rb.element;

        // The free badge follows rb.isFree in every status, including the final else case.
        boolean compulsory_free = rb.isFree;

        if(compulsory_free){
            getFreeIcon().setVisibility(View.VISIBLE);
        }else{
            getFreeIcon().setVisibility(View.GONE);
        }

        // A live status with no element or no programmes leaves both date rows hidden and the live
        // icon off.
        if (status == 1) {
            if ((element != null) && (element.getProgramInfo().size() > 0)) {
                // The start time is a string of epoch seconds, multiplied by 1000 for Date; a
                // non-numeric value throws NumberFormatException out of setStatus.
                long millis = Long.parseLong(((Program) element.getProgramInfo().get(0)).getStartTime()) * 1000;
                Log.e(TAG, "Live");
                getLiveIcon().setVisibility(View.VISIBLE);

                // The deprecated Date getters use the device's default time zone, and getMonth is
                // zero-based, hence the plus one.
                int month = new Date(millis).getMonth() + 1;
                int date = new Date(millis).getDate();

                int hour = new Date(millis).getHours();
                int min = new Date(millis).getMinutes();
                getBannerStartTime().setTextColor(Color.WHITE);
                getBannerStartTime().setText(month + " /" + date);

                String hours = String.valueOf(hour);
                // Zero-pads to two digits, so hour 9 and minute 5 become 09:05.
                if (hour < 10) {
                    hours = "0" + hour;
                }
                String mins = String.valueOf(min);
                if (min < 10) {
                    mins = "0" + min;
                }
                getBannerStartTime2().setText(hours + ":" + mins + " 現正播出");
                getBannerStartTime().setVisibility(View.VISIBLE);
                getBannerStartTime2().setVisibility(View.VISIBLE);
                // The shader is applied after the text is set, because the gradient's extent is
                // measured from the current text.
                textViewWithGradient(getBannerStartTime2(), GRADIENT_TYPE_NOW);
            }

        } else if (status == 2) {

            // Replay needs no programme data, so this branch runs even when element is null and
            // shows only the second row.
            Log.e(TAG, "重播");
            act.findViewById(R.id.dateTime).setVisibility(View.VISIBLE);
            act.findViewById(R.id.dateTime2).setVisibility(View.VISIBLE);
            getBannerStartTime2().setText("重播");
            getBannerStartTime().setVisibility(View.GONE);
            getBannerStartTime2().setVisibility(View.VISIBLE);
            getBannerStartTime2().setTextColor(Color.RED);
            textViewWithGradient(getBannerStartTime2(), GRADIENT_TYPE_PAST);

        } else if (status == 3 && (element != null) && (element.getProgramInfo().size() > 0)) {

            // Upcoming requires programme data; status 3 without it falls through to the else
            // branch and hides both date rows. Formatting matches the live branch, but the text
            // colour is left as it was.
            long millis = Long.parseLong(((Program) element.getProgramInfo().get(0)).getStartTime()) * 1000;
            Log.e(TAG, "未來");
            getLiveIcon().setVisibility(View.GONE);

            int month = new Date(millis).getMonth() + 1;
            int date = new Date(millis).getDate();

            int hour = new Date(millis).getHours();
            int min = new Date(millis).getMinutes();
            getBannerStartTime().setText(month + " /" + date);
            String hours = String.valueOf(hour);
            if (hour < 10) {
                hours = "0" + hour;
            }
            String mins = String.valueOf(min);
            if (min < 10) {
                mins = "0" + min;
            }
            getBannerStartTime2().setText(hours + ":" + mins + "開始 敬請期待");

            getBannerStartTime().setVisibility(View.VISIBLE);
            getBannerStartTime2().setVisibility(View.VISIBLE);

            textViewWithGradient(getBannerStartTime2(), GRADIENT_TYPE_FUTURE);

        } else {
            // Reached for statuses other than 1 and 2, and for 3 without programme data; status 1
            // without data never gets here.
            act.findViewById(R.id.dateTime).setVisibility(View.GONE);
            act.findViewById(R.id.dateTime2).setVisibility(View.GONE);
        }

    }

    /**
     * Bounds are measured from the second start-time row's text and paint whatever tw is, and the
     * gradient runs diagonally from the origin to that text's width and height, clamped beyond it.
     * Empty text gives zero bounds. Returns tw.
     */
    private static TextView textViewWithGradient(TextView tw, int gradient_type) {
        Log.e(TAG, "textViewWithGradient gradient_type=" + gradient_type);

        Rect bounds = new Rect();
        Paint textPaint = getBannerStartTime2().getPaint();
        textPaint.getTextBounds(getBannerStartTime2().getText().toString(), 0, getBannerStartTime2().getText().length(), bounds);
        float gradientWidth = bounds.width();
        float gradientHeight = bounds.height();

        switch (gradient_type) {
            case GRADIENT_TYPE_NOW:
                LinearGradient gl_now = new LinearGradient(0, 0, gradientWidth, gradientHeight, new int[] {
                        Color.parseColor("#ff2006"), Color.parseColor("#f427c2")
                }, new float[] {0, 1}, Shader.TileMode.CLAMP);
                tw.getPaint().setShader(gl_now);
                Log.e(TAG, "GRADIENT_TYPE_NOW, gradientWidth = " + gradientWidth + ", gradientHeight = " + gradientHeight);
                break;
            case GRADIENT_TYPE_FUTURE:
                LinearGradient gl_future = new LinearGradient(0, 0, gradientWidth, gradientHeight, new int[] {
                        Color.parseColor("#8e8eff"), Color.parseColor("#31d9ff")
                }, new float[] {0, 1}, Shader.TileMode.CLAMP);
                tw.getPaint().setShader(gl_future);
                Log.e(TAG, "GRADIENT_TYPE_FUTURE, gradientWidth = " + gradientWidth + ", gradientHeight = " + gradientHeight);
                break;
            case GRADIENT_TYPE_PAST:
                LinearGradient gl_past = new LinearGradient(0, 0, gradientWidth, gradientHeight, new int[] {
                        Color.parseColor("#ff2006"), Color.parseColor("#f427c2")
                }, new float[] {0, 1}, Shader.TileMode.CLAMP);
                tw.getPaint().setShader(gl_past);
                Log.e(TAG, "GRADIENT_TYPE_PAST, gradientWidth = " + gradientWidth + ", gradientHeight = " + gradientHeight);
                break;
        }

        return tw;
    }

    /**
     * The title is set while INVISIBLE so it still takes part in layout and gets a line count
     * without being seen at its old size. It becomes visible only after resizing in the first
     * delayed run.
     */
    public static void setBannerTitle(RightBean rb, Handler mHandler) {
        Log.e(TAG, "setBannerTitle title=" + rb.thatTitle1);


        getBannerTitle().setVisibility(View.INVISIBLE);
        getBannerTitle().setText(rb.thatSubTitle);
        // 重要： TextView 若要更新內容及抓到新的正確高度（height），需要等待一段時間
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pre container 視訊區
                int preContainerHeight = getPreContainer().getHeight();
                Log.e(TAG, "preContainerHeight = " + preContainerHeight);

                int lineCount = getBannerTitle().getLineCount();

                // Dividing pixels by density gives density-independent units for setTextSize's
                // default unit; for example, width 1920, ratio 0.02 and density 2 give 19.2. Both
                // branches below then overwrite this size.
                getBannerTitle().setTextSize(Const.dm.widthPixels * lineCount * Const.BANNER_B_TITLE_RATIO / Const.dm.density);
                // Reset
                if (lineCount == 1) {
                    getBannerTitle().setTextSize(Const.dm.widthPixels * Const.BANNER_B_TITLE_RATIO / Const.dm.density);

                } else {
                    // Any line count other than one, including zero before layout, takes the
                    // second ratio.
                    getBannerTitle().setTextSize(Const.dm.widthPixels * Const.BANNER_B_TITLE2_RATIO / Const.dm.density);
                }
                getBannerTitle().setVisibility(View.VISIBLE);
                Log.e(TAG, "lineCount = " + lineCount + ", getBannerTitle().getTextSize() = " + getBannerTitle().getTextSize());

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Falls back to the free icon's height when the live icon reports zero
                        // height.
                        int liveIconHeight = getLiveIcon().getHeight() == 0 ? getFreeIcon().getHeight() : getLiveIcon().getHeight();
                        int showLiveIconHeight = (getLiveIcon().getVisibility() == View.VISIBLE) || (getFreeIcon().getVisibility() == View.VISIBLE) ? liveIconHeight : 0;
                        // The date height counts once, using the first row's height, if either row
                        // is visible.
                        int dateTimeHeight =  (getBannerStartTime().getVisibility() == View.VISIBLE) || (getBannerStartTime2().getVisibility() == View.VISIBLE) ? getBannerStartTime().getHeight() : 0;
                        int sumOfHeights = (showLiveIconHeight + dateTimeHeight + getBannerTitle().getHeight() + getBannerSubTitle().getHeight());
                        // Spare height in the preview container after badges, date, title and
                        // subtitle, logged with its ratio; for example, 400 minus 320 gives 80.
                        int spaceMargin = (preContainerHeight - sumOfHeights);
                        Log.e(TAG, "sub height(s) = " + (sumOfHeights) + ", ratio = " + (sumOfHeights*1f) / (preContainerHeight*1f) + ", delta = " + spaceMargin + ", ratio2 = " + (spaceMargin*1f/preContainerHeight*1f));
                    }
                }, 10);
            }
        }, 10);

    }

}
