/*
 * Drives a playback core inherited from TLHWPlayerlibV2IF for one VideoView. Callers set a URL and
 * an optional device id, then call startPlay. startPlay runs a hardware check, picks the DRM
 * parameters, caps the stream height by Widevine level and display count, and starts the core.
 * Core events arrive through the one listener set in InitPlayer and become calls on the caller's
 * listeners, a one-second position tick and track-info refreshes. Three focus-navigable popups,
 * for speed, video track and audio track, read the cached track arrays and send each choice back
 * to the core through setupVideoSpeed or changeStream.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import cht.tl852.core.PlaybackParameters;
import cht.tl852.core.util.Util;
import cht.tl852.tlhwplayerlibv2.HardwareCapCheck;
import cht.tl852.tlhwplayerlibv2.TLHWPlayerlibV2IF;

import com.galvonex.hamivideo.Api;
import com.galvonex.hamivideo.toolset.Const;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import hami.androidtv.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Arrays;

public class TLHWPlayer_t2 extends TLHWPlayerlibV2IF {
    /**
     * Shared by every instance. init installs it as the process-wide CookieHandler default, so
     * every connection that consults that default uses this policy, not only this player's.
     */
    private static final CookieManager defaultCookieManager;

    /**
     * Set by setDeviceId before startPlay; InitPlayer uses null versus non-null to choose the DRM
     * schema.
     */
    private String mDeviceId;

    /**
     * Spinner that setProgress adds to the control container; it stays null when no container was
     * given.
     */
    private ProgressBar mProgress;

    static {
        defaultCookieManager = new CookieManager();
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them.
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    String TAG = "TLHWPlayer_t2";
    private Context mContext;
    private String contentUrl;
    /**
     * Filled only when DRM_Schema is 1; it stays empty for schema 0 and is passed to the core in
     * both cases.
     */
    private String DRM_FULL_LICENSE_URL = "";
    /**
     * Start position handed to the core by InitPlayer. startPlay stores it as given, without the
     * ×1000 scaling that the seek and position methods apply.
     */
    private long playerPosition;
    public RelativeLayout mControlContainer;
    private String VCASServer;
    private String CompanyName;
    private String DeviceUUID;
    public VideoView videoView;
    /**
     * Track count plus three parallel arrays indexed by the core's video track index, refilled by
     * GetVideoInfo on each playing event.
     */
    public int video_num;
    public int[] video_width;
    public int[] video_height;
    public int[] video_bitrate;

    /**
     * Audio counterparts of the video track fields, refilled by GetAudioInfo on each playing event
     * and read by buildAudioTrackName.
     */
    private int audio_num;
    private String[] audio_channel;
    private String[] audio_lang;
    private String[] audio_bitrate;

    /**
     * Height cap sent with every stream change. It is either Integer.MAX_VALUE (no cap) or
     * NoComformTQ_MaxHeight (720), chosen by InitPlayer and UpdateAllowMaxHeight.
     */
    public int allowMaxHeight = Integer.MAX_VALUE;
    /**
     * Last positive width*sar/height taken from a size event; it is 0 until the first such event.
     */
    private float cur_videoAspectRatio;
    private boolean mIsFullScreen = false;

    private OnTrackPrepareListener mOnTrackPrepareListener;
    private OnErrorListener mOnErrorListener;
    private OnPreparedCompleteListener completelistener;
    /**
     * Set true when a stopped event carries param1 == 1; nothing in this class sets it back to
     * false.
     */
    public boolean isData1is1 = false;

    private String[] video_speed = null;
    /**
     * Index into video_speed. DEFAULT_SPEED (255) is a sentinel meaning no choice yet; InitPlayer
     * replaces it with the index of the entry "1".
     */
    private int speedSelect = DEFAULT_SPEED;
    /**
     * Written only by the event listener's second switch and reset by startPlay.
     */
    private boolean mCanRotation  = false;
    /**
     * 1 when a device id was given (license URL path), 0 when it is null (core device UUID path).
     */
    private int DRM_Schema = 1;

    private int bitRateSelect;
    private int contentType = 0;
    /**
     * Set only by the three-argument startPlay; if either flag is true, the 720 cap can apply.
     */
    private boolean isWVL1_Ctrl_En  = false;
    private boolean isHDMI_Ctrl_En = false;
    private boolean isWidevineL1 = false;
    /**
     * False until the first playing event after InitPlayer applies the initial stream choice. Stop
     * and end events clear it, so the next playback repeats that step.
     */
    private boolean bFirstRun = false;

    /**
     * Used by both the listener registration and GetDisplayNumber. Unregistering needs this and
     * displayListener to be non-null.
     */
    private DisplayManager displayManager = null;
    private DisplayManager.DisplayListener displayListener = null;

    private static final int NoComformTQ_MaxHeight = 720;
    private static final int MENU_GROUP_TRACKS = 1;
    private static final int ID_OFFSET = 2;
    private static final int DEFAULT_SPEED = 255;
    /**
     * Created when the player is constructed, so it is bound to the constructing thread's looper.
     * The tick is posted and removed through it.
     */
    public Handler secHandler = new Handler();
    private boolean mIsResize = false;
    /**
     * The views must be stored before init, because setProgress, called from init, reads
     * mControlContainer. The context must be an Activity, since init casts it to one.
     */
    public TLHWPlayer_t2(Context context, RelativeLayout controlContainer, VideoView video_view) {
        super(context);
	videoView = video_view;
        mControlContainer = controlContainer;
        init(context);

    }

    /**
     * Once a second, reports the position (core value ×1000) and the network bitrate in Mbps; a
     * core rate of 4,500,000 gives 4.5. It reposts itself only while a listener is set, so
     * clearing the listener ends the chain after the current run.
     */
    public Runnable secRunnable = new Runnable() {
        public void run() {
            if (seekBarPositionListener != null) {
                seekBarPositionListener.onPosition(TLHWPlayerIFGetCurPos() * 1000, TLHWPlayerIFGetCurNWBitRate() / 1000000.0f);
                secHandler.postDelayed(secRunnable, 1000);
            }
        }
    };

    public void init(Context context) {
        Log.e(TAG, "init");

        mContext = context;
        setProgress();

        // The default is replaced only when a different handler is installed, so creating more
        // players does not reset it.
        if (CookieHandler.getDefault() != defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager);
        }

        ((Activity)mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Adds a hidden, centred spinner to the control container. Without a container nothing is
     * added and mProgress stays null.
     */
    private void setProgress() {
        if (mControlContainer != null) {
            mProgress = new ProgressBar(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mControlContainer.addView(mProgress, params);

            mProgress.setVisibility(View.GONE);
        }
    }

    public void setFullScreen(boolean mIsFullScreen) {
        this.mIsFullScreen = mIsFullScreen;
    }

    public void setOnPreparedCompleteListener(OnPreparedCompleteListener listener) {
        this.completelistener = listener;
    }

    public interface OnPreparedCompleteListener {
        void onBuffering();
        void onComplete(long totalDuration);
        void onStop();
        void onEnd();
    }

    /**
     * Loads the speed labels and selects the one equal to "1". speedSelect is an index into this
     * array, so the array and the index must be loaded together.
     */
    public void setupVideoSpeedDefault() {
        video_speed = mContext.getResources().getStringArray(R.array.video_speed);
        speedSelect = Arrays.asList(video_speed).indexOf("1");
    }

    /**
     * True when the core reports a positive duration and the position is within 3 core units of
     * it. With duration 600, position 597 gives true and 596 gives false. A zero duration never
     * counts as the end.
     */
    public boolean IsEOS() {
        if((TLHWPlayerIFTotalDuration() > 0) &&
           (((TLHWPlayerIFGetCurPos() + 3) >= TLHWPlayerIFTotalDuration()))) {
            return true;
        }

        return false;
    }

    public void setOnSeekBarPositionListener(OnSeekBarPositionListener listener) {
        this.seekBarPositionListener = listener;
    }

    /**
     * While this is null, secRunnable stops rescheduling itself.
     */
    private OnSeekBarPositionListener seekBarPositionListener;
    public interface OnSeekBarPositionListener {
        void onPosition(long position, double netRate);
    }

    /**
     * Must be called before startPlay, which does nothing while the URL is null or empty.
     */
    public void setVideoUrl(String videoUrl, int contentType) {
        this.contentUrl = videoUrl;
        this.contentType = contentType;
    }

    /**
     * Only local file URIs on API 23 and up need READ_EXTERNAL_STORAGE at runtime; remote URLs and
     * older platforms return false. contentUrl must be non-null here, which startPlay checks
     * first.
     */
    private boolean requiresPermission() {
        Uri uri = Uri.parse(contentUrl);
        if ((Util.SDK_INT >= 23) && Util.isLocalFileUri(uri)) {
            return mContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        } else {
            return false;
        }
    }

    /**
     * Sends the request with request code 0 and returns true. The grant arrives through the
     * Activity's onRequestPermissionsResult, not through this class.
     */
    private boolean maybeRequestPermission() {
        if (requiresPermission()) {
            ((Activity)mContext).requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when the decoder probes report both H.264 video and AAC audio. The
     * do/while(false) lets either failure break out before the remaining format probes run, and
     * those later probes do not change the result.
     */
    public static boolean VerifyHardwareCap() {

        // Check supported MIMETYPE
        boolean bHWCap = false;
        do {
            bHWCap = HardwareCapCheck.isVideoH264Supported();
            if (bHWCap == false) break;

            bHWCap = HardwareCapCheck.isAudioAACSupported();
            if (bHWCap == false) break;

            HardwareCapCheck.isVideoHEVCSupported();
            HardwareCapCheck.isVideoMPEG2Supported();
            HardwareCapCheck.isAudioAC3Supported();
            HardwareCapCheck.isAudioMPEG_L1Supported();
            HardwareCapCheck.isAudioMPEG_L2Supported();
            HardwareCapCheck.isAudioMPEGSupported();
        } while (false);

        if (bHWCap == false) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Creates a Widevine MediaDrm instance only to read its "securityLevel" property, then
     * releases it. A value of "L1" in any case sets isWidevineL1. The method only ever sets that
     * field to true, so once L1 has been seen it keeps returning true for this instance. An
     * unsupported scheme leaves security_level null and the field unchanged.
     */
    private boolean isWideVineL1() {
        String security_level = null;
        
        try {
            MediaDrm mMediaDrm = new MediaDrm(cht.tl852.core.C.WIDEVINE_UUID);

            final String vendor = mMediaDrm.getPropertyString(MediaDrm.PROPERTY_VENDOR);
            final String version = mMediaDrm.getPropertyString(MediaDrm.PROPERTY_VERSION);
            final String description = mMediaDrm.getPropertyString(MediaDrm.PROPERTY_DESCRIPTION);
            final String algorithms = mMediaDrm.getPropertyString(MediaDrm.PROPERTY_ALGORITHMS);

            security_level = mMediaDrm.getPropertyString("securityLevel");

            try {
               mMediaDrm.release();
	    } catch (Exception e) {
		Log.e(TAG, e.getMessage());
	    }

        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
        }

        if ((security_level != null) && security_level.equalsIgnoreCase("L1")) {
            isWidevineL1 = true;
        }

        return isWidevineL1;
    }

    /**
     * Counts every display the system reports, including the built-in one, so a value above 1
     * means an extra display is attached. It also refreshes displayManager and returns 0 when
     * there is no context.
     */
    private int GetDisplayNumber() {
        int counter = 0;

        if(mContext != null) {
            displayManager = (DisplayManager)mContext.getSystemService(mContext.DISPLAY_SERVICE);
            Display[] displays = displayManager.getDisplays();
            for (Display display : displays) {
                counter++;
            }
        }

        return counter;
    }

    /**
     * Removes any earlier listener first, so repeated InitPlayer calls keep a single registration.
     * Adding or removing a display re-evaluates allowMaxHeight. The new cap takes effect only at
     * the next stream change, because nothing here calls the core.
     */
    private void RegisterHDMIPlugListener() {
        UnRegisterHDMIPlugListener();
        if(mContext != null) {
            displayManager = (DisplayManager)mContext.getSystemService(mContext.DISPLAY_SERVICE);
            displayListener = new DisplayManager.DisplayListener() {
                public void onDisplayAdded(int displayId) {
                    if(v_popup != null)
                        v_popup.dismiss();

                    if(a_popup != null)
                        a_popup.dismiss();

                    UpdateAllowMaxHeight();

                    Log.e(TAG, "onDisplayAdded");
                }

                public void onDisplayRemoved(int displayId) {
                    if(v_popup != null)
                        v_popup.dismiss();

                    if(a_popup != null)
                        a_popup.dismiss();

                    UpdateAllowMaxHeight();

                    Log.e(TAG, "onDisplayRemoved");
                }

                public void onDisplayChanged(int displayId) {
                }
            };

            // new Handler() binds to the current thread's looper, so registration must run on a
            // thread that has one, normally the main thread.
            displayManager.registerDisplayListener(displayListener, new Handler());
        }
    }

    private void UnRegisterHDMIPlugListener() {
        if((displayManager != null) && (displayListener != null))
            displayManager.unregisterDisplayListener(displayListener);
    }

    /**
     * Caps the height at 720 when an extra display is present or the device is not L1, and at
     * least one control flag is on; otherwise there is no cap. Example: an L1 device with
     * HDMI_Ctrl_En on and one display gets MAX_VALUE; with a second display plugged in it gets
     * 720.
     */
    private void UpdateAllowMaxHeight() {
        if((GetDisplayNumber() > 1) || (isWidevineL1 == false)) {
            if((isHDMI_Ctrl_En == true) || (isWVL1_Ctrl_En == true)) {
                allowMaxHeight = NoComformTQ_MaxHeight;
            } else {
                allowMaxHeight = Integer.MAX_VALUE;
            }
        } else {
            allowMaxHeight = Integer.MAX_VALUE;
        }
    }

    /**
     * Sizes the three arrays to the core's track count and lets the core fill them in place; a
     * count of 0 gives empty arrays. The popups read these arrays, so they reflect the last
     * playing event.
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
     * Reads the physical screen size (getRealSize on API 17 and up, which includes system bars)
     * and compares the stored video ratio with the screen ratio. For a 16:9 video on a 4:3 screen,
     * f = 1.778 / 1.333 - 1 ≈ 0.333; f is negative when the video is narrower than the screen.
     */
    public void SetScreenAspectRatio(boolean bResize)
    {
        WindowManager windowmanager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowmanager.getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT < 17) {
            display.getSize(point);
        } else {
            display.getRealSize(point);
        }

        int availWidth = point.x;
        int availHeight = point.y;
        int defaultDisplayWidth = point.x;
        int defaultDisplayHeight = point.y;

        float f = (cur_videoAspectRatio / ( (float) availWidth / (float) availHeight)) - 1;
    }

    /**
     * Same pattern as GetVideoInfo: the arrays are sized to the audio count, then the core fills
     * language, channel and bitrate strings in place.
     */
    private void GetAudioInfo() {
        audio_num = TLHWPlayerIFGetAudioCount();
        audio_channel = null;
        audio_bitrate = null;
        audio_lang = null;
        audio_channel = new String[audio_num];
        audio_bitrate = new String[audio_num];
        audio_lang = new String[audio_num];
        TLHWPlayerIFGetAudioInfo(audio_lang, audio_channel, audio_bitrate);
    }

    /**
     * The ratio is width * sar / height, so 1920x1080 with sar 1 gives about 1.778. A zero width
     * or height falls back to 1. A non-positive result, such as from sar 0, is ignored and the
     * previous ratio stays.
     */
    public void updateVideoSize(int width, int height, float sar) {
        float videoAspectRatio = height == 0 || width == 0 ? 1 : (width * sar) / height;
        if (videoAspectRatio <= 0) {
            return;
        }
        if (cur_videoAspectRatio != videoAspectRatio) {
            cur_videoAspectRatio = videoAspectRatio;
        }
    }

    /**
     * Parses the selected speed label as a float ("1.5" becomes 1.5x) and applies it to the core.
     * It does nothing until the speed array has been loaded.
     */
    public void setupVideoSpeed() {
        if (video_speed != null) {
            float setSpeed = Float.parseFloat(video_speed[speedSelect]);
            TLHWPlayerIFSetPlaybackParameters(new PlaybackParameters(setSpeed));
        }
    }

    public void setDeviceId(String device_ID) {
        mDeviceId = device_ID;
    }

    /**
     * Returns false without starting when the hardware check fails or the core's init call returns
     * non-zero. The DRM fields, height cap and event listener must all be set before
     * InitTLHWPlayerIF, which receives them.
     */
    private boolean InitPlayer() {

        if(VerifyHardwareCap() == false) {
            return false;
        }

        Log.d(TAG, "SW Version:" + TLHWPlayerIFGetCoreVersion());

        // Any non-null id, even an empty one, selects schema 1 with a license URL; only a null id
        // selects schema 0.
        if(mDeviceId != null) {
		DRM_Schema = 1;
	} else {
        if(mDeviceId == null) {
            VCASServer = "";
            CompanyName = "";
            DeviceUUID = "";
            DRM_Schema = 0;
        } else {
            if(mDeviceId.length() == 0) {
                VCASServer = "";
                CompanyName = "";
                DeviceUUID = "";
                DRM_Schema = 0;
            }
        }
	}

        // Schema 1 sends empty server, company and UUID strings and relies on the license URL;
        // schema 0 asks the core for the device UUID instead.
        if(DRM_Schema == 1) {
            DRM_FULL_LICENSE_URL = WidevineTestMediaDrmCallback.GetDRMLicenseURL(mDeviceId);
            Log.e(TAG, "Alex0425, InitPlayer, DRM_FULL_LICENSE_URL = " + DRM_FULL_LICENSE_URL);
            VCASServer = "";
            CompanyName = "";
            DeviceUUID = "";
        } else {
            DeviceUUID = TLHWPlayerIFGetDeviceUUID();
        }

        // The initial cap uses only the Widevine level and the flags. The display count is added
        // later, when the first playing event calls UpdateAllowMaxHeight.
        isWidevineL1 = isWideVineL1();

        if(isWidevineL1 == true) {
            allowMaxHeight = Integer.MAX_VALUE;
        } else {
            if((isHDMI_Ctrl_En == true) || (isWVL1_Ctrl_En == true)) {
                allowMaxHeight = NoComformTQ_MaxHeight;
            } else {
                allowMaxHeight = Integer.MAX_VALUE;
            }
        }

        bFirstRun = false;

        RegisterHDMIPlugListener();

        // Every core event passes through here. param1 to param4 mean different things depending
        // on the event code.
        setOnEventListener(new TLHWPlayerIFEvent() {
            @Override
            public void onEvent(int event, int param1, int param2, int param3, int param4) {

                Log.e(TAG, "Alex0312, event:"+event+",data1:"+param1+",data2:"+param2+",data3:"+param3+",data4:"+param4);

                switch (event) {

                // On an error event, param1 goes into the exception message given to the error
                // listener.
                case -1: // player error

                    Log.e(TAG, "Alex0425, setOnEventListener, 1, EVENT_PLAYER_ERROR");

                    if (progressBarShowListener != null) {
                                progressBarShowListener.onShow();
                    }

                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(new Exception("EVENT_PLAYER_ERROR, data1 = " + param1));
                    }

                    break;

                // On a prepared event, only the spinner listener is notified; duration and tracks
                // are read on the later playing event.
                case 0: // prepared

                    Log.e(TAG, "Alex0425, setOnEventListener, 2, EVENT_PLAYER_PREPARED");

                    if (progressBarShowListener != null) {
                                progressBarShowListener.onShow();
                    }

                    break;

                case 1: // buffering

                    Log.e(TAG, "Alex0425, setOnEventListener, 3, EVENT_PLAYER_BUFFERING");

                    if (progressBarShowListener != null) {
                                progressBarShowListener.onShow();
                    }

                    if (completelistener != null) {
                        completelistener.onBuffering();
                    }

                    break;

                // Playing event. When Api.isPlay is false the core is paused instead, so playback
                // the app no longer wants is held. Otherwise track info is refreshed and listeners
                // are told.
                case 2: // playing

                    Log.e(TAG, "Alex0425, setOnEventListener, 4, EVENT_PLAYER_PLAYING");

                    if (Api.isPlay){
                            if (mOnTrackPrepareListener != null) {
                                // Only more than one track gives the user a choice, so a single
                                // track reports false.
                                boolean hasVideoTracks = TLHWPlayerIFGetVideoCount() > 1 ;
                                boolean hasAudioTracks = TLHWPlayerIFGetAudioCount() > 1;
                                mOnTrackPrepareListener.onPrepare(hasVideoTracks, hasAudioTracks);
                            }

                            GetVideoInfo();
                            GetAudioInfo();

                            if (secHandler != null){
                                // Removing before posting keeps a single tick chain when several
                                // playing events arrive.
                                secHandler.removeCallbacks(secRunnable);
                                secHandler.postDelayed(secRunnable, 1000);
                            }

                        if (completelistener != null) {
                            // The duration is in ×1000 units, the same scale as
                            // getCurrentPosition.
                            completelistener.onComplete(getDuration());
                        }

                        SetScreenAspectRatio(mIsResize);

                        // Only the first playing event after init applies the cap. It uses index
                        // 255, the same value the video popup sends for its "自動" row.
                        if(bFirstRun == false) {
                                UpdateAllowMaxHeight();
                                TLHWPlayerIFChangeStream(255, allowMaxHeight);
                                bFirstRun = true;
                        }

                    }else{
                        stopPlay();
                    }
                    break;

                // Both branches call onStop; param1 == 1 only adds the isData1is1 flag.
                case 4: // stopped
                    Log.e(TAG, "Alex0425, setOnEventListener, 5, EVENT_PLAYER_STOPED");
                    Log.e(TAG, "Alex0425, EVENT_PLAYER_STOPED, data1 = " + param1);
                    if (completelistener != null) {
                        if (param1 == 1) {
                            Log.e(TAG, "Alex0425, EVENT_PLAYER_STOPED (real), data1 = " + param1);
                            isData1is1 = true;
                            completelistener.onStop();
                        } else {
                            completelistener.onStop();
                        }
                    }

                    // The core is released on every stop event, so playing again needs a fresh
                    // startPlay. The position tick stops with it; the next playing event posts it
                    // again.
                    secHandler.removeCallbacks(secRunnable);
                    TLHWPlayerIFRelease();

                    bFirstRun = false;

                    break;

                // At end of stream the display listener is dropped, so attaching or removing
                // displays afterwards no longer recomputes the cap.
                case 5: // end of stream

                    if (completelistener != null) {
                        completelistener.onEnd();
                    }

                    bFirstRun = false;

                    UnRegisterHDMIPlugListener();

                    break;

                // param1 and param2 carry the width and height; the sample aspect ratio is read
                // from the core.
                case 20: // video size update

                    updateVideoSize(param1, param2, TLHWPlayerIFGetVideoAspectRatio());

                    break;

                default:
                    break;
                }

                // Rotation is allowed after events -1, 2, 3, 4, 5, 11 and 20, and disallowed after
                // any other, including prepared (0) and buffering (1). For -1 the case logs and
                // then falls through into the allowing group.
                switch (event) {
                    case -1:
                        Log.e(TAG, "TLHWPlayerlibV2IF onerror");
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

        // 255 is the same index that the video popup sends for its "自動" row.
        bitRateSelect = 255;

        if(InitTLHWPlayerIF(contentUrl, bitRateSelect, DRM_Schema, DeviceUUID, VCASServer, CompanyName, DRM_FULL_LICENSE_URL, playerPosition, videoView) != 0) {
            return false;
        }

        // The speed array is reloaded on every successful init; a speed the user already picked
        // (speedSelect not 255) is kept.
        video_speed = mContext.getResources().getStringArray(R.array.video_speed);
        if(speedSelect == DEFAULT_SPEED) {
            speedSelect = Arrays.asList(video_speed).indexOf("1");
        }
        
        return true;
    }

    /**
     * Removes the tick before the core calls, so the runnable stops querying the core once
     * shutdown starts.
     */
    public void onStop() {
        Log.d(TAG, "onStop()");
        secHandler.removeCallbacks(secRunnable);
        TLHWPlayerIFRelease();
        TLHWPlayerIFPlay();
        TLHWPlayerIFQuit();
    }

    /**
     * Does nothing for a null or empty URL. If storage permission must be requested, InitPlayer is
     * skipped and playback does not start, and nothing in this class retries it.
     */
    public void startPlay(long pos) {
        Log.d(TAG, "startPlay()");
        mCanRotation = false;
        if(contentUrl != null && !"".equals(contentUrl)) {
            playerPosition = pos;
            if (!maybeRequestPermission()) {
                boolean requested = maybeRequestPermission();
                if (!requested) {
                    boolean ret = InitPlayer();

                    if(ret == true) {
                        TLHWPlayerIFStartPlay();
                    }
                }

            }

            // Runs even when InitPlayer was skipped or failed; it acts only once video_speed is
            // loaded.
            setupVideoSpeed();
        }
    }

    /**
     * The flags are stored before startPlay so that InitPlayer's initial cap sees them.
     */
    public void startPlay(long pos, boolean WVL1_Ctrl_En, boolean HDMI_Ctrl_En) {
        isWVL1_Ctrl_En = WVL1_Ctrl_En;
        isHDMI_Ctrl_En = HDMI_Ctrl_En;
        startPlay(pos);
    }

    public void resumePlay() {
        Log.d(TAG, "resumePlay()");
        TLHWPlayerIFPlay();
    }

    /**
     * Pauses rather than releases, so resumePlay can continue on the same core.
     */
    public void stopPlay() {
        Log.d(TAG, "stopPlay()");
        TLHWPlayerIFPlayerPause();
    }

    /**
     * Takes milliseconds and sends core units using integer division, so seekTo(90500) sends 90.
     */
    public void seekTo(long time) {
        Log.d(TAG, "seekTo()");
        TLHWPlayerIFSeekPos(time / 1000);
    }

    /**
     * Same ×1000 scaling as the other seekTo; SegID is passed to the core unchanged.
     */
    public void seekTo(int SegID, long time) {
        Log.d(TAG, "seekTo()");
        TLHWPlayerIFSeekPos(SegID, time / 1000);
    }

    /**
     * Scales the core value by 1000, so a core position of 42 returns 42000.
     */
    public long getCurrentPosition() {
        long position = TLHWPlayerIFGetCurPos() * 1000;
        Log.d(TAG, "getCurrentPosition() " + position);
        return position;
    }

    /**
     * Uses the same ×1000 scale; a duration the core reports as 0 stays 0.
     */
    public long getDuration() {
        long duration = TLHWPlayerIFTotalDuration() * 1000;
        Log.d(TAG, "getDuration() " + duration);
        return duration;
    }

    public void setOnTrackPrepareListener(OnTrackPrepareListener mOnTrackPrepareListener) {
        this.mOnTrackPrepareListener = mOnTrackPrepareListener;
    }

    public void setOnErrorListener(OnErrorListener mOnErrorListener) {
        this.mOnErrorListener = mOnErrorListener;
    }

    public interface OnTrackPrepareListener {
        void onPrepare(boolean videoTracks, boolean audioTracks);
    }

    public interface OnErrorListener {
        void onError(Exception e);
    }

    private OnProgressBarShowListener progressBarShowListener;
    public interface OnProgressBarShowListener {
        void onShow();
    }

    private PopupMenu v_popup, a_popup;

    /**
     * Number of rows visible without scrolling in every popup. The ScrollView height and the
     * counted dialog height both stop growing past this many rows.
     */
    public int MAX_SCROLL_LINE = 6;

    /**
     * Shows the speed labels as a D-pad-focus list; selecting a row applies it through
     * setupVideoSpeed. It returns at once when the array has not been loaded.
     */
    public void showSpeedPopup(RxAppCompatActivity activity, DisplayMetrics dm) {

        if (video_speed == null) return;

        int length = video_speed.length;

        for (int i = 0; i < length; i++) {
        }


        LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
        final LinearLayout mLayout = (LinearLayout) inflater.inflate(R.layout.resolution_hint, null);
        mLayout.setBackgroundResource(R.drawable.back_limit_hint);

        final PopupWindow resolutionDialog = new PopupWindow(mLayout,
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_WIDTH_RATIO), 0, true);
        TextView titleResolution = (TextView) mLayout.findViewById(R.id.titleResolution);
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) titleResolution.getLayoutParams();
        textParams.bottomMargin = (int) (dm.widthPixels * Const.RESOLUTION_TITLE_BOTTOM_MARGIN_RATIO);
        titleResolution.setLayoutParams(textParams);
        titleResolution.setTextSize(dm.widthPixels * Const.RESOLUTION_TITLE_RATIO / dm.density);
        titleResolution.setText("倍數設定");
        ScrollView resolutionScroll = (ScrollView) mLayout.findViewById(R.id.resolutionScroll);
        LinearLayout.LayoutParams scrollParams = (LinearLayout.LayoutParams) resolutionScroll.getLayoutParams();
        scrollParams.height = (int) (dm.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO) * MAX_SCROLL_LINE;
        resolutionScroll.setLayoutParams(scrollParams);
        LinearLayout resolutionLinear = (LinearLayout) mLayout.findViewById(R.id.resolutionLinear);

        // Ids 750+i give each row a stable id for the up/down focus links; the video and audio
        // popups use 11000+i.
        final int[] ids = new int[video_speed.length];
        for (int i = 0; i < video_speed.length; i++) {
            ids[i] = i + 750;
        }

        int dialogHeight = (int) (dm.widthPixels * Const.RESOLUTION_TITLE_RATIO);
        for (int i = 0; i < video_speed.length; i++) {
             final LinearLayout resolutionRow = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.resolution_row, null);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        (int) (dm.widthPixels * Const.RESOLUTION_ROW_WIDTH_RATIO),
                        (int) (dm.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO));
                resolutionRow.setLayoutParams(rowParams);
                LinearLayout focusResolution = (LinearLayout) resolutionRow.findViewById(R.id.focusResolution);
                focusResolution.setLayoutParams(new LinearLayout.LayoutParams(
                        (int) (dm.widthPixels * Const.RESOLUTION_ROW_WIDTH_RATIO),
                        (int) (dm.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO)));

                final ImageView radioResolution = (ImageView) resolutionRow.findViewById(R.id.radioResolution);
                LinearLayout.LayoutParams radioParams = (LinearLayout.LayoutParams) radioResolution.getLayoutParams();
                radioParams.width = (int) (dm.widthPixels * Const.RESOLUTION_RADIO_WIDTH_RATIO);
                radioParams.height = (int) (dm.widthPixels * Const.RESOLUTION_RADIO_HEIGHT_RATIO);
                radioParams.leftMargin = (int) (dm.widthPixels * Const.RESOLUTION_RADIO_LEFT_RATIO);
                radioResolution.setLayoutParams(radioParams);

                TextView textResolution = (TextView) resolutionRow.findViewById(R.id.textResolution);
                LinearLayout.LayoutParams textRowParams = (LinearLayout.LayoutParams) textResolution.getLayoutParams();
                textRowParams.height = (int) (dm.widthPixels * Const.RESOLUTION_TV_HEIGHT_RATIO);
                textRowParams.leftMargin = (int) (dm.widthPixels * Const.RESOLUTION_TV_LEFT_RATIO);
                textResolution.setLayoutParams(textRowParams);
                textResolution.setTextSize(dm.widthPixels * Const.RESOLUTION_TEXT_RATIO / dm.density);
                textResolution.setText(video_speed[i]);
                resolutionLinear.addView(resolutionRow);

                resolutionRow.setId(ids[i]);
                resolutionRow.setTag(i);
                // The first row gets no up link and the last row no down link, so D-pad focus
                // stops at the ends instead of wrapping.
                if (i > 0 && i < video_speed.length) {
                    resolutionRow.setNextFocusUpId(ids[i - 1]);
                }
                if (i >= 0 && i < video_speed.length - 1) {
                    resolutionRow.setNextFocusDownId(ids[i + 1]);
                }
                // Focus, not click, shows the highlight and the checked radio, so the row the
                // D-pad is on is what looks selected.
                resolutionRow.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        int position = (int) resolutionRow.getTag();
                        if (hasFocus) {
                            resolutionRow.setBackgroundResource(R.drawable.back_oval_setting);
                            radioResolution.setBackgroundResource(R.drawable.radio_checked);
                        } else {
                            resolutionRow.setBackground(null);
                            radioResolution.setBackgroundResource(R.drawable.radio_unchecked);
                        }
                    }
                });
                resolutionRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Matches the row text back to the speed array, so duplicate labels
                        // resolve to the first match. When nothing matches, the dialog just
                        // closes.
                        TextView textView = (TextView) resolutionRow.findViewById(R.id.textResolution);

                        for (int i = 0; i < video_speed.length; i++) {
                            String data = "" + video_speed[i];

                            if (textView.getText().toString().equals(data)) {
                                speedSelect = i;
                                setupVideoSpeed();
                                resolutionDialog.dismiss();
                                return;
                            }
                        }
                        resolutionDialog.dismiss();

                    }
                });

                // Initial focus goes to the row of the current speed.
                if (i == speedSelect) {
                    resolutionRow.requestFocus();
                }

                // Only the first MAX_SCROLL_LINE rows add height. With 8 speeds, 6 rows are
                // counted and the ScrollView scrolls to the other 2.
                if (i < MAX_SCROLL_LINE) {
                    dialogHeight += (int) (dm.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO) + (int) (dm.widthPixels * Const.RESOLUTION_GAP_HEIGHT_RATIO);
                }
        }

   

        // Adds the top padding, title bottom margin and bottom padding. Like every size here they
        // are scaled to screen width, so the popup keeps its proportions across resolutions.
        dialogHeight += (int) (dm.widthPixels * (Const.RESOLUTION_POPUP_TOP_PADDING_RATIO + Const.RESOLUTION_TITLE_BOTTOM_MARGIN_RATIO + Const.RESOLUTION_POPUP_BOTTOM_PADDING_RATIO));
        LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_WIDTH_RATIO), dialogHeight);
        mLayout.setPadding((int) (dm.widthPixels * Const.RESOLUTION_POPUP_LEFT_PADDING_RATIO),
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_TOP_PADDING_RATIO),
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_RIGHT_PADDING_RATIO),
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_BOTTOM_PADDING_RATIO));
        mLayout.setLayoutParams(dialogParams);
        resolutionDialog.setHeight(dialogHeight);
        resolutionDialog.setContentView(mLayout);
        resolutionDialog.setFocusable(true);
        // Needs a view with id root in the activity's layout as the anchor.
        resolutionDialog.showAtLocation(activity.findViewById(R.id.root), Gravity.CENTER, 0, 0);

        resolutionScroll.scrollTo(0, 0);
    }



    /**
     * Row 0 is the automatic choice, and row i > 0 shows video index track_num - i, so higher
     * indexes come first. With 3 tracks the rows show auto, index 2, index 1, index 0. Labels come
     * from video_height, so a playing event must have filled the arrays.
     */
    public void showVideoPopup(RxAppCompatActivity activity, DisplayMetrics dm) {
        int i;
        int track_num = TLHWPlayerIFGetVideoCount();
        final String[] data = new String[track_num + 1];
        for (i = 0; i < data.length; i++) {
            // entry 0 is "auto", the rest list tracks from the highest index down
            if(i == 0)
               data[i] = buildVideoTrackName2(i);
            else
               data[i] = buildVideoTrackName2( track_num - i + 1);
        }

        // Row to focus, derived from the core's current video index.
        int index = getMyCurrentBitrate(track_num);
        LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
        final LinearLayout mLayout = (LinearLayout) inflater.inflate(R.layout.resolution_hint, null);
        mLayout.setBackgroundResource(R.drawable.back_limit_hint);

        final PopupWindow resolutionDialog = new PopupWindow(mLayout,
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_WIDTH_RATIO), 0, true);
        final TextView titleResolution = (TextView) mLayout.findViewById(R.id.titleResolution);
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) titleResolution.getLayoutParams();
        textParams.bottomMargin = (int) (dm.widthPixels * Const.RESOLUTION_TITLE_BOTTOM_MARGIN_RATIO);
        titleResolution.setLayoutParams(textParams);
        titleResolution.setTextSize(dm.widthPixels * Const.RESOLUTION_TITLE_RATIO / dm.density);

        ScrollView resolutionScroll = (ScrollView) mLayout.findViewById(R.id.resolutionScroll);
        LinearLayout.LayoutParams scrollParams = (LinearLayout.LayoutParams) resolutionScroll.getLayoutParams();
        scrollParams.height = (int) (dm.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO) * MAX_SCROLL_LINE;
        resolutionScroll.setLayoutParams(scrollParams);

        LinearLayout resolutionLinear = (LinearLayout) mLayout.findViewById(R.id.resolutionLinear);
        final int[] ids = new int[data.length];
        for (i = 0; i < data.length; i++) {
            ids[i] = i + 11000;
        }

        final int size = data.length;
        int dialogHeight = (int) (dm.widthPixels * Const.RESOLUTION_TITLE_RATIO);
        for (i = 0; i < data.length; i++) {
            final LinearLayout resolutionRow = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.resolution_row, null);

            int rowWidth = (int) (dm.widthPixels * Const.RESOLUTION_ROW_WIDTH_RATIO);
            int rowHeight = (int) (dm.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(rowWidth, rowHeight);
            resolutionRow.setLayoutParams(rowParams);
            LinearLayout focusResolution = (LinearLayout) resolutionRow.findViewById(R.id.focusResolution);
            focusResolution.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) (dm.widthPixels * Const.RESOLUTION_ROW_WIDTH_RATIO),
                    (int) (dm.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO)));

            final ImageView radioResolution = (ImageView) resolutionRow.findViewById(R.id.radioResolution);
            LinearLayout.LayoutParams radioParams = (LinearLayout.LayoutParams) radioResolution.getLayoutParams();
            radioParams.width = (int) (dm.widthPixels * Const.RESOLUTION_RADIO_WIDTH_RATIO);
            radioParams.height = (int) (dm.widthPixels * Const.RESOLUTION_RADIO_HEIGHT_RATIO);
            radioParams.leftMargin = (int) (dm.widthPixels * Const.RESOLUTION_RADIO_LEFT_RATIO);
            radioResolution.setLayoutParams(radioParams);

            TextView textResolution = (TextView) resolutionRow.findViewById(R.id.textResolution);
            LinearLayout.LayoutParams textRowParams = (LinearLayout.LayoutParams) textResolution.getLayoutParams();
            textRowParams.height = (int) (dm.widthPixels * Const.RESOLUTION_TV_HEIGHT_RATIO);
            textRowParams.leftMargin = (int) (dm.widthPixels * Const.RESOLUTION_TV_LEFT_RATIO);
            textResolution.setLayoutParams(textRowParams);
            textResolution.setTextSize(dm.widthPixels * Const.RESOLUTION_TEXT_RATIO / dm.density);
            textResolution.setText(data[i]);
            resolutionLinear.addView(resolutionRow);
            resolutionRow.setId(ids[i]);
            resolutionRow.setTag(i);
            if (i > 0 && i < size) {
                resolutionRow.setNextFocusUpId(ids[i - 1]);
            }
            if (i >= 0 && i < size - 1) {
                resolutionRow.setNextFocusDownId(ids[i + 1]);
            }
            resolutionRow.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    int position = (int) resolutionRow.getTag();
                    if (hasFocus) {
                        resolutionRow.setBackgroundResource(R.drawable.back_oval_setting);
                        radioResolution.setBackgroundResource(R.drawable.radio_checked);
                    } else {
                        resolutionRow.setBackground(null);
                        radioResolution.setBackgroundResource(R.drawable.radio_unchecked);
                    }
                }
            });
            resolutionRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) resolutionRow.getTag();
                    final TextView textView = (TextView) resolutionRow.findViewById(R.id.textResolution);
                    // Strips the last character (the "P") and compares what remains with each
                    // height; the first equal height wins. Rows with no numeric height, such as
                    // the first row, fall back to changeStream("解析度", 255). Nothing changes when
                    // track info was never loaded.
                    if (video_height != null) {
                        for (int i = 0; i < video_height.length; i++) {
                            String height = "";

                            height = textView.getText().toString();

                            height = height.substring(0, height.length() - 1);

                            if (height.equals("" + video_height[i])) {
                                // Passes the title text from the inflated layout, since this
                                // method never sets it. The stream change happens only if that
                                // text contains "解析度".
                                changeStream(titleResolution.getText().toString(), i);
                                resolutionDialog.dismiss();
                                return;
                            }
                        }
                        changeStream("解析度", 255);
                    }
                    resolutionDialog.dismiss();
                }
            });
            if (i == index) {
                resolutionRow.requestFocus();
            }

            if (i < MAX_SCROLL_LINE) {
                dialogHeight += (int) (dm.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO) + (int) (dm.widthPixels * Const.RESOLUTION_GAP_HEIGHT_RATIO);
            }
        }

        
        dialogHeight += (int) (dm.widthPixels * (Const.RESOLUTION_POPUP_TOP_PADDING_RATIO + Const.RESOLUTION_TITLE_BOTTOM_MARGIN_RATIO + Const.RESOLUTION_POPUP_BOTTOM_PADDING_RATIO));
        LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_WIDTH_RATIO), dialogHeight);
        mLayout.setPadding((int) (dm.widthPixels * Const.RESOLUTION_POPUP_LEFT_PADDING_RATIO),
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_TOP_PADDING_RATIO),
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_RIGHT_PADDING_RATIO),
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_BOTTOM_PADDING_RATIO));
        mLayout.setLayoutParams(dialogParams);
        resolutionDialog.setHeight(dialogHeight);
        resolutionDialog.setContentView(mLayout);
        resolutionDialog.setFocusable(true);
        resolutionDialog.showAtLocation(activity.findViewById(R.id.root), Gravity.CENTER, 0, 0);

        resolutionScroll.scrollTo(0, 0);
    }
    
    /**
     * Lists the audio tracks in index order. A click passes the row index straight to
     * changeStream, which routes on the title containing "雙語"; both titles set below contain it.
     */
    public void showAudioPopup(RxAppCompatActivity activity, DisplayMetrics dm) {
        int i;
        int index;
        final int track_num = TLHWPlayerIFGetAudioCount();
        final String[] data = new String[track_num];
        for (i = 0; i < data.length; i++) {
            data[i] = buildAudioTrackName(i);
        }
        // Current audio index. 255 gives first-row focus when there are rows.
        index = TLHWPlayerIFGetCurAudioIndex();

        LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
        final LinearLayout mLayout = (LinearLayout) inflater.inflate(R.layout.resolution_hint, null);
        mLayout.setBackgroundResource(R.drawable.back_limit_hint);

        final PopupWindow resolutionDialog = new PopupWindow(mLayout,
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_WIDTH_RATIO), 0, true);
        final TextView titleResolution = (TextView) mLayout.findViewById(R.id.titleResolution);
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) titleResolution.getLayoutParams();
        textParams.bottomMargin = (int) (dm.widthPixels * Const.RESOLUTION_TITLE_BOTTOM_MARGIN_RATIO);
        titleResolution.setLayoutParams(textParams);
        titleResolution.setTextSize(dm.widthPixels * Const.RESOLUTION_TITLE_RATIO / dm.density);

        if (track_num == 0) {
            titleResolution.setText("本影片未\n提供雙語");
        } else {
            titleResolution.setText("雙語設定");
        }

        ScrollView resolutionScroll = (ScrollView) mLayout.findViewById(R.id.resolutionScroll);
        LinearLayout.LayoutParams scrollParams = (LinearLayout.LayoutParams) resolutionScroll.getLayoutParams();
        scrollParams.height = (int) (dm.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO) * MAX_SCROLL_LINE;
        resolutionScroll.setLayoutParams(scrollParams);

        LinearLayout resolutionLinear = (LinearLayout) mLayout.findViewById(R.id.resolutionLinear);
        int[] ids = new int[data.length];
        for (i = 0; i < data.length; i++) {
            ids[i] = i + 11000;
        }

        LinearLayout secondLayout = null;
        final int size = data.length;
        int dialogHeight = (int) (dm.widthPixels * Const.RESOLUTION_TITLE_RATIO);
        // With 0 or 1 tracks, the base height is enlarged to 3 or 2 title heights so the two-line
        // message or the single row has room.
        if (track_num == 0) {
            dialogHeight = (int) (dm.widthPixels * 3 * Const.RESOLUTION_TITLE_RATIO);
        } else if (track_num == 1) {
            dialogHeight = (int) (dm.widthPixels * 2 * Const.RESOLUTION_TITLE_RATIO);
        }
        for (i = 0; i < data.length; i++) {
            final LinearLayout resolutionRow = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.resolution_row, null);
            if (i == 0) {
                secondLayout = resolutionRow;
            }

            int rowWidth = (int) (dm.widthPixels * Const.RESOLUTION_ROW_WIDTH_RATIO);
            int rowHeight = (int) (dm.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(rowWidth, rowHeight);
            resolutionRow.setLayoutParams(rowParams);
            // Changes the params object already attached to the row, so the extra bottom gap
            // applies to the last row.
            if (i == data.length - 1) {
                rowParams.bottomMargin = (int) (dm.widthPixels * Const.RESOLUTION_GAP_HEIGHT_RATIO);
            }
            LinearLayout focusResolution = (LinearLayout) resolutionRow.findViewById(R.id.focusResolution);
            focusResolution.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) (dm.widthPixels * Const.RESOLUTION_ROW_WIDTH_RATIO),
                    (int) (dm.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO)));

            final ImageView radioResolution = (ImageView) resolutionRow.findViewById(R.id.radioResolution);
            LinearLayout.LayoutParams radioParams = (LinearLayout.LayoutParams) radioResolution.getLayoutParams();
            radioParams.width = (int) (dm.widthPixels * Const.RESOLUTION_RADIO_WIDTH_RATIO);
            radioParams.height = (int) (dm.widthPixels * Const.RESOLUTION_RADIO_HEIGHT_RATIO);
            radioParams.leftMargin = (int) (dm.widthPixels * Const.RESOLUTION_RADIO_LEFT_RATIO);
            radioResolution.setLayoutParams(radioParams);

            TextView textResolution = (TextView) resolutionRow.findViewById(R.id.textResolution);
            LinearLayout.LayoutParams textRowParams = (LinearLayout.LayoutParams) textResolution.getLayoutParams();
            textRowParams.height = (int) (dm.widthPixels * Const.RESOLUTION_TV_HEIGHT_RATIO);
            textRowParams.leftMargin = (int) (dm.widthPixels * Const.RESOLUTION_TV_LEFT_RATIO);
            textResolution.setLayoutParams(textRowParams);
            textResolution.setTextSize(dm.widthPixels * Const.RESOLUTION_TEXT_RATIO / dm.density);
            textResolution.setText(data[i]);
            resolutionLinear.addView(resolutionRow);
            resolutionRow.setId(ids[i]);
            resolutionRow.setTag(i);
            if (i > 0 && i < size) {
                resolutionRow.setNextFocusUpId(ids[i - 1]);
            }
            if (i >= 0 && i < size - 1) {
                resolutionRow.setNextFocusDownId(ids[i + 1]);
            }
            resolutionRow.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    int position = (int) resolutionRow.getTag();
                    if (hasFocus) {
                        resolutionRow.setBackgroundResource(R.drawable.back_oval_setting);
                        radioResolution.setBackgroundResource(R.drawable.radio_checked);
                    } else {
                        resolutionRow.setBackground(null);
                        radioResolution.setBackgroundResource(R.drawable.radio_unchecked);
                    }
                }
            });
            resolutionRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) resolutionRow.getTag();
                    changeStream(titleResolution.getText().toString(), position);
                    resolutionDialog.dismiss();
                }
            });
            if (i == index) {
                resolutionRow.requestFocus();
            } else if (index == 255) {
                if(mLayout != null && secondLayout != null) {
                    secondLayout.requestFocus();
                }
            }

            if (i < MAX_SCROLL_LINE) {
                dialogHeight += (int) (dm.widthPixels * Const.RESOLUTION_ROW_HEIGHT_RATIO) + (int) (dm.widthPixels * Const.RESOLUTION_GAP_HEIGHT_RATIO);
            }
        }

        dialogHeight += (int) (dm.widthPixels * (Const.RESOLUTION_POPUP_TOP_PADDING_RATIO + Const.RESOLUTION_TITLE_BOTTOM_MARGIN_RATIO + Const.RESOLUTION_POPUP_BOTTOM_PADDING_RATIO));
        LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_WIDTH_RATIO), dialogHeight);
        mLayout.setPadding((int) (dm.widthPixels * Const.RESOLUTION_POPUP_LEFT_PADDING_RATIO),
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_TOP_PADDING_RATIO),
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_RIGHT_PADDING_RATIO),
                (int) (dm.widthPixels * Const.RESOLUTION_POPUP_BOTTOM_PADDING_RATIO));
        mLayout.setLayoutParams(dialogParams);
        resolutionDialog.setHeight(dialogHeight);
        resolutionDialog.setContentView(mLayout);
        resolutionDialog.setFocusable(true);
        resolutionDialog.showAtLocation(activity.findViewById(R.id.root), Gravity.CENTER, 0, 0);
    }


    /**
     * Maps the core's video index to a popup row: 255 becomes row 0 ("自動"), otherwise the row is
     * track_num - index. With 3 tracks and index 1 this gives row 2, which showVideoPopup labels
     * with index 1.
     */
    public int getMyCurrentBitrate(int track_num){
        int CurTrack = TLHWPlayerIFGetCurBitRateIndex();

        if(CurTrack == 255)
         CurTrack = 0;
        else 
         CurTrack = (track_num - CurTrack);

        return CurTrack;
    }

    /**
     * Takes a popup row number, not a track index. Row 0 gives "自動"; otherwise row-1 is the track,
     * and an out-of-range track gives "未知". The label is the height plus "P" (720 gives "720P"),
     * which the click handler strips back off to compare.
     */
    private String buildVideoTrackName2(int index) {
        if (index == 0){
            return "自動";
        } else {
	    index -= 1;
            if (index >= video_num)
                return "未知";
        }

        String bitRate = String.format("%.2f", video_bitrate[index] / 1000000.0f);

        String videoPro = Integer.toString(video_height[index]) + "P";

        if (videoPro.length() == 0)
            return "無資料";

        return videoPro;
    }

    /**
     * Indexes 0 and 1 get fixed labels; 2 and above embed the number, so 2 gives "第2副聲道".
     */
    private String buildAudioTrackName(int index) {
        if (index >= audio_num)
            return "未知";

        switch (index) {
            case 0:
                return "主聲道";

            case 1:
                return "副聲道";

            default:
                return "第" + index + "副聲道";
        }
    }

    /**
     * Routes by substring of the popup title. A title containing "解析度" changes video with the
     * current height cap; one containing "雙語" changes audio; anything else is ignored. The
     * resolution check comes first.
     */
    public void changeStream(String itemStr, int itemId) {
        if (itemStr.contains("解析度")) {
            TLHWPlayerIFChangeStream(itemId, allowMaxHeight);
            return;
        }

        if (itemStr.contains("雙語")) {
            TLHWPlayerIFChangeAudio(itemId);
        }
    }

    /**
     * Drops the display listener and the tick. The core is released here only when
     * TLHWPlayerGetSDKVersion reports 23 or lower.
     */
    public void onDestroy() {
	    Log.d("Sam", "onDestroy()");
	    UnRegisterHDMIPlugListener();
	    secHandler.removeCallbacks(secRunnable);

	    if (TLHWPlayerGetSDKVersion() <= 23) {
	       TLHWPlayerIFRelease();	    
	    }   
    }
}
