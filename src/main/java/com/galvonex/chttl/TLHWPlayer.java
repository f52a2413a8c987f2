/*
 * Wraps the TLHWPlayerlibV2IF player for an Android activity and its video view. startPlay checks
 * storage permission for local files, then InitPlayer chooses the DRM mode, sets a video-height
 * cap, starts watching for displays being added or removed, and hands the URL and settings to the
 * library. After that, library events drive the work: the prepare event loads the track tables,
 * starts a 250 ms position poll and, on the first prepare, requests automatic stream selection
 * under the cap, while the stop and end events reset that first-run state. Positions are whole
 * seconds inside the library and milliseconds for callers. The video, audio and speed menus all
 * read the tables that the prepare event and InitPlayer fill, with 0xff as the library's value for
 * automatic selection.
 */
package com.galvonex.chttl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import cht.tl852.core.C;
import cht.tl852.core.PlaybackParameters;
import cht.tl852.core.util.Util;
import cht.tl852.tlhwplayerlibv2.HardwareCapCheck;
import cht.tl852.tlhwplayerlibv2.TLHWPlayerlibV2IF;

import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.toolset.Const;

import hami.androidtv.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Arrays;

/**
 * Adds listener plumbing, track menus, a resolution picker and a height cap tied to the Widevine
 * level and the display count on top of the library player; the caller forwards activity lifecycle
 * calls to onResume, onPause, onStop and onDestroy.
 */
public class TLHWPlayer extends TLHWPlayerlibV2IF {

    private Context mContext;

    /**
     * Created on the constructing thread, so the position poller runs on that thread's looper;
     * onPause and onResume remove the poller from it and post it again.
     */
    private Handler secHandler = new Handler();

    private OnSeekBarPositionListener seekBarPositionListener;
    private OnPreparedCompleteListener completelistener;
    private OnTrackPrepareListener mOnTrackPrepareListener;
    private OnErrorListener mOnErrorListener;
    private OnAdShowListener adShowListener;
    private String contentUrl;
    private int DRM_Schema = 1;//0:Disable, 1:Widevine
    private long playerPosition;
    private float cur_videoAspectRatio;
    private String DRM_LICENSE_URL;
    private String DeviceUUID;
    private String CompanyName;
    private RelativeLayout mControlContainer;
    private OnSkipOffsetListener offsetListener;
    private ProgressBar mProgress;
    private OnProgressBarShowListener progressBarShowListener;

    private String mDeviceId;

    private String VCASServer;

    private int contentType;

    public String[] videoBitrateName;
    private PopupMenu videoPopup;
    private PopupMenu audioPopup;
    private static final int MENU_GROUP_TRACKS = 1;
    private static final int ID_OFFSET = 2;
    /**
     * Bitrate index passed to InitTLHWPlayerIF; set to 0xff, the automatic-selection value, right
     * before each init.
     */
    private int bitRateSelect;
    /**
     * Speed labels loaded from resources in InitPlayer; null until then, which makes
     * setupVideoSpeed do nothing.
     */
    private String[] video_speed = null;
    /**
     * Index into video_speed; holds the DEFAULT_SPEED sentinel until the first InitPlayer replaces
     * it with the index of the "1" entry.
     */
    private int speedSelect = DEFAULT_SPEED;
    /**
     * Current resize toggle, flipped by toggleResizeMode and passed to SetScreenAspectRatio when a
     * prepare event arrives.
     */
    private boolean mIsResize = false;
    private boolean mIsFullScreen = false;
    private VideoView videoView;
    private boolean mCanRotation = false;
    /**
     * Largest video height the stream changes may use, sent with every TLHWPlayerIFChangeStream
     * call; Integer.MAX_VALUE means no cap and NoComformTQ_MaxHeight is the capped value.
     */
    public int allowMaxHeight = Integer.MAX_VALUE;
    /**
     * False from InitPlayer until the first prepare event (2), which sets it; events 4 and 5 clear
     * it so the next prepare applies the cap again. onResume restarts the poller only while it is
     * true.
     */
    private boolean bFirstRun = false;
    /**
     * Set together with isHDMI_Ctrl_En by the three-argument startPlay; if either is true, a
     * device that is not treated as uncapped gets the 720 cap.
     */
    private boolean isWVL1_Ctrl_En = false;
    private boolean isHDMI_Ctrl_En = false;
    private boolean isWidevineL1 = false;

    //===[DRM Settings]===
    private String DRM_FULL_LICENSE_URL = "";

    /**
     * Shared by every instance so that init installs the same cookie store each time rather than a
     * new one per player.
     */
    private static final CookieManager defaultCookieManager;

    static {
        defaultCookieManager = new CookieManager();
        // ACCEPT_ORIGINAL_SERVER stores a cookie only when its domain matches the server that sent
        // it.
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Height cap, in pixels of video height, applied when the uncapped conditions fail and either
     * control flag is on.
     */
    private static final int NoComformTQ_MaxHeight = 720;
    /**
     * Sentinel for speedSelect meaning no speed chosen yet; its numeric value matches the
     * library's automatic bitrate value but the two are compared separately.
     */
    private static final int DEFAULT_SPEED = 0xff;
    /**
     * Filled by GetDisplayNumber and RegisterHDMIPlugListener; UnRegisterHDMIPlugListener uses it
     * to remove displayListener.
     */
    private DisplayManager displayManager = null;
    private DisplayManager.DisplayListener displayListener = null;

    /**
     * The video view goes to the library at init; the control container may be null, in which case
     * no progress spinner is added.
     */
    public TLHWPlayer(Context context, RelativeLayout mControlContainer, VideoView videoView) {
        super(context);
        this.videoView = videoView;
        this.mControlContainer = mControlContainer;
        init(context);
    }

    /**
     * The context must be an Activity, because init casts it to set FLAG_KEEP_SCREEN_ON, which
     * keeps the display awake while this window is visible, and maybeRequestPermission casts it
     * the same way.
     */
    public void init(Context context) {
        mContext = context;

        // Runs before the cookie setup; it needs mContext, which was assigned just above, to
        // create the spinner.
        setProgress();

        // CookieHandler.setDefault is process-wide, so every HttpURLConnection in the app then
        // shares this cookie store; the identity check skips the call when it is already
        // installed.
        if (CookieHandler.getDefault() != defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager);
        }
        ((Activity) mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Adds a spinner centred in the control container and hides it at once; hideProgress later
     * hides it again if it has become visible.
     */
    private void setProgress() {
        if (mControlContainer != null) {
            mProgress = new ProgressBar(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mControlContainer.addView(mProgress, params);
            mProgress.setVisibility(View.GONE);
        }
    }

    public void setOnTrackPrepareListener(OnTrackPrepareListener mOnTrackPrepareListener) {
        this.mOnTrackPrepareListener = mOnTrackPrepareListener;
    }

    public void setOnSeekBarPositionListener(OnSeekBarPositionListener onSeekBarPositionListener) {
        this.seekBarPositionListener = onSeekBarPositionListener;
    }

    public void setOnPreparedCompleteListener(OnPreparedCompleteListener completelistener) {
        this.completelistener = completelistener;
    }

    public void setOnErrorListener(OnErrorListener errorListener) {
        this.mOnErrorListener = errorListener;
    }

    /**
     * On SDK 23 and below, the player released in onPause is started again here; on newer SDKs the
     * player stays alive and only the poller restarts, and only after the first prepare event.
     */
    public void onResume() {
        Log.d("Felix", "onResume()");
        if (TLHWPlayerGetSDKVersion() <= 23) {
            TLHWPlayerIFStartPlay();
        } else if (bFirstRun) {
            // Removing first keeps the poller from being queued twice, since a second copy would
            // report at twice the rate.
            secHandler.removeCallbacks(secRunnable);
            secHandler.post(secRunnable);
        }
    }

    /**
     * The poller is always stopped; the player is released only on SDK 23 and below, to match the
     * restart in onResume.
     */
    public void onPause() {
        Log.d("Felix", "onPause()");
        secHandler.removeCallbacks(secRunnable);
        if (TLHWPlayerGetSDKVersion() <= 23) {
            TLHWPlayerIFRelease();
        }
    }

    public void resumePlay() {
        Log.d("Felix", "resumePlay()");
        TLHWPlayerIFPlay();
    }

    public void stopPlay() {
        Log.d("Felix", "stopPlay()");
        TLHWPlayerIFPlayerPause();
    }

    /**
     * Milliseconds in, whole seconds to the library: seekTo(12345) seeks to second 12, because the
     * long division drops the remainder.
     */
    public void seekTo(long time) {
        Log.d("Felix", "seekTo()");
        TLHWPlayerIFSeekPos(time / 1000);
    }

    /**
     * Same millisecond-to-second truncation as seekTo(long), aimed at the given window index.
     */
    public void seekTo(int window, long time) {
        Log.d("Felix", "seekTo()");
        TLHWPlayerIFSeekPos(window, time / 1000);
    }

    /**
     * The library reports whole seconds, so the result is a multiple of 1000; second 12 becomes
     * 12000.
     */
    public long getCurrentPosition() {
        return TLHWPlayerIFGetCurPos() * 1000;
    }

    public int getCurrentWindowIndex() {
        return TLHWPlayerIFGetWindowIndex();
    }

    public boolean canRotation() {
        return mCanRotation;
    }

    public boolean isReady() {
        return TLHWPlayerIFIsReady();
    }

    /**
     * True only while the library reports state 4 or 5; any other state value returns false.
     */
    public boolean getCanChangeAR() {
        boolean canChangePlayerState = false;
        int iCurrentStatus = TLHWPlayerIFGetState();
        switch (iCurrentStatus) {
            case 4:
            case 5:
                canChangePlayerState = true;
                break;
        }
        return canChangePlayerState;
    }

    /**
     * Converts the library's duration in seconds to milliseconds, e.g. 600 becomes 600000.
     */
    public long getDuration() {
        return TLHWPlayerIFTotalDuration() * 1000;
    }

    public void setVideoUrl(String videoUrl, int type) {
        this.contentUrl = videoUrl;
        this.contentType = type;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    /**
     * Clears mCanRotation until a later library event sets it again, and returns with nothing
     * started when the URL is null or empty.
     */
    public void startPlay(long playerPosition) {
        Log.d("Felix", "startPlay()");
        mCanRotation = false;
        if (contentUrl == null || "".equals(contentUrl)) {
            return;
        }
        this.playerPosition = playerPosition;
        // For a local file URI on SDK 23 or newer without READ_EXTERNAL_STORAGE, the permission
        // request is made and playback is not started; the caller has to call startPlay again
        // after the grant.
        if (!maybeRequestPermission()) {
            boolean clearLoadPermission = maybeRequestPermission();
            if (!clearLoadPermission && InitPlayer()) {
                TLHWPlayerIFStartPlay();
            }
        }
        // Reapplies the chosen speed once InitPlayer has loaded video_speed; before the first
        // successful init it does nothing.
        setupVideoSpeed();
    }

    /**
     * Stores both control flags before delegating, because InitPlayer reads them to choose
     * allowMaxHeight.
     */
    public void startPlay(long position, boolean disable_wvl1, boolean disable_hdmi) {
        isWVL1_Ctrl_En = disable_wvl1;
        isHDMI_Ctrl_En = disable_hdmi;
        startPlay(position);
    }

    /**
     * Position poller: first posted 1000 ms after the prepare event, then it reposts itself every
     * 250 ms until onPause removes it.
     */
    private Runnable secRunnable = new Runnable() {
        @Override
        public void run() {

            // Position goes out in milliseconds and the network bitrate divided by one million,
            // e.g. 2500000 becomes 2.5; seekBarPositionListener must be set before prepare because
            // it is called without a null check.
            seekBarPositionListener.onPosition(
                    TLHWPlayerIFGetCurPos() * 1000,
                    TLHWPlayerIFGetCurNWBitRate() / 1000000.f);

            secHandler.postDelayed(secRunnable, 250);
        }
    };

    /**
     * Calls play on the library before quit; the order is kept as it stands.
     */
    public void onStop() {
        Log.d("Felix", "onStop()");
        TLHWPlayerIFPlay();
        TLHWPlayerIFQuit();
    }

    /**
     * Removes the display listener before the SDK-dependent release so no display callback reaches
     * a released player.
     */
    public void onDestroy() {
        Log.d("Felix", "onDestroy()");
        UnRegisterHDMIPlugListener();
        if (TLHWPlayerGetSDKVersion() <= 23) {
            TLHWPlayerIFRelease();
        }
    }

    /**
     * Returns true when a request was issued, telling startPlay not to initialise yet.
     */
    private boolean maybeRequestPermission() {
        if (requiresPermission()) {
            ((Activity) mContext).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires SDK 23 or newer, a local file URI as judged by Util.isLocalFileUri, and
     * READ_EXTERNAL_STORAGE not yet granted; a remote URL never needs the permission.
     */
    private boolean requiresPermission() {

        Uri uri = Uri.parse(contentUrl);
        return Util.SDK_INT >= 23
                && Util.isLocalFileUri(uri)
                && (mContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Flips the resize flag, applies it at once and returns the new state.
     */
    public boolean toggleResizeMode() {
        mIsResize = (mIsResize) ? false : true;
        SetScreenAspectRatio(mIsResize);
        return mIsResize;
    }

    public void setFullScreen(boolean full_screen) {
        mIsFullScreen = full_screen;
    }

    /**
     * Compares the stored video aspect ratio with the screen ratio; below API 17 getSize is used,
     * which leaves out system decoration areas, and from API 17 getRealSize gives the full
     * physical size.
     */
    public void SetScreenAspectRatio(boolean bresize) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point outSize = new Point();
        int screenWidth;
        int screenHeight;
        int wrapContentWidth;
        int wrapContentHeight;

        if (Build.VERSION.SDK_INT < 17) {
            display.getSize(outSize);
        } else {
            display.getRealSize(outSize);
        }

        screenWidth = outSize.x;
        screenHeight = outSize.y;
        wrapContentWidth = outSize.x;
        wrapContentHeight = outSize.y;

        // Screen ratio as width over height; a 1920x1080 screen gives about 1.778, and a video
        // ratio of 2.0 then gives 2.0 / 1.778 - 1 > 0, which selects the first branch.
        float v = (float) (screenWidth) / screenHeight;
        if ((cur_videoAspectRatio / v - 1) > 0) {

        } else if ((cur_videoAspectRatio / v - 1) == 0) {

        } else {

        }
    }

    /**
     * Called for event 20 with param1 and param2 as width and height.
     */
    public void updateVideoSize(int w, int h, float pixelAspectRatio) {
        // Zero width or height falls back to 1.0; otherwise, for example, 1920 * 1.0 / 1080 gives
        // about 1.778.
        float videoAspectRatio = (h == 0 || w == 0) ? 1.0f : w * pixelAspectRatio / h;
        // A zero or negative ratio, such as from a negative pixel aspect, leaves the stored value
        // unchanged.
        if (videoAspectRatio <= 0.0f) {
            return;
        }
        if (cur_videoAspectRatio != videoAspectRatio) {
            cur_videoAspectRatio = videoAspectRatio;
        }
    }

    private String[] audio_lang;
    private String[] audio_channel;
    private String[] audio_bitrate;
    private int audio_num;

    /**
     * Called on each prepare event; the three arrays are resized to the current track count
     * because the library fills arrays that the caller supplies.
     */
    private void GetVideoInfo() {
        video_num = TLHWPlayerIFGetVideoCount();

        video_width = null;
        video_height = null;
        video_bitrate = null;
        video_width = new int[video_num];
        video_height = new int[video_num];
        video_bitrate = new int[video_num];

        TLHWPlayerIFGetVideoInfo(video_width, video_height, video_bitrate);
    }

    /**
     * Same pattern as GetVideoInfo for audio: fresh arrays sized to the track count, filled by the
     * library with language, channel and bitrate strings.
     */
    private void GetAudioInfo() {
        audio_num = TLHWPlayerIFGetAudioCount();

        audio_lang = null;
        audio_channel = null;
        audio_bitrate = null;
        audio_lang = new String[audio_num];
        audio_channel = new String[audio_num];
        audio_bitrate = new String[audio_num];

        TLHWPlayerIFGetAudioInfo(audio_lang, audio_channel, audio_bitrate);
    }

    /**
     * Track tables filled by GetVideoInfo and read by the label builders, findMaxAllowBitRateIndex
     * and the resolution picker; they are null until the first prepare event.
     */
    public int video_num;
    public int[] video_width, video_height, video_bitrate;

    /**
     * Label builder used by the resolution picker; the label is the track height followed by "P",
     * so a height of 1080 gives "1080P", which the picker's click handler parses back.
     */
    private String buildVideoTrackName2(int index) {
        if (index == 0) {
            return "自動";
        }

        index--; // 0: Auto; 1~n : Track Index; n > num_track ==> Unknown.

        if (index >= video_num) {
            return "未知";
        }

        String bitRate = "";
        String height = "";
        String resolution;

        bitRate = String.format("%.2f", video_bitrate[index] / 1000000.f);
        height = Integer.toString(video_height[index]) + "P";

        resolution = height;

        if (resolution.length() == 0) {
            resolution = "無資料";
        }
        return resolution;
    }

    /**
     * Label builder for the PopupMenu: index 0 is the automatic entry, index i names track i-1 by
     * its height, e.g. 720 gives "720P", and an index past the table gives the unknown label.
     */
    private String buildVideoTrackName(int index) {
        if (index == 0) {
            return "自動";
        }

        index--; // 0: Auto; 1~n : Track Index; n > num_track ==> Unknown.

        if (index >= video_num) {
            return "未知";
        }

        String bitRate = "";
        String height = "";
        String resolution;

        bitRate = String.format("%.2f", video_bitrate[index] / 1000000.f);
        height = Integer.toString(video_height[index]) + "P";

        resolution = height;

        if (resolution.length() == 0) {
            resolution = "無資料";
        }
        return resolution;
    }

    /**
     * Index here is the track index itself, with no automatic entry; the language codes cht and
     * chi become a Chinese label, and a non-empty bitrate is added after a comma, e.g. "eng,128".
     */
    private String buildAudioTrackName(int index) {
        if (index >= audio_num) {
            return "未知";
        }
        String language = audio_lang[index];
        if (language.equalsIgnoreCase("cht") || language.equalsIgnoreCase("chi")) {
            language = "中文";
        }
        String trackName = language;

        if (trackName.length() == 0) {
            trackName = "無資料";
        } else {
            // The bitrate is appended only when a language is present; an empty language gives the
            // no-data label whatever the bitrate.
            if (audio_bitrate[index].length() > 0) {
                trackName += (',' + audio_bitrate[index]);
            }
        }
        return trackName.length() != 0 ? trackName : "無資料";
    }

    /**
     * True when the position is within 3 seconds of a positive duration: with duration 600, a
     * position of 597 gives true and 596 gives false; a duration of 0 never counts as the end.
     */
    public boolean IsEOS() {
        return (TLHWPlayerIFTotalDuration() > 0
                && (TLHWPlayerIFGetCurPos() + 3) >= TLHWPlayerIFTotalDuration());
    }

    /**
     * Each call builds a new menu and keeps it in videoPopup so the display listener can dismiss
     * it.
     */
    public void showVideoPopup(View view) {
        videoPopup = new PopupMenu(mContext, view);
        configurePopupWithTracks(videoPopup, null);
        videoPopup.show();
    }

    /**
     * Logs every track height on one line, separated by commas; it reads video_height, so it needs
     * a prepare event to have filled the table.
     */
    private void showVideoHeight() {
        String msg = "";
        for (int i = 0; i < video_height.length; i++) {
            msg += (i + ", video_height[i] = " + video_height[i]);
            if (i == video_height.length - 1) {
                msg += "\n";
            } else {
                msg += ", ";
            }
        }
        Log.e("Resolution", "msg = " + msg );
    }

    /**
     * Requests automatic selection (0xff) under the current height cap.
     */
    public void changeStream() {
        showVideoHeight();
        TLHWPlayerIFChangeStream(0xff, allowMaxHeight);
    }
    /**
     * Index is a position in video_height, not a menu row; the current cap is passed along.
     */
    public void changeStream(int index) {
        showVideoHeight();
        TLHWPlayerIFChangeStream(index, allowMaxHeight);
    }

    /**
     * Maps the library's bitrate index to a PopupMenu row: 0xff becomes row 0 and track k becomes
     * row k+1.
     */
    private int getCurrentBitrate() {
        int bitrate_idx = TLHWPlayerIFGetCurBitRateIndex();
        int real_bitrate_idx;
        Log.e(TAG, "bitrate_idx = " + bitrate_idx);
        if (bitrate_idx == 0xff){
            real_bitrate_idx = 0;
            Log.e(TAG, "real_bitrate_idx = " + real_bitrate_idx + ", " + "自動");
        } else {
            real_bitrate_idx = bitrate_idx + 1;
            Log.e(TAG, "real_bitrate_idx = " + real_bitrate_idx + ", " + video_height[bitrate_idx]);
        }
        return real_bitrate_idx;
    }
    /**
     * Maps the library's bitrate index to a row of the reversed list from getVideoBitrateName;
     * with 3 tracks, track 2 is row 1 and track 0 is row 3, while 0xff is row 0.
     */
    public int getMyCurrentBitrate(int real_number) {
        int bitrate_idx = TLHWPlayerIFGetCurBitRateIndex();
        int real_bitrate_idx;
        Log.e(TAG, "bitrate_idx = " + bitrate_idx);
        if (bitrate_idx == 0xff){
            real_bitrate_idx = 0;
        } else {
            real_bitrate_idx = real_number - bitrate_idx;
        }
        Log.e(TAG, "real_bitrate_idx = " + real_bitrate_idx);
        return real_bitrate_idx;
    }
    /**
     * Built once and cached; later calls return the same array even if the track count has
     * changed, whereas showVideoPopup(PlayerActivityCh, ...) rebuilds it each time.
     */
    public String[] getVideoBitrateName(){
        if (videoBitrateName == null) {
            int real_number = TLHWPlayerIFGetVideoCount();
            videoBitrateName = new String[real_number + 1];
            for (int i = 0; i < videoBitrateName.length; i++) {
                if(i == 0){
                    videoBitrateName[i] = buildVideoTrackName2(i);
                } else{
                    // Row i shows track real_number - i, so with 3 tracks rows 1, 2 and 3 show
                    // tracks 2, 1 and 0, listing the tracks in reverse table order.
                    videoBitrateName[i] = buildVideoTrackName2((real_number - i) + 1);
                }
            }
            for (int i = 0; i < videoBitrateName.length; i++) {
                Log.e(TAG, i + ", videoBitrateName[i] = " + videoBitrateName[i]);
            }
        }
        return videoBitrateName;
    }

    String TAG = "Resolution";
    Handler mHandler= new Handler();
    /**
     * Builds a focus-driven list of resolutions in a PopupWindow centred on the activity's root
     * view, sizing every part from fractions of the screen width in Const, and highlights the row
     * now playing.
     */
    public void showVideoPopup(final PlayerActivityCh activity, final DisplayMetrics metrics) {
        int real_number = TLHWPlayerIFGetVideoCount();
        // Rebuilt on every call, replacing any array cached by getVideoBitrateName.
        videoBitrateName = new String[real_number+1];
        for (int i = 0; i < videoBitrateName.length; i++) {
            if(i == 0){
                videoBitrateName[i] = buildVideoTrackName2(i);
            } else{
                videoBitrateName[i] = buildVideoTrackName2((real_number - i) + 1);
            }
        }
        for (int i = 0; i < videoBitrateName.length; i++) {
            Log.e(TAG, i + ", videoBitrateName[i] = " + videoBitrateName[i]);
        }
        //要為目前播放中的bitrate加上標示
        int current_bitrate = getMyCurrentBitrate(real_number);
        //LinearLayout表示畫質
        LinearLayout try0 = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.resolution_hint,null);
        try0.setBackgroundResource(R.drawable.back_limit_hint);
        // Focusable so that key events reach the rows; the height starts at 0 and is set once the
        // rows have been measured out below.
        final PopupWindow resolution = new PopupWindow(try0, (int)(metrics.widthPixels * Const.RESOLUTION_POPUP_WIDTH_RATIO), 0, true);
        TextView titleResolution = (TextView) try0.findViewById(R.id.titleResolution);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleResolution.getLayoutParams();
        lp.bottomMargin = (int)(metrics.widthPixels * Const.RESOLUTION_TITLE_BOTTOM_MARGIN_RATIO);
        titleResolution.setLayoutParams(lp);
        // setTextSize takes scaled pixels, so the pixel size from the width ratio is divided by
        // density; at width 1920 and density 2, a ratio of 0.02 gives 38.4 px and a size of 19.2.
        titleResolution.setTextSize(metrics.widthPixels * Const.RESOLUTION_TITLE_RATIO / metrics.density);

        //设置一下父LinearLayout中子控件的ID
        int id[] = new int[videoBitrateName.length];
        for (int i = 0; i < videoBitrateName.length; i++) {
            // Row ids start at 11000 so that up and down focus links can point to them by id; row
            // i gets 11000 + i.
            id[i] = i+11000;
        }

        //画布的高度
        int height = (int)(metrics.widthPixels * Const.RESOLUTION_TITLE_RATIO);
        // Each row gets a radio icon and a text label, is added to the popup, and is linked for
        // focus to its neighbours; the first row has no up link and the last has no down link.
        for (int i = 0; i < videoBitrateName.length; i++) {
            final LinearLayout focus = (LinearLayout) activity.getLayoutInflater()
                    .inflate(R.layout.resolution_row, null);
            final int finalI = i;
            focus.setLayoutParams(new LinearLayout.LayoutParams(
                    (int)(metrics.widthPixels * Const.RESOLUTION_ROW_WIDTH_RATIO),
                    (int)(metrics.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO)));

            LinearLayout focusResolution = (LinearLayout) focus.findViewById(R.id.focusResolution);
            focusResolution.setLayoutParams(new LinearLayout.LayoutParams((int)(metrics.widthPixels * Const.RESOLUTION_ROW_WIDTH_RATIO),
                    (int)(metrics.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO)));

            final ImageView radioResolution = (ImageView) focus.findViewById(R.id.radioResolution);
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)radioResolution.getLayoutParams();

            params.width=(int)(metrics.widthPixels * Const.RESOLUTION_RADIO_WIDTH_RATIO);
            params.height=(int)(metrics.widthPixels * Const.RESOLUTION_RADIO_HEIGHT_RATIO);
            params.leftMargin=(int)(metrics.widthPixels * Const.RESOLUTION_RADIO_LEFT_RATIO);
            radioResolution.setLayoutParams(params);

            final TextView textResolution = (TextView) focus.findViewById(R.id.textResolution);
            LinearLayout.LayoutParams tv=(LinearLayout.LayoutParams) textResolution.getLayoutParams();

            tv.height=(int)(metrics.widthPixels *Const.RESOLUTION_TV_HEIGHT_RATIO);
            tv.leftMargin = (int)(metrics.widthPixels *Const.RESOLUTION_TV_LEFT_RATIO);

            textResolution.setLayoutParams(tv);
            textResolution.setTextSize(metrics.widthPixels * Const.RESOLUTION_TEXT_RATIO / metrics.density);
            textResolution.setText(videoBitrateName[i]);

            try0.addView(focus);

            //设置布局的ID
            focus.setId(id[i]);
            //设置布局的Tag
            focus.setTag(finalI);
            //设置布局上下左右的焦点
            if (finalI > 0 && finalI < videoBitrateName.length) {
                focus.setNextFocusUpId(id[finalI - 1]);
            }

            if (finalI >= 0 && finalI < videoBitrateName.length - 1) {
                focus.setNextFocusDownId(id[finalI + 1]);
            }

            //焦点改变的事件
            focus.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View arg0, boolean focusBoolean) {
                    // The position from the tag is read but the highlight depends only on whether
                    // the row has focus: focused rows get the oval background and a checked radio
                    // icon.
                    int position = (int) focus.getTag();

                    if (focusBoolean) {
                        focus.setBackgroundResource(R.drawable.back_oval_setting);
                        radioResolution.setBackgroundResource(R.drawable.radio_checked);
                    } else {
                        focus.setBackground(null);
                        radioResolution.setBackgroundResource(R.drawable.radio_unchecked);
                    }
                }
            });

            focus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The row's own label decides the stream, not its position: the last character
                    // is dropped and the rest is compared with each track height.
                    int pos = (int) focus.getTag();
                    TextView targetText = (TextView) focus.findViewById(R.id.textResolution);
                    Log.e(TAG, targetText.getText().toString() + " is clicked at pos " + pos);
                    boolean match_flag = false;
                    for (int i = 0 ; i < video_height.length; i++) {
                        String sub = targetText.getText().toString();
                        // For "720P" the compared text is "720"; the first track with that height
                        // wins, so among tracks of the same height the lowest index is chosen.
                        if (sub.substring(0, (sub.length() - 1)).equals(video_height[i] + "")) {
                            Log.e(TAG, "For video_height[] pos at " + i);
                            changeStream(i);
                            match_flag = true;
                            resolution.dismiss();
                            break;
                        }
                    }
                    // The automatic label, or any label with no matching height, falls back to
                    // automatic selection; the popup closes on every click.
                    if (match_flag == false) {
                        Log.e(TAG, "Nomatch for video_height[], should 自動");
                        changeStream();
                        resolution.dismiss();
                    }
                }
            });

            // current_bitrate is a row number from getMyCurrentBitrate, so the row now playing
            // starts focused.
            if (i == current_bitrate) {
                focus.requestFocus();
            }

            //累加布局的高度
            height += (int)(metrics.widthPixels *Const.RESOLUTION_ROW_HEIGHT_RATIO) + (int)(metrics.widthPixels * Const.RESOLUTION_GAP_HEIGHT_RATIO);
        }

        //画布要加上适当的高度
        height+=(int)(metrics.widthPixels*(Const.RESOLUTION_POPUP_TOP_PADDING_RATIO+Const.RESOLUTION_TITLE_BOTTOM_MARGIN_RATIO+Const.RESOLUTION_POPUP_BOTTOM_PADDING_RATIO));
        // Total height is the title height plus, for each row, a row height and a gap, plus the
        // top padding, the title margin and the bottom padding.
        LinearLayout.LayoutParams param =  new LinearLayout.LayoutParams((int)(metrics.widthPixels*Const.RESOLUTION_POPUP_WIDTH_RATIO), height);
        try0.setPadding((int)(metrics.widthPixels *Const.RESOLUTION_POPUP_LEFT_PADDING_RATIO),(int)(metrics.widthPixels *Const.RESOLUTION_POPUP_TOP_PADDING_RATIO),(int)(metrics.widthPixels *Const.RESOLUTION_POPUP_RIGHT_PADDING_RATIO),(int)(metrics.widthPixels *Const.RESOLUTION_POPUP_BOTTOM_PADDING_RATIO));
        try0.setLayoutParams(param);
        resolution.setHeight(height);
        resolution.setContentView(try0);
        resolution.setFocusable(true);
        // Requires a view with id root in the activity's layout to anchor the popup.
        resolution.showAtLocation(activity.findViewById(R.id.root), Gravity.CENTER, 0, 0);
    }


    /**
     * The menu is kept in audioPopup so the display listener can dismiss it.
     */
    public void showAudioPopup(View view) {
        audioPopup = new PopupMenu(mContext, view);
        configurePopupWithAudioTracks(audioPopup, null);
        audioPopup.show();
    }

    /**
     * Reuses the videoPopup field, so the display listener dismisses an open speed menu as well;
     * video_speed must already be loaded by InitPlayer.
     */
    public void showSpeedPopup(View view) {
        videoPopup = new PopupMenu(mContext, view);
        configurePopupWithSpeed(videoPopup, null);
        videoPopup.show();
    }

    public void hideProgress() {
        if (mProgress != null && mProgress.isShown()) {
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only the video view handed to the constructor; the control container is not touched.
     */
    public void setVisibility(int visibility) {
        videoView.setVisibility(visibility);
    }

    /**
     * Walks video_height from index 0 while heights fit allowMaxHeight and stops at the first that
     * does not; heights 360, 720, 1080 with a cap of 720 return 1, and -1 means even track 0 is
     * over the cap.
     */
    private int findMaxAllowBitRateIndex() {
        int bitrate_index = -1;

        boolean bMax_index_valid = false;

        bitrate_index = 0;

        while (bitrate_index < video_num) {

            // When every track fits, the loop ends with the index equal to video_num, so the
            // caller's comparison then keeps every track visible.
            if (video_height[bitrate_index] <= allowMaxHeight) {
                bMax_index_valid = true;
                bitrate_index++;
            } else {
                // Steps back to the last track that fitted; at index 0 no decrement is needed
                // because bMax_index_valid stays false and the result becomes -1.
                if (bitrate_index > 0)
                    bitrate_index--;

                break;
            }
        }

        if (!bMax_index_valid) {
            bitrate_index = -1;
        }

        return bitrate_index;
    }

    /**
     * Menu rows are 0 for automatic and i for track i-1, with ids offset by ID_OFFSET; the order
     * value trackCount - i puts higher track indexes higher in the menu.
     */
    private void configurePopupWithTracks(
            PopupMenu popup, final PopupMenu.OnMenuItemClickListener customActionClickListener) {
        int trackCount = TLHWPlayerIFGetVideoCount();
        int allowMaxBitRateIndex = findMaxAllowBitRateIndex();
        // With no video tracks the menu stays empty and no click handler is attached.
        if (trackCount == 0) {
            return;
        }
        popup.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return (customActionClickListener != null
                                && customActionClickListener.onMenuItemClick(item))
                                || onTrackItemClick(item);
                    }
                });
        // 0xff from the library, meaning automatic, marks row 0 as checked; track k marks row k+1.
        int bitrate_idx = TLHWPlayerIFGetCurBitRateIndex();
        int show_bitrate_idx;

        if (bitrate_idx == 0xff){
            show_bitrate_idx = 0;
        } else {
            show_bitrate_idx = bitrate_idx + 1;
        }

        Menu menu = popup.getMenu();
        for (int i = 0; i <= trackCount; i++) {
            menu.add(MENU_GROUP_TRACKS, i + ID_OFFSET, (trackCount - i), buildVideoTrackName(i));
            Log.e("Resolution", (trackCount - i ) + ", buildVideoTrackName(i) = "
                    + buildVideoTrackName(i));
            // Rows for tracks past the largest allowed index are hidden; with allowMaxBitRateIndex
            // -1 nothing is hidden, and the automatic row is always shown.
            if (allowMaxBitRateIndex != -1 && i > 0) {
                if ((i - 1) <= allowMaxBitRateIndex) {
                    menu.findItem(i + ID_OFFSET).setVisible(true);
                } else {
                    menu.findItem(i + ID_OFFSET).setVisible(false);
                }
            }
        }
        // Exclusive checkable group, so marking the current row leaves only that row with a radio
        // mark.
        menu.setGroupCheckable(MENU_GROUP_TRACKS, true, true);
        menu.findItem(show_bitrate_idx + ID_OFFSET).setChecked(true);
    }

    /**
     * Reverses the id mapping of configurePopupWithTracks: row 0 sends 0xff and row r sends track
     * r-1, both with the current cap.
     */
    private boolean onTrackItemClick(MenuItem item) {
        if (item.getGroupId() != MENU_GROUP_TRACKS) {
            return false;
        }
        int rt = item.getItemId() - ID_OFFSET;
        if (rt == 0) {
            TLHWPlayerIFChangeStream(0xff, allowMaxHeight);
        } else if (rt > 0) {
            TLHWPlayerIFChangeStream(rt - 1, allowMaxHeight);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Rows map straight to audio track indexes with ids offset by ID_OFFSET and are sorted by
     * trackCount - i; no automatic row exists here.
     */
    private void configurePopupWithAudioTracks(
            PopupMenu popup, final PopupMenu.OnMenuItemClickListener customActionClickListener) {
        int trackCount = TLHWPlayerIFGetAudioCount();
        if (trackCount == 0) {
            return;
        }
        popup.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return (customActionClickListener != null
                                && customActionClickListener.onMenuItemClick(item))
                                || onAudioTrackItemClick(item);
                    }
                });
        // 0xff from the library falls back to marking the first audio track.
        int curr_index = TLHWPlayerIFGetCurAudioIndex();
        if (curr_index == 0xff) {
            curr_index = 0;
        }

        Menu menu = popup.getMenu();
        for (int i = 0; i < trackCount; i++) {
            menu.add(MENU_GROUP_TRACKS, i + ID_OFFSET, (trackCount - i), buildAudioTrackName(i));
        }
        menu.setGroupCheckable(MENU_GROUP_TRACKS, true, true);
        menu.findItem(curr_index + ID_OFFSET).setChecked(true);
    }

    /**
     * Item id minus ID_OFFSET is the audio track index passed to the library.
     */
    private boolean onAudioTrackItemClick(MenuItem item) {
        if (item.getGroupId() != MENU_GROUP_TRACKS) {
            return false;
        }
        int rt = item.getItemId() - ID_OFFSET;
        if (rt >= 0) {
            TLHWPlayerIFChangeAudio(rt);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Rows use the speed index as their order and index + 2 as their id, so onSpeedItemClick can
     * read the index back from getOrder.
     */
    private void configurePopupWithSpeed(
            PopupMenu popup, final PopupMenu.OnMenuItemClickListener customActionClickListener) {
        int trackCount = video_speed.length;
        popup.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return (customActionClickListener != null
                                && customActionClickListener.onMenuItemClick(item))
                                || onSpeedItemClick(item);
                    }
                });

        Menu menu = popup.getMenu();
        // Adds speeds from the last index down to 0; because order equals the index, the menu
        // still lists them in resource order.
        for (int i = 0; i < trackCount; i++) {
            int index = (trackCount - 1) - i;
            menu.add(MENU_GROUP_TRACKS, index + 2, index, video_speed[index] + "X");
        }
        menu.setGroupCheckable(MENU_GROUP_TRACKS, true, true);
        // speedSelect must already be a valid index here, which InitPlayer arranges before any
        // speed menu can be built from a loaded list.
        menu.findItem(speedSelect + 2).setChecked(true);
    }

    /**
     * Stores the tapped speed's index and applies it at once through setupVideoSpeed.
     */
    private boolean onSpeedItemClick(MenuItem item) {
        speedSelect = item.getOrder();
        setupVideoSpeed();
        return true;
    }

    /**
     * Parses the selected label as a float, e.g. "1.5" gives 1.5, and sends it to the library as
     * PlaybackParameters.
     */
    public void setupVideoSpeed() {
        if (video_speed != null) {
            float speed = Float.parseFloat(video_speed[speedSelect]);
            TLHWPlayerIFSetPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    /**
     * Counts what DisplayManager.getDisplays returns, so it equals that array's length; returns 0
     * when there is no context.
     */
    private int GetDisplayNumber() {
        int inum = 0;

        if (mContext != null) {
            displayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
            Display[] displays = displayManager.getDisplays();

            for (Display Display_i : displays) {
                inum++;
            }
        }
        return inum;
    }

    /**
     * Used after init and on display changes: a single display with Widevine L1 lifts the cap;
     * otherwise the cap applies only if either control flag is set.
     */
    private void UpdateAllowMaxHeight() {
        if (GetDisplayNumber() <= 1 && isWidevineL1) {
            allowMaxHeight = Integer.MAX_VALUE;
        } else {
            if (isHDMI_Ctrl_En || isWVL1_Ctrl_En) {
                allowMaxHeight = NoComformTQ_MaxHeight;
            } else {
                allowMaxHeight = Integer.MAX_VALUE;
            }
        }
    }

    /**
     * Unregisters first so repeated InitPlayer calls never leave two listeners attached.
     */
    private void RegisterHDMIPlugListener() {
        UnRegisterHDMIPlugListener();
        if (mContext != null) {
            displayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
            // Added and removed displays close any open track menu, whose hidden rows were based
            // on the old cap, and recompute allowMaxHeight; the listener sends nothing to the
            // player itself, so the new cap takes effect on the next stream change.
            displayListener = new DisplayManager.DisplayListener() {
                @Override
                public void onDisplayAdded(int displayId) {
                    if (videoPopup != null) {
                        videoPopup.dismiss();
                    }
                    if (audioPopup != null) {
                        audioPopup.dismiss();
                    }
                    UpdateAllowMaxHeight();
                    Log.e("Felix", "onDisplayAdded");
                }

                @Override
                public void onDisplayRemoved(int displayId) {
                    if (videoPopup != null) {
                        videoPopup.dismiss();
                    }
                    if (audioPopup != null) {
                        audioPopup.dismiss();
                    }
                    UpdateAllowMaxHeight();
                    Log.e("Felix", "onDisplayRemoved");
                }

                @Override
                public void onDisplayChanged(int displayId) {
                }
            };

            // The new Handler binds the callbacks to the looper of the thread calling InitPlayer.
            displayManager.registerDisplayListener(displayListener, new Handler());
        }
    }

    /**
     * Registered in InitPlayer; unregistered on event 5, in onDestroy and before each new
     * registration.
     */
    private void UnRegisterHDMIPlugListener() {
        if (displayManager != null && displayListener != null) {
            displayManager.unregisterDisplayListener(displayListener);
        }
    }

    /**
     * Opens a Widevine MediaDrm session just to read its properties; only the securityLevel value
     * affects the result.
     */
    private boolean isWideVineL1() {
        MediaDrm mediaDrm = null;
        String securityLevel = null;

        try {
            mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
            mediaDrm.getPropertyString("vendor");
            mediaDrm.getPropertyString("version");
            mediaDrm.getPropertyString("description");
            mediaDrm.getPropertyString("algorithms");
            // On an UnsupportedSchemeException, securityLevel stays null and the device is not
            // treated as L1.
            securityLevel = mediaDrm.getPropertyString("securityLevel");

            mediaDrm.release();
        } catch (UnsupportedSchemeException ex) {
            ex.printStackTrace();
        }

        // The comparison ignores case, so "l1" also counts; any other level leaves the field as it
        // was.
        if (securityLevel != null && securityLevel.equalsIgnoreCase("L1")) {
            isWidevineL1 = true;
        }

        return isWidevineL1;
    }

    /**
     * Returns false when HardwareCapCheck reports no H.264 video or no AAC audio; the remaining
     * codec checks do not affect the result, so otherwise it returns true.
     */
    public static boolean VerifyHardwareCap() {
        if (!HardwareCapCheck.isVideoH264Supported())
            return false;
        if (!HardwareCapCheck.isAudioAACSupported())
            return false;

        // Optional
        boolean support = false;
        support = HardwareCapCheck.isVideoHEVCSupported();
        support = HardwareCapCheck.isVideoMPEG2Supported();
        support = HardwareCapCheck.isAudioAC3Supported();
        support = HardwareCapCheck.isAudioMPEG_L1Supported();
        support = HardwareCapCheck.isAudioMPEG_L2Supported();
        support = HardwareCapCheck.isAudioMPEGSupported();

        return true;
    }

    /**
     * Called by startPlay; returns false when the hardware check fails or the library init returns
     * non-zero, and on success leaves video_speed and speedSelect loaded.
     */
    private boolean InitPlayer() {
        if (!VerifyHardwareCap()) {
            return false;
        }

        Log.d("Felix", "SW Version:" + TLHWPlayerIFGetCoreVersion());

        String mDeviceId = this.mDeviceId;
        // A non-null device id selects Widevine; a null id blanks the VCAS server, company name
        // and device UUID and sets DRM_Schema to 0.
        if (mDeviceId != null) {
            DRM_Schema = 1;
        } else if (mDeviceId == null) {
            VCASServer = "";
            CompanyName = "";
            DeviceUUID = "";
            DRM_Schema = 0;//DisableDRM
        } else if (mDeviceId.length() == 0) {
            VCASServer = "";
            CompanyName = "";
            DeviceUUID = "";
            DRM_Schema = 0;//DisableDRM
        }
        if (DRM_Schema == 1) {
            // Widevine mode builds the full license URL from the device id through
            // WidevineTestMediaDrmCallback.GetDRMLicenseURL and sends blank VCAS, company and UUID
            // strings.
            DRM_FULL_LICENSE_URL = WidevineTestMediaDrmCallback.GetDRMLicenseURL(this.mDeviceId);
            VCASServer = "";
            CompanyName = "";
            DeviceUUID = "";
        } else {
            // With DRM disabled, the device UUID comes from the library.
            DeviceUUID = TLHWPlayerIFGetDeviceUUID();
        }

        // Widevine L1 devices get no resolution cap
        isWidevineL1 = isWideVineL1();
        // This first choice ignores the display count; the first prepare event replaces it with
        // UpdateAllowMaxHeight, which does count displays.
        if (isWidevineL1) {
            allowMaxHeight = Integer.MAX_VALUE;
        } else {
            if (isHDMI_Ctrl_En || isWVL1_Ctrl_En) {
                allowMaxHeight = NoComformTQ_MaxHeight;
            } else {
                allowMaxHeight = Integer.MAX_VALUE;
            }
        }
        // Cleared before the event listener is attached so that the first prepare event of this
        // session applies the cap and the automatic stream request.
        bFirstRun = false;

        RegisterHDMIPlugListener();

        // Event listener: the first switch handles each event id, and the second sets mCanRotation
        // for ids -1, 2, 3, 4, 5, 11 and 20 and clears it for any other id.
        setOnEventListener(new TLHWPlayerIFEvent() {
            @Override
            public void onEvent(int msg_id, int param1, int param2, int param3, int param4) {
                Log.d("Felix", "event:" + msg_id + ",data1:" + param1 + ",data2:" + param2 + ",data3:" + param3 + ",data4:" + param4);
                switch (msg_id) {
                    case -1:
                        // A player error is reported, then shows the progress bar as a prepared event does.
                        if (mOnErrorListener != null) {
                            mOnErrorListener.onError(new Exception("EVENT_PLAYER_ERROR, data1 = " + param1));
                        }
                    // Event 0, and event -1 by falling through, notifies the progress-bar listener
                    // when one is set.
                    case 0:
                        if (progressBarShowListener != null) {
                            progressBarShowListener.onShow();
                        }
                        break;
                    // Event 1 notifies the progress-bar listener and then onBuffering on the
                    // completion listener.
                    case 1:
                        if (progressBarShowListener != null) {
                            progressBarShowListener.onShow();
                        }
                        if (completelistener != null) {
                            completelistener.onBuffering();
                        }
                        break;
                    // Event 2 loads the tables, starts the poller, reports the duration in
                    // milliseconds and reapplies the aspect ratio; the tables have to be filled
                    // before anything that calls the label builders.
                    case 2:
                        if (mOnTrackPrepareListener != null) {
                            // Each flag is true only when the stream has more than one track of
                            // that kind, e.g. a single audio track gives false.
                            boolean hasVideo = TLHWPlayerIFGetVideoCount() > 1;
                            boolean hasAudio = TLHWPlayerIFGetAudioCount() > 1;
                            mOnTrackPrepareListener.onPrepare(hasVideo, hasAudio);
                        }
                        GetVideoInfo();
                        GetAudioInfo();
                        // The poller first fires one second after this event, then every 250 ms.
                        if (secHandler != null) {
                            secHandler.postDelayed(secRunnable, 1000);
                        }
                        if (completelistener != null) {
                            completelistener.onComplete(getDuration());
                        }
                        SetScreenAspectRatio(mIsResize);
                        // Only the first prepare after init, stop or end recomputes the cap and
                        // requests automatic selection with it; later prepares keep the stream the
                        // user chose.
                        if (!bFirstRun) {
                            UpdateAllowMaxHeight();
                            TLHWPlayerIFChangeStream(0xff, allowMaxHeight);
                            bFirstRun = true;
                        }
                        break;
                    // Event 4 reports onStop and clears bFirstRun, so a later prepare applies the
                    // cap again.
                    case 4:
                        if (completelistener != null) {
                            completelistener.onStop();
                        }
                        bFirstRun = false;
                        break;
                    // Event 5 reports onEnd, clears bFirstRun and stops watching displays; a new
                    // InitPlayer registers the display listener again.
                    case 5:
                        if (completelistener != null) {
                            completelistener.onEnd();
                        }
                        bFirstRun = false;

                        UnRegisterHDMIPlugListener();
                        break;

                    // Event 20 passes param1 and param2 as width and height, together with the
                    // library's pixel aspect ratio.
                    case 20:
                        updateVideoSize(param1, param2, TLHWPlayerIFGetVideoAspectRatio());
                        break;

                    default:
                        break;
                }

                switch (msg_id) {
                    case -1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 11:
                    case 20:
                        mCanRotation = true;
                        break;
                    default:
                        mCanRotation = false;
                        break;
                }
            }
        });

        // 0xff starts the library in automatic bitrate selection.
        bitRateSelect = 0xff;//Auto

        // The start position is passed as given to startPlay, along with the DRM settings chosen
        // above and the video view; any non-zero return aborts before the speed list is loaded.
        if (InitTLHWPlayerIF(contentUrl, bitRateSelect, DRM_Schema, DeviceUUID, VCASServer,
                CompanyName, DRM_FULL_LICENSE_URL, playerPosition, videoView) != 0) {
            return false;
        }

        // The speed list comes from the video_speed string array resource; the default index is
        // looked up only once, while speedSelect still holds the sentinel, so a speed the user
        // picked survives a later init.
        video_speed = mContext.getResources().getStringArray(R.array.video_speed);
        if (speedSelect == DEFAULT_SPEED) {
            speedSelect = Arrays.asList(video_speed).indexOf("1");
        }

        return true;
    }

    /**
     * Called with an exception whose message carries param1 when the library sends event -1.
     */
    public interface OnErrorListener {
        void onError(Exception e);
    }

    /**
     * Called on each prepare event, before the track tables are read.
     */
    public interface OnTrackPrepareListener {
        void onPrepare(boolean hasMultipleVideo, boolean hasMultipleAudio);
    }

    /**
     * onComplete receives the duration in milliseconds on prepare, onBuffering follows event 1,
     * onStop follows event 4 and onEnd follows event 5.
     */
    public interface OnPreparedCompleteListener {
        void onComplete(long duration);

        void onBuffering();

        void onStop();

        void onEnd();
    }

    /**
     * Receives the position in milliseconds and the network bitrate divided by one million, every
     * 250 ms while the poller runs.
     */
    public interface OnSeekBarPositionListener {
        void onPosition(long positionMs, double bitrate);
    }

    public interface OnSkipOffsetListener {
        void onSkipOffset(int seconds);
    }

    /**
     * Called on events 0, 1 and -1 when a listener is present.
     */
    public interface OnProgressBarShowListener {
        void onShow();
    }

    public interface OnAdShowListener {
        void onShow(boolean hasAd);
    }

}
