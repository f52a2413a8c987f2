/*
 * Plays IMA ads over a VideoView in one of three modes (pre-roll, mid-roll or VMAP) and passes
 * control to content playback when ads end or fail. Calling setAdPlay, setMidRollAdPlay or
 * setVmapAdPlay sets the mode, builds the view children and the AdsLoader, and starts an
 * AndroidIdTask. This view listens for both IMA events and IMA errors. On LOADED it shows itself,
 * sends a tracking ping and starts adsManager. On an error, or when the ad can't start, it tears
 * down the ad objects, sets fallbackToContent and calls the listener's G. A settings
 * ContentObserver watches volume changes while the view is attached.
 */
package com.velvozo.ad;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.media.session.i_2;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.galvonex.hamivideo.Controller.PlayerController;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.android.gms.internal.atv_ads_framework.X_2;
import com.google.android.gms.internal.pal.J_2;

import listener.PreRollListener;
import observer.VolumeObserver;
import tasks.AdsLoadedListener;
import tasks.DotPingTask;
import util.DomainResolver;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * One instance serves as both the AdEventListener and the AdErrorListener, so every IMA callback
 * for this loader ends up in onAdEvent or onAdError below.
 */
public class PreRollAdView extends RelativeLayout implements
        AdEvent.AdEventListener, AdErrorEvent.AdErrorListener{
    public enum PlaybackState {
        STOPPED,
        PAUSED,
        PLAYING
    }
    public enum PlayMode{
        PREROLL,
        MIDROLL,
        VMAP
    }
    public static final int NO_VALUE= 0;
    public VideoView videoView;
    public AdsLoader adsLoader;
    public ImaSdkFactory sdkFactory;
    public AdsManager adsManager;
    public AdMediaInfo mediaInfo;
    public final ArrayList pendingRequests = new ArrayList(1);
    public RelativeLayout adContainer;
    public ArrayList vastUrls;
    public PlayMode playMode = PlayMode.PREROLL;
    public AdContainerCallback containerCallback;
    public boolean isTelevision;
    public String adTagUrl;
    public PreRollListener preRollListener;
    public String androidId;
    public boolean adPlaying;
    public PlaybackState playbackState;
    public Timer timer;
    /**
     * Once true, CONTENT_RESUME_REQUESTED no longer resumes content through the listener. This
     * prevents content from being started twice after the fallback path has already called G.
     */
    public boolean fallbackToContent;
    private VolumeObserver volumeObserver;
    /**
     * Tracks whether volumeObserver is currently registered, so attach and detach never register
     * it twice or unregister it when it isn't registered.
     */
    private boolean volumeObserverRegistered;

    public PreRollAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Television mode is read from the UI mode service at construction time and again in
        // setMidRollAdPlay.
        isTelevision = ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType()
                == Configuration.UI_MODE_TYPE_TELEVISION;
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        vastUrls = new ArrayList<String>();
        adPlaying= false;
        playbackState = PlaybackState.STOPPED;
        this.fallbackToContent =false;
        vastUrls = new ArrayList<String>();
        VolumeObserver mVolumeObserver = new VolumeObserver(new Handler());
        mVolumeObserver.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //背景音量變更通知
        context.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,mVolumeObserver);
        // The constructor registers the observer, so the flag starts true. The first
        // onAttachedToWindow then skips registering it again, and only a reattach after a detach
        // registers it anew.
        volumeObserver = mVolumeObserver;
        volumeObserverRegistered = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This re-registers only after onDetachedFromWindow has cleared the flag, which keeps
        // exactly one registration while the view is attached.
        if (volumeObserver != null && !volumeObserverRegistered) {
            getContext().getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
            volumeObserverRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering happens before super so the observer stops receiving settings changes once
        // the view leaves the window.
        if (volumeObserver != null && volumeObserverRegistered) {
            getContext().getApplicationContext().getContentResolver().unregisterContentObserver(volumeObserver);
            volumeObserverRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Gives the player callbacks access to the current volume.
     */
    public static int getUserVolume(PreRollAdView view) {
        // Static access to the private volume reading, which is a percentage from 0 to 100
        // computed by getUserNowVolume.
        return view.getUserNowVolume();
    }

    /**
     * Initializes the ad container and creates an AdsLoader whose ads play inside a VideoView.
     */
    public void setupAdsLoader(Context context) {
        // Both children fill this layout. Because they are added first and then brought to the
        // front in this order, adContainer ends up above videoView, and IMA's ad UI overlays the
        // playing video.
        RelativeLayout.LayoutParams adcontainerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams vVideoviewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        vVideoviewParams.addRule(CENTER_IN_PARENT);
        videoView = new VideoView(context);
        adContainer = new RelativeLayout(context);
        setBackgroundColor(Color.BLACK);
        addView(adContainer, adcontainerLayoutParams);
        addView(videoView, vVideoviewParams);
        bringToFront();
        videoView.bringToFront();
        adContainer.bringToFront();

        // The callback receives this view, so ad media playback is tied to the videoView and
        // adContainer created just above.
        containerCallback = new AdContainerCallback(this);
        videoView.setOnCompletionListener(new CompletionListener(this));
        videoView.setOnErrorListener(new ErrorListener(this));
        // Create an AdsLoader.
        AdDisplayContainer adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(
                adContainer, containerCallback);
        sdkFactory = ImaSdkFactory.getInstance();
        ImaSdkSettings settings = sdkFactory.createImaSdkSettings();
        // Ad UI text is requested with the language code zh_tw.
        settings.setLanguage("zh_tw");
        adsLoader = sdkFactory.createAdsLoader(context, settings, adDisplayContainer);
        // error event listener
        adsLoader.addAdErrorListener(this);
        // The loaded listener receives this view; the LOADED handling later relies on adsManager
        // being set by then.
        adsLoader.addAdsLoadedListener(new AdsLoadedListener(this));
    }

    /**
     * Mid-roll clears fallbackToContent because a new ad break starts here. Without the reset, a
     * fallback from an earlier break would block this break's content resume.
     */
    public void setMidRollAdPlay(Context context) {
        this.playMode = PlayMode.MIDROLL;
        fallbackToContent = false;
        isTelevision = ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType()
                == Configuration.UI_MODE_TYPE_TELEVISION;
        setupAdsLoader(context);
        getAndid();

    }

    public void setAdPlay(Context context)
    {
        this.playMode = PlayMode.PREROLL;
        setupAdsLoader(context);
        getAndid();
    }

    /**
     * Each entry becomes the query value z on the ad server base URL. The list is cleared first so
     * repeated calls don't pile up tags; for example, urls of a and b give two entries ending in
     * z=a and z=b.
     */
    public final void setVmapAdPlay(Context context, List<String> urls)
    {
        this.playMode = PlayMode.VMAP;
        if(vastUrls !=null){
            vastUrls.clear();
        }else{
            vastUrls = new ArrayList<String>();
        }
        for (String url:urls) {
            vastUrls.add("https://vast.adserver.example/adserver/vast.xml?z="+url);
        }
        setupAdsLoader(context);
        getAndid();
    }

    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        Log.e(  "ImaMessage", "Ad_Error_Code: \" " + adErrorEvent.getError().getErrorCode()
                + " \"");
        Log.e( "ImaMessage", "Ad_Error_Message: \" "
                + adErrorEvent.getError().getMessage()
                + " \"");
        // Teardown and fallback run only when a listener is set; without one, the error is only
        // logged.
        if(preRollListener !=null) {
            this.fallbackToContent =true;
            if (adsManager != null) {
                adsManager.destroy();
                adsManager = null;
            }
            if (adsLoader != null) {
                adsLoader.release();
            }
            ((X_2) preRollListener).G();
            // Removing the children and hiding the view means setupAdsLoader must run again before
            // another ad can play here.
            removeAllViews();
            setVisibility(View.GONE);
        }

    }

    public void setAdTagUrl(String url)
    {
        // adTagUrl is built by J_2.u from the ad server base and url, then stored as the only
        // vastUrls entry.
        this.adTagUrl = J_2.u("https://vast.adserver.example/adserver/vast.xml?z=", url);
        if(vastUrls !=null){
            vastUrls.clear();
        }else{
            vastUrls = new ArrayList<String>();
        }
        vastUrls.add(adTagUrl);
    }

    public void setOnPreRollViewLoaded(PreRollListener listener)
    {
        preRollListener = listener;
    }

    /**
     * getUserNowVolume [0~100]
     */
    private int getUserNowVolume() {
        // The music stream level is scaled to a percentage and truncated. For example, current 7
        // with max 15 gives 100 × 0.4667 = 46.67, returned as 46.
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            double current = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            double max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // A zero or negative maximum returns 0 instead of dividing by it.
            if (max <= 0.0) {
                return 0;
            }
            return (int) (100 * (current / max));
        } else {
            return 0;
        }
    }

    /**
     * The task runs asynchronously with this view. sendDotRequest substitutes "0" when androidId
     * is still null at ping time.
     */
    public void getAndid()
    {
        // Start the task
        new AndroidIdTask(this).execute();
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        try {
            switch (adEvent.getType()) {
                case LOADED:
                    //顯示廣告
                    setVisibility(View.VISIBLE);
                    // The tracking ping is sent when the ad loads, before adsManager.start is
                    // attempted.
                    sendDotRequest();
                    // 廣告加載成功，開始顯示廣告
                    if(adsManager !=null) {
                        adsManager.start();// 顯示廣告
                    }else{
                        // Without an AdsManager the ad can't be started, so the view drops its
                        // children, marks the fallback and calls the listener's G, provided a
                        // listener exists.
                        if(preRollListener !=null) {
                            if (adsManager != null) {
                                adsManager.destroy();
                                adsManager = null;
                                adsLoader.release();
                            }
                            removeAllViews();
                            this.fallbackToContent =true;
                            ((X_2) preRollListener).G();
                        }
                    }
                    break;
                case CONTENT_RESUME_REQUESTED: {
                    // Dont allow to play content if this adView already send fallBack to player
                    if (preRollListener != null &&!this.fallbackToContent){
                        // Hides the view held in the callback's field i. If field j is set,
                        // content resumes through the PlayerController it holds.
                        X_2 callback = (X_2) preRollListener;
                        ((PreRollAdView) callback.i).setVisibility(View.GONE);
                        i_2 session = (i_2) callback.j;
                        if (session != null) {
                            ((PlayerController) session.i).resumeContent();
                        }
                    }
                    break;
                }
                case ALL_ADS_COMPLETED:
                    //播放結束，釋放資源
                    adPlaying= false;
                    // Destroying adsManager and removing every child ends this view's ad session;
                    // a later ad needs setupAdsLoader again.
                    if (adsManager != null) {
                        adsManager.destroy();
                        adsManager = null;
                    }
                    adsLoader.release();
                    removeAllViews();
                    setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }catch (Exception ex){
            // Any exception while handling an event goes through the same teardown and G fallback
            // as a failed load, so content isn't left waiting.
            ex.printStackTrace();
            if (adsManager != null) {
                adsManager.destroy();
                adsManager = null;
                adsLoader.release();
            }
            removeAllViews();

            if(preRollListener !=null) {
                this.fallbackToContent =true;
                ((X_2) preRollListener).G();
            }
        }
    }

    public final void sendDotRequest()
    {
        // "0" stands in for a missing id, so the ping URL and DomainResolver.hostFor never receive
        // null.
        if(androidId ==null){
            androidId ="0";
        }
        DotPingTask dotPingTask = new DotPingTask();
        String id = androidId;
        dotPingTask.androidId = id;
        // MessageFormat fills {0} with the host chosen by DomainResolver.hostFor for the id, {1}
        // with androidId and {2} with the literal AD_TAG_ID. The finished URL is then passed to
        // the task.
        dotPingTask.execute(new String[]{MessageFormat.format("https://{0}.t.ssp.dotserver.example/dot?bd={1}&t={2}",
                DomainResolver.hostFor(id), androidId, "AD_TAG_ID")});
    }

}
