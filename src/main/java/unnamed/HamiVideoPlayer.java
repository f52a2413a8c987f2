/*
 * Drives a Media3 ExoPlayer for the app's VOD, channel and preview screens. preparePlayer checks
 * decoders and the Widevine security level, then picks a data source factory from PlayerNetwork.
 * It builds the engine through buildEngine, either over a local ClearKey DASH source (drmMode 2)
 * or over media items made from an intent. play, pause, seekTo and releasePlayer steer that
 * engine, and each one reports its change through logSink.onEvent codes and the inherited
 * playerState (3 playing, 4 paused, 6 released). copyTrackArrays and copyResolutionArrays snapshot
 * the base class's track data into resolutionHeights, audioChannels and trackTypes2, which the
 * resolution, audio and subtitle popups then read. reportError, reportWatchTime and
 * getDrmLicenseUrl build analytics bundles, watch records and license URLs from the current
 * mediaUrl, login data and content DRM info.
 */
package unnamed;

import com.galvonex.chttl.Prefs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Range;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.util.EventLogger;
import androidx.media3.ui.SubtitleView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivitySp;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.google.common.collect.ImmutableList;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

/**
 * Reads and writes the inherited engine state directly (exoPlayer, playerState, logSink,
 * clockTicker, rendererCount, rendererIndex, trackGroups and others), so any change to those
 * fields in PlayerController changes what every method here sees.
 */
public final class HamiVideoPlayer extends PlayerController implements DisplayRateTracker {
    /**
     * The listener registered by preparePlayer; releasePlayer unregisters it and sets it to null,
     * and a new prepare unregisters the old one before registering again.
     */
    public DisplayChangeListener displayListener;
    /**
     * Looked up again on each prepare and by refreshDisplays; kept so that releasePlayer can
     * unregister displayListener from the same manager.
     */
    public DisplayManager displayManager;
    /**
     * Set by preparePlayer from its argument.
     */
    public boolean useCache;
    /**
     * Copied to contentKey on prepare; it is the id looked up in the download store to decide
     * whether a downloaded title is blocked while the device is offline.
     */
    public String cacheKey;
    /**
     * Set by preparePlayer from defaultLicense (or "" without one) and passed on as licenseUri.
     */
    public String drmLicense;
    /**
     * Copied to cacheEnabled; when true, prepare takes the downloaded-stream branch, which needs a
     * DASH URL, a contentKey and a licenseUri.
     */
    public boolean preferCache;
    /** Takes every player message: "EVENT_PLAYER_..." states and error texts. */
    public PlayerEvents analyticsListener;
    /**
     * Filled from the video_speed string array on each prepare; speedIndex indexes into it.
     */
    public String[] speedOptions;
    /**
     * 255 means no speed chosen yet; preparePlayer then stores the index of the "1" entry, or -1
     * if the array has no such entry.
     */
    public int speedIndex;
    /**
     * preparePlayer sets 1 when defaultLicense is non-null and 0 otherwise; the value must lie in
     * 0..2 or no engine is built.
     */
    public int drmType;
    /**
     * The requested start position; a value above 0 becomes the engine's start position and sets
     * hasStartPosition.
     */
    public long startPositionMs;
    /**
     * Forced to 255 by preparePlayer before the checks that require it to be at least 0.
     */
    public int preferredResolution;
    /**
     * Must be non-null and non-empty for preparePlayer to do anything; it also feeds the watch
     * record and the host and path in error reports.
     */
    public String mediaUrl;
    /** Takes buffering (onStart), playing (onComplete with the duration) and end (onDismiss). */
    public ProgressCallback eventListener;
    /** Takes the position in ms and the bandwidth estimate in Mbps about once a second. */
    public TimedValueListener stateListener;
    /** Takes the text of a playback error (onError). */
    public ResultCallback4 errorListener;
    /**
     * The surface target handed to the engine; with the one-argument constructor it stays null,
     * and prepare then builds nothing.
     */
    public VideoView videoView;
    /**
     * Optional; when set, prepare gives it the user's default caption style and text size.
     */
    public SubtitleView subtitleView2;
    public boolean pauseOnStart;
    /**
     * Set to true only when the Widevine "securityLevel" property reads "L1"; nothing in this
     * class sets it back to false.
     */
    public boolean isL1;
    /**
     * When non-null, prepare uses it as the DRM license and sets drmType to 1.
     */
    public String defaultLicense;
    /**
     * Shared by every player in the process; the constructor installs it as the JVM-wide default
     * CookieHandler, so HTTP connections that use java.net share its cookies.
     */
    public static final CookieManager cookieManager = new CookieManager();
    public static String selectedAudioTrack;
    /**
     * Equals rendererIndex after copyResolutionArrays; getResolutionName treats indexes past it as
     * "未知".
     */
    public int resolutionCount;
    /**
     * The video heights copied by copyResolutionArrays; entry i is shown as resolution row name
     * getResolutionName(i + 1).
     */
    public int[] resolutionHeights;
    /**
     * Equals rendererCount after copyTrackArrays; getAudioTrackName returns "未知" for any index at
     * or past it.
     */
    public int audioTrackCount;
    /**
     * Channel counts per track, used only by the "5.1" naming in getAudioTrackName; it is null
     * when copyTrackArrays finds no tracks.
     */
    public int[] audioChannels;
    /**
     * Per-track type copied from audioTrackSupport; the popups list an entry as audio only when
     * its value is 4.
     */
    public int[] trackTypes2;
    public float playbackRate;
    /**
     * The last popup opened by any dialog here; releasePlayer dismisses it.
     */
    public PopupWindow popupWindow;
    /**
     * The watch session start in epoch seconds; 0 means no session is open, and reportWatchTime
     * writes nothing then.
     */
    public long watchStartTime;
    public boolean ended;
    /**
     * Set by showAudioSubtitleDialog from the current VOD's languages; a null value and a non-null
     * one give the same main and secondary channel names in getAudioTrackName.
     */
    public String[] audioLanguages;
    public TaggedRunnable pendingAction;
    /**
     * Subtitle language codes; a null array or a null first entry means the popups and
     * selectSubtitle treat the title as having no subtitles.
     */
    public String[] subtitleLanguages;
    /**
     * The chosen subtitle row; 255 makes selectSubtitle clear the text overrides, and the row
     * index equal to subtitleLanguages.length is the "無字幕" row.
     */
    public int selectedSubtitle;
    /**
     * A plain new Handler(), so it is tied to the looper of the thread that runs the constructor.
     */
    public Handler handler2;
    public LifecycleActivity activity;
    /** Renews the stream's playing license; set by HamiApi.playMedia, released by progressStop. */
    public LicenseRenewer licenseRenewer;
    /** The secure decoder is requested for the DRM stream (AppConfig.secureDecoderFlag "1"). */
    public boolean secureDecoder;
    public long startTimestamp;
    public String channelId;
    public ActionListener completionListener;

    static {
        // ACCEPT_ORIGINAL_SERVER keeps a cookie only when its domain matches the server that sent
        // it.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        selectedAudioTrack = "";
    }

    /**
     * Only calls super, so every field keeps its Java default: speedIndex and drmType are 0,
     * handler2 and pendingAction are null, and videoView is null, so preparePlayer never builds an
     * engine for such an instance.
     */
    public HamiVideoPlayer(LifecycleActivity activity) {
        super(activity);
    }

    /**
     * Sets the defaults that preparePlayer depends on: speedIndex 255, so a speed is chosen later,
     * and drmType 1, which prepare then replaces from defaultLicense.
     */
    public HamiVideoPlayer(LifecycleActivity activity, VideoView videoView) {
        super(activity);
        this.drmLicense = "";
        this.speedOptions = null;
        this.speedIndex = 255;
        this.drmType = 1;
        this.useCache = false;
        this.pauseOnStart = false;
        this.isL1 = false;
        this.displayManager = null;
        this.displayListener = null;
        this.subtitleLanguages = null;
        this.selectedSubtitle = 0;
        this.handler2 = new Handler();
        this.audioLanguages = null;
        this.pendingAction = new TaggedRunnable(this, 2);
        this.videoView = videoView;
        this.activity = activity;
        // Installs the shared cookie manager only when a different handler is the default, so a
        // second player does not reset it.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        // The display stays awake while this player's activity is shown.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Compares the global HamiApi.player's view, not this instance's, with the full display width
     * in pixels.
     */
    public static boolean isFullWidth() {
        return HamiApi.player.videoView.getWidth() == Dimens.displayMetrics.widthPixels;
    }

    /**
     * Asks for the first non-secure AVC decoder and reports whether it can take 3840x2160: either
     * both the supported width range and height range contain those values, or the size check with
     * frame rate 0 passes. A failed decoder query returns false.
     */
    public static boolean supports4k() {
        boolean supported = false;
        try {
            MediaCodecInfo decoder = MediaCodecUtil.getDecoderInfo("video/avc", false, false);
            Range<Integer> supportedWidths = decoder.capabilities.getVideoCapabilities().getSupportedWidths();
            Range<Integer> supportedHeights = decoder.capabilities.getVideoCapabilities().getSupportedHeights();
            if ((!supportedWidths.contains(Integer.valueOf(3840)) || !supportedHeights.contains(Integer.valueOf(2160)))
                    && !decoder.isVideoSizeAndRateSupportedV21(3840, 2160, 0.0)) {
                return supported;
            }
            return true;
        } catch (MediaCodecUtil.DecoderQueryException unused) {
            HamiVideoPlayer player = HamiApi.player;
            return false;
        }
    }

    /**
     * Treats getDuration as whole seconds, as isNearEnd does: a 125-second title gives 125000.
     */
    public final long getDurationMs() {
        return getDuration() * 1000L;
    }

    /**
     * Returns true only when a permission request was just issued: API 23 or newer, a local file
     * URI, and READ_EXTERNAL_STORAGE not yet granted. A false result lets the caller go on,
     * because the permission is either not needed or already held.
     */
    public final boolean ensureStoragePermission() {
        Uri uri = Uri.parse(this.mediaUrl);
        if (Util.SDK_INT < 23 || !Util.isLocalFileUri(uri)) {
            return false;
        }
        if (this.activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        this.activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
        return true;
    }

    /**
     * Closes the whole session in order. The watch record is written first, while mediaUrl and
     * watchStartTime still describe the session. The license renewal is stopped next, and then the
     * engine is released and the progress thread joined. Popups and the display listener go last.
     */
    public final void releasePlayer() {
        HamiVideoPlayer player = HamiApi.player;
        reportWatchTime();
        progressStop();
        stopAndCleanup();
        play();
        // Clearing running and then joining makes the caller wait until the progress thread has
        // left its loop, so the thread cannot read the player after it is released.
        ClockTicker progressThread = this.clockTicker;
        if (progressThread != null) {
            progressThread.running = false;
            try {
                progressThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.clockTicker = null;
        }
        // The check for state 6 makes a second releasePlayer a no-op here. Events 4 and 5 come
        // before and after release() and are sent only when logSink is set.
        if (this.exoPlayer != null && this.playerState != 6) {
            PlaybackCallback callback1 = this.logSink;
            if (callback1 != null) {
                callback1.onEvent(4, "", 0, 0);
            }
            release();
            PlaybackCallback callback2 = this.logSink;
            if (callback2 != null) {
                callback2.onEvent(5, "", 0, 0);
            }
            this.playerState = 6;
        }
        PopupWindow popup = this.popupWindow;
        if (popup != null) {
            popup.dismiss();
            this.popupWindow = null;
        }
        // Unregistering here balances the registration in preparePlayer; without it the listener
        // would keep a reference to this player after release.
        if (this.displayManager != null && this.displayListener != null) {
            this.displayManager.unregisterDisplayListener(this.displayListener);
            this.displayListener = null;
        }
    }

    /**
     * Only calls play(); it does nothing when there is no engine.
     */
    public final void resume() {
        HamiVideoPlayer player = HamiApi.player;
        play();
    }

    /**
     * Seeks to positionMs, truncated to whole seconds first: 12345 becomes 12000. It does
     * nothing when there is no engine.
     */
    public final void seekTo(long positionMs) {
        HamiVideoPlayer player = HamiApi.player;
        int targetMs = (int) (positionMs / 1000L) * 1000;
        if (this.exoPlayer != null) {
            // Stream type 3 compares a derived target with the engine's duration. For example,
            // durationMs 60000 and targetMs 12000 give 60 * 3 + 12000 = 12180. If that exceeds the
            // engine duration, the seek goes to the item's default position; otherwise it goes to
            // targetMs.
            if (getStreamType() == 3) {
                long comparedTarget = (int) (this.durationMs / 1000L) * 3 + targetMs;
                ExoPlayer engine = this.exoPlayer;
                // While an ad is playing, the comparison uses the ad's duration, not the
                // content's. An empty timeline yields the unset value, which is the smallest
                // long plus one. Every target is larger than that, so the seek always goes to the
                // default position.
                long duration = engine.getDuration();
                ExoPlayer engine2 = this.exoPlayer;
                if (comparedTarget > duration) {
                    engine2.seekTo(engine2.getCurrentMediaItemIndex(), C.TIME_UNSET);
                    return;
                }
                engine2.seekTo(engine2.getCurrentMediaItemIndex(), targetMs);
                return;
            }
            // Other stream types seek straight to the truncated target within the current media
            // item.
            ExoPlayer engine3 = this.exoPlayer;
            engine3.seekTo(engine3.getCurrentMediaItemIndex(), targetMs);
        }
    }

    /**
     * Sends one analytics event per 100-character chunk of the message. Every other field is cut
     * to 100 characters and uses "_" when empty, so no field is ever blank. message must not be null,
     * because its length is read below.
     */
    public final void reportError(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", "播放器訊息");
        // With no mediaUrl, both streamingHost and streamingPath become "_".
        String url = this.mediaUrl;
        int chunkStart = 0;
        if (url != null) {
            try {
                Uri uri = Uri.parse(url);
                String placeholder = "_";
                // A URI without a host, or with an empty one, gets "_"; a longer host is cut to
                // its first 100 characters.
                if (uri.getHost() == null || TextUtils.isEmpty(uri.getHost())) {
                    bundle.putString("streamingHost", placeholder);
                } else {
                    String host = uri.getHost();
                    if (host.length() > 100) {
                        host = host.substring(0, 100);
                    }
                    bundle.putString("streamingHost", host);
                }
                // The path follows the same rule as the host: "_" when missing or empty, otherwise
                // at most 100 characters.
                if (uri.getPath() == null || TextUtils.isEmpty(uri.getPath())) {
                    bundle.putString("streamingPath", placeholder);
                } else {
                    String path = uri.getPath();
                    if (path.length() > 100) {
                        path = path.substring(0, 100);
                    }
                    bundle.putString("streamingPath", path);
                }
            } catch (Exception unused) {
            }
        } else {
            bundle.putString("streamingHost", "_");
            bundle.putString("streamingPath", "_");
        }
        // The streaming address is cut to 100 characters in the same way.
        String address = NetworkInfo.getStreamingAddress();
        if (address.length() > 100) {
            address = address.substring(0, 100);
        }
        bundle.putString("streamingAddress", address);
        // LogSN is a Checksum of the login serial number joined with a fixed suffix. It is "_"
        // when there is no login, when the serial is null or empty, or when the checksum throws.
        LoginSession loginInfo = LoginPrefs.getLoginInfo(this.activity);
        String serialNo = loginInfo == null ? null : loginInfo.getSerialNo();
        if (serialNo == null) {
            bundle.putString("LogSN", "_");
        } else if ("".equals(serialNo)) {
            bundle.putString("LogSN", "_");
        } else {
            try {
                if (serialNo.length() > 0) {
                    bundle.putString("LogSN", Checksum.compute(serialNo.concat("ottscccontentauthorizationgetcontenturl")));
                } else {
                    bundle.putString("LogSN", "_");
                }
            } catch (Exception unused2) {
                bundle.putString("LogSN", "_");
            }
        }
        Context context = this.activity;
        StringBuilder dnsServers = new StringBuilder();
        try {
            // Collects the DNS servers of the active network, joined with "|". Any failure, such
            // as no active network, leaves the list empty, and the check below then turns it into
            // "_".
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (InetAddress inetAddress : connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork()).getDnsServers()) {
                try {
                    // InetAddress.toString() gives "hostname/address"; substring(1) drops the
                    // first character, which is the slash when the address has no host name.
                    String server = inetAddress.toString().substring(1);
                    if (dnsServers.length() != 0) {
                        dnsServers.append("|");
                    }
                    dnsServers.append(server);
                } catch (Exception unused3) {
                }
            }
        } catch (Exception unused4) {
            HamiVideoPlayer player = HamiApi.player;
        }
        if ("".equals(dnsServers.toString())) {
            dnsServers.append("_");
        }
        String dnsAddresses = dnsServers.toString();
        if (dnsAddresses.length() > 100) {
            dnsAddresses = dnsAddresses.substring(0, 100);
        }
        bundle.putString("dnsAddress", dnsAddresses);
        // The time stamp is taken once, so every chunk of the same message carries the same
        // errorTime.
        bundle.putString("errorTime", DateUtils.formatDate(new Date(System.currentTimeMillis()), 1));
        // An empty message is sent as a single "_" chunk, so at least one event goes out for every
        // call.
        if ("".equals(message)) {
            message = "_";
        }
        // the message is sent in chunks of at most 100 characters
        int chunkEnd;
        for (; chunkStart < message.length(); chunkStart = chunkEnd) {
            // A chunk runs from chunkStart to chunkEnd, and the last one takes the remainder. A
            // 250-character message gives the chunks 0-99, 100-199 and 200-249, so three events.
            chunkEnd = chunkStart + 100;
            bundle.putString("errorMessage", chunkEnd > message.length() ? message.substring(chunkStart) : message.substring(chunkStart, chunkEnd));
            LifecycleActivity owner = this.activity;
            // Each event gets its own copy of the bundle, so writing the next chunk into bundle
            // does not change events that are already queued. Each is posted 100 ms later on
            // HamiApi.eventHandler.
            HamiApi.eventHandler.postDelayed(new TaskRunnable3(5, owner, new Bundle(bundle)), 100L);
            try {
                // The sleep blocks the calling thread 100 ms per chunk: a 250-character message
                // keeps the caller about 300 ms.
                Thread.sleep(100L);
            } catch (Exception unused5) {
            }
        }
    }

    /**
     * Saves "start$now$watched$url" in epoch seconds: a start of 1000 and a now of 1090 give
     * "1000$1090$90$" followed by the URL.
     */
    public final void reportWatchTime() {
        try {
            if ((this.mediaUrl != null) & (this.watchStartTime > 0)) {
                long nowSec = System.currentTimeMillis() / 1000L;
                long watchedSec = nowSec - this.watchStartTime;
                HamiApi.savePlayingRecord(this.activity, this.watchStartTime + "$" + nowSec + "$" + watchedSec + "$" + this.mediaUrl);
            }
            // Resetting to 0 stops the same session from being recorded twice by a later release.
            // If savePlayingRecord throws, the catch skips this line and the session stays open.
            this.watchStartTime = 0L;
        } catch (Exception unused) {
        }
    }

    public final void selectSubtitle() {
        // videoTrackCount is read as the subtitle count and forced to 0 when there are no language
        // codes, so nothing is selected then.
        int count = this.videoTrackCount;
        if (count <= 0 || this.subtitleLanguages == null || this.subtitleLanguages[0] == null) {
            count = 0;
        }
        if (count > 0) {
            int index = this.selectedSubtitle;
            // The index must fall inside subtitleLanguages, there must be an engine, and the index
            // must be at most getTrackCount(3) or be the 255 default.
            if (index >= 0 && index < this.subtitleLanguages.length && this.exoPlayer != null
                    && (index <= getTrackCount(3) || index == 255)) {
                TrackSelectionParameters parameters = this.exoPlayer.getTrackSelectionParameters();
                // A valid trackGroups index overrides selection for that group's type with its one
                // track and re-enables the type, so a disabled text type turns back on.
                if (index < this.trackGroups.size() && index >= 0) {
                    TrackMetadata trackMetadata = (TrackMetadata) this.trackGroups.get(index);
                    androidx.media3.common.TrackGroup mediaGroup = trackMetadata.groupState.getMediaTrackGroup();
                    ExoPlayer engine = this.exoPlayer;
                    TrackSelectionParameters.Builder builder = parameters.buildUpon();
                    builder.setOverrideForType(new TrackSelectionOverride(mediaGroup, ImmutableList.of(trackMetadata.trackIndex)));
                    builder.setTrackTypeDisabled(mediaGroup.type, false);
                    engine.setTrackSelectionParameters(builder.build());
                    return;
                }
                // 255 drops the text overrides and re-enables text, which leaves the choice to the
                // engine's default selection.
                if (index == 255) {
                    ExoPlayer engine = this.exoPlayer;
                    TrackSelectionParameters.Builder builder = parameters.buildUpon();
                    builder.clearOverridesOfType(C.TRACK_TYPE_TEXT);
                    builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false);
                    engine.setTrackSelectionParameters(builder.build());
                }
            }
        }
    }

    /**
     * Lists the audio tracks (type-4 entries) for the channel player under
     * the title "語言設定". An empty track list shows a try-again message. Any exception is swallowed.
     */
    public final void showAudioTrackDialog(PlayerActivityCh playerActivityCh) {
        try {
            // rendererCount is used as the number of entries in trackTypes2, which copyTrackArrays
            // sizes to that count.
            int count = this.rendererCount;
            ArrayList tracks = new ArrayList<>();
            for (int trackIndex = 0; trackIndex < count; trackIndex++) {
                if (this.trackTypes2[trackIndex] == 4) {
                    // Each audio entry keeps its real track index next to its name, because the
                    // row index and track index differ once a non-audio entry is skipped.
                    tracks.add(new NameCount(getAudioTrackName(trackIndex, ""), trackIndex));
                }
            }
            // selectedTrackIndex is compared with row indexes below, and 255 means no track is
            // chosen yet.
            int selectedIndex = this.selectedTrackIndex;
            View dialogView = (LinearLayout) playerActivityCh.getLayoutInflater().inflate(hami.androidtv.R.layout.resolution_dialog, null);
            PopupWindow popup = new PopupWindow(dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            this.popupWindow = popup;
            TextView title = dialogView.findViewById(hami.androidtv.R.id.titleResolution);
            // A count of 0 shows the retry text and an empty list.
            if (count == 0) {
                title.setText("資料載入中\n請再試一次");
            } else {
                title.setText("語言設定");
            }
            ViewGroup rowList = (LinearLayout) dialogView.findViewById(hami.androidtv.R.id.resolutionLinear);
            RelativeLayout firstRow = null;
            for (int rowIndex = 0; rowIndex < tracks.size(); rowIndex++) {
                RelativeLayout row = (RelativeLayout) playerActivityCh.getLayoutInflater().inflate(hami.androidtv.R.layout.resolution_row1, null);
                row.setFocusable(true);
                if (rowIndex == 0) {
                    firstRow = row;
                }
                LinearLayout focusFrame = row.findViewById(hami.androidtv.R.id.focusResolution);
                ImageView radio = row.findViewById(hami.androidtv.R.id.radioResolution);
                ((TextView) row.findViewById(hami.androidtv.R.id.textResolution)).setText(((NameCount) tracks.get(rowIndex)).name);
                rowList.addView(row);
                // The row's tag is its position in tracks, and the key listener also gets that
                // list, so a key press can map the row back to a NameCount.
                row.setTag(Integer.valueOf(rowIndex));
                row.setOnFocusChangeListener(new FocusHighlighter(focusFrame, radio, 2));
                row.setOnKeyListener(new SelectionKeyListener(this, playerActivityCh, row, tracks, popup, 0));
                if (rowIndex == selectedIndex) {
                    row.requestFocus();
                } else if (selectedIndex == 255) {
                    firstRow.requestFocus();
                }
            }
            // The popup is centred on the root view.
            popup.showAtLocation((View) playerActivityCh.findViewById(hami.androidtv.R.id.root), Gravity.CENTER, 0, 0);
            // The listener is attached after the popup is shown; DismissListener mode 6 gets the
            // activity.
            popup.setOnDismissListener(new DismissListener(playerActivityCh, 6));
        } catch (Exception unused) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    /**
     * Builds the combined subtitle and audio popup for the content with id contentId. It reads the
     * current VOD's audioType and language list only when that VOD's contentId equals contentId. Any
     * exception is swallowed and no dialog appears.
     */
    public final void showAudioSubtitleDialog(PlayerActivityVod vod, String contentId) {
        // audioType stays "" unless the page's current VOD has this contentId; the "5.1" value
        // switches audio naming to channel counts.
        String audioType = "";
        try {
            VodInfo2 current = HamiActivity.instance.pageState.vodInfo;
            if (current != null && contentId.equals(current.contentId)) {
                audioType = HamiActivity.instance.pageState.vodInfo.audioType;
            }
        } catch (Exception unused) {
            HamiVideoPlayer player = HamiApi.player;
        }
        try {
            VodInfo2 current;
            // Languages are read only without an audioType: "cht, eng" splits on commas and trims
            // to ["cht", "eng"]. Any other case, or a failure, sets audioLanguages to null.
            if (audioType.isEmpty() && (current = HamiActivity.instance.pageState.vodInfo) != null && contentId.equals(current.contentId)) {
                this.audioLanguages = HamiActivity.instance.pageState.vodInfo.languages.split(",");
                for (int i = 0; i < this.audioLanguages.length; i++) {
                    this.audioLanguages[i] = this.audioLanguages[i].trim();
                }
            } else {
                this.audioLanguages = null;
            }
        } catch (Exception unused2) {
            HamiVideoPlayer player = HamiApi.player;
            this.audioLanguages = null;
        }
        try {
            View dialogView = (LinearLayout) vod.getLayoutInflater().inflate(hami.androidtv.R.layout.popup_audio_subtitle, null);
            PopupWindow popup = new PopupWindow(dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Stored so that releasePlayer can dismiss it; this replaces any earlier popup
            // reference.
            this.popupWindow = popup;
            // Same subtitle count rule as selectSubtitle: no language codes means no subtitle
            // section.
            int subtitleCount = this.videoTrackCount;
            if (subtitleCount <= 0 || this.subtitleLanguages == null || this.subtitleLanguages[0] == null) {
                subtitleCount = 0;
            }
            if (subtitleCount > 0) {
                // The divider shows only when both the subtitle section and the audio section
                // appear.
                if (this.rendererCount > 0) {
                    dialogView.findViewById(hami.androidtv.R.id.vlineView).setVisibility(View.VISIBLE);
                }
                dialogView.findViewById(hami.androidtv.R.id.subtitleLinearLayout).setVisibility(View.VISIBLE);
                ViewGroup subtitleList = (LinearLayout) dialogView.findViewById(hami.androidtv.R.id.subtitleLinear);
                String[] subtitleNames = new String[this.subtitleLanguages.length];
                // the extra last row turns subtitles off
                for (int subtitleIndex = 0; subtitleIndex <= this.subtitleLanguages.length; subtitleIndex++) {
                    RelativeLayout row = (RelativeLayout) vod.getLayoutInflater().inflate(hami.androidtv.R.layout.resolution_row1, null);
                    row.setFocusable(true);
                    LinearLayout focusFrame = row.findViewById(hami.androidtv.R.id.focusResolution);
                    View radio = (ImageView) row.findViewById(hami.androidtv.R.id.radioResolution);
                    TextView label = row.findViewById(hami.androidtv.R.id.textResolution);
                    if (subtitleIndex == this.subtitleLanguages.length) {
                        label.setText("無字幕");
                    } else {
                        String name = "無資料";
                        // Rows past videoTrackCount are named "未知"; a null code keeps "無資料".
                        if (subtitleIndex >= this.videoTrackCount) {
                            name = "未知";
                        } else {
                            String code = this.subtitleLanguages[subtitleIndex];
                            if (code != null) {
                                String displayName;
                                // "cht" and "chi" are fixed to "中文"; other codes use Locale's
                                // display language in the device locale, and an empty result keeps
                                // "無資料".
                                if (!code.equalsIgnoreCase("cht") && !code.equalsIgnoreCase("chi")) {
                                    displayName = new Locale(code).getDisplayLanguage();
                                } else {
                                    displayName = "中文";
                                }
                                if (displayName.length() != 0) {
                                    name = displayName;
                                }
                            }
                        }
                        subtitleNames[subtitleIndex] = name;
                        label.setText(name);
                    }
                    subtitleList.addView(row);
                    row.setTag(Integer.valueOf(subtitleIndex));
                    // Subtitle rows use focus mode 0 and the audio rows below use mode 1, so the
                    // listener can tell the two columns apart.
                    row.setOnFocusChangeListener(new FocusBackgroundListener2(focusFrame, 0));
                    // ResolutionKeyListener mode 0 handles subtitle rows; the row tag holds the
                    // subtitle index, including the "無字幕" index.
                    row.setOnKeyListener(new ResolutionKeyListener(this, vod, row, popup, 0));
                    // Only the row equal to selectedSubtitle gets the checked radio and focus; a
                    // selectedSubtitle past the list marks no row.
                    if (this.selectedSubtitle == subtitleIndex) {
                        radio.setBackgroundResource(hami.androidtv.R.drawable.radio_checked);
                        row.requestFocus();
                    }
                }
            }
            // The audio column shows when there is at least one entry, even if none of them has
            // type 4.
            if (this.rendererCount > 0) {
                dialogView.findViewById(hami.androidtv.R.id.audioLinearLayout).setVisibility(View.VISIBLE);
                ArrayList tracks = new ArrayList<>();
                for (int trackIndex = 0; trackIndex < this.rendererCount; trackIndex++) {
                    // Only entries whose type is 4 are listed as audio. The row index therefore
                    // does not have to equal the track index passed to NameCount.
                    if (this.trackTypes2[trackIndex] == 4) {
                        tracks.add(new NameCount(getAudioTrackName(trackIndex, audioType), trackIndex));
                    }
                }
                int selectedIndex = this.selectedTrackIndex;
                ViewGroup audioList = (LinearLayout) dialogView.findViewById(hami.androidtv.R.id.audioLinear);
                View firstAudioRow = null;
                for (int rowIndex = 0; rowIndex < tracks.size(); rowIndex++) {
                    RelativeLayout audioRow = (RelativeLayout) vod.getLayoutInflater().inflate(hami.androidtv.R.layout.resolution_row1, null);
                    audioRow.setFocusable(true);
                    if (rowIndex == 0) {
                        firstAudioRow = audioRow;
                    }
                    LinearLayout audioFocusFrame = audioRow.findViewById(hami.androidtv.R.id.focusResolution);
                    View audioRadio = (ImageView) audioRow.findViewById(hami.androidtv.R.id.radioResolution);
                    ((TextView) audioRow.findViewById(hami.androidtv.R.id.textResolution)).setText(((NameCount) tracks.get(rowIndex)).name);
                    audioList.addView(audioRow);
                    audioRow.setTag(Integer.valueOf(rowIndex));
                    audioRow.setOnFocusChangeListener(new FocusBackgroundListener2(audioFocusFrame, 1));
                    audioRow.setOnKeyListener(new SelectionKeyListener(this, vod, audioRow, tracks, popup, 1));
                    // The radio marks the row whose index equals selectedTrackIndex; with 255, row
                    // 0 is marked and focused instead.
                    if (rowIndex == selectedIndex) {
                        audioRadio.setBackgroundResource(hami.androidtv.R.drawable.radio_checked);
                        audioRow.requestFocus();
                    } else if (selectedIndex == 255 && rowIndex == 0) {
                        audioRadio.setBackgroundResource(hami.androidtv.R.drawable.radio_checked);
                        firstAudioRow.requestFocus();
                    }
                }
            }
            // The popup is centred on the VOD activity's root; no dismiss listener is set here,
            // unlike the other two popups.
            popup.showAtLocation((View) vod.findViewById(hami.androidtv.R.id.root), Gravity.CENTER, 0, 0);
        } catch (Exception unused3) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    public final void showPictureQualityDialog(LifecycleActivity activity) {
        try {
            // rendererIndex is the number of video resolutions; with the extra "自動" row, the list
            // has count + 1 rows.
            int count = this.rendererIndex;
            int rowCount = count + 1;
            String[] rowNames = new String[rowCount];
            // Row 0 is "自動", and rows from 1 on run in reverse. With count 3 the rows show
            // getResolutionName 0, 3, 2 and 1, that is "自動", then heights[2], heights[1] and
            // heights[0].
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                if (rowIndex == 0) {
                    rowNames[rowIndex] = getResolutionName(rowIndex);
                } else {
                    rowNames[rowIndex] = getResolutionName(count - rowIndex + 1);
                }
            }
            int selected;
            if (this.exoPlayer != null) {
                selected = getSelectedVideoIndex();
            } else {
                selected = 255;
            }
            // A selected video index s sits in row count - s: with count 3, s = 1 focuses row 2,
            // which shows getResolutionName(2), that is heights[1]. 255, or no engine, focuses row
            // 0.
            int focusIndex = selected == 255 ? 0 : count - selected;
            View dialogView = (LinearLayout) activity.getLayoutInflater().inflate(hami.androidtv.R.layout.resolution_dialog, null);
            PopupWindow popup = new PopupWindow(dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            this.popupWindow = popup;
            TextView title = dialogView.findViewById(hami.androidtv.R.id.titleResolution);
            if (count == 0) {
                title.setText("資料載入中\n請再試一次");
            } else {
                title.setText("畫質設定");
            }
            ViewGroup rowList = (LinearLayout) dialogView.findViewById(hami.androidtv.R.id.resolutionLinear);
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                RelativeLayout row = (RelativeLayout) activity.getLayoutInflater().inflate(hami.androidtv.R.layout.resolution_row1, null);
                row.setFocusable(true);
                LinearLayout focusFrame = row.findViewById(hami.androidtv.R.id.focusResolution);
                ImageView radio = row.findViewById(hami.androidtv.R.id.radioResolution);
                ((TextView) row.findViewById(hami.androidtv.R.id.textResolution)).setText(rowNames[rowIndex]);
                // The 2160P row shows an extra tip view.
                if (rowNames[rowIndex].equals("2160P")) {
                    row.findViewById(hami.androidtv.R.id.tip2160pText).setVisibility(View.VISIBLE);
                }
                rowList.addView(row);
                row.setOnFocusChangeListener(new FocusHighlighter(focusFrame, radio, 1));
                // Mode 2 of ResolutionKeyListener handles resolution rows; the row itself carries
                // no tag here.
                row.setOnKeyListener(new ResolutionKeyListener(this, activity, row, popup, 2));
                if (rowIndex == focusIndex) {
                    row.requestFocus();
                }
            }
            popup.showAtLocation((View) activity.findViewById(hami.androidtv.R.id.root), Gravity.CENTER, 0, 0);
            popup.setOnDismissListener(new DismissListener(activity, 6));
        } catch (Exception unused) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    /**
     * Does nothing without a mediaUrl, or when a storage permission request is issued, or when
     * DeviceSupport reports no support. Otherwise it builds and prepares an engine unless one
     * already exists. An existing engine in the download branch only gets its media items reset
     * and prepared again.
     */
    public final void preparePlayer(long startPositionMs, boolean useCache, boolean pauseOnStart) {
        this.useCache = useCache;
        this.pauseOnStart = pauseOnStart;
        HamiVideoPlayer player = HamiApi.player;
        String url = this.mediaUrl;
        if (url != null && !"".equals(url)) {
            this.startPositionMs = startPositionMs;
            if (!ensureStoragePermission() && !ensureStoragePermission() && DeviceSupport.isSupported()) {
                MediaCodecInfo aacDecoder;
                try {
                    // An AAC decoder is required: when none is found, or the query fails, nothing
                    // is prepared and playback never starts.
                    aacDecoder = MediaCodecUtil.getDecoderInfo("audio/mp4a-latm", false, false);
                } catch (MediaCodecUtil.DecoderQueryException e) {
                    e.printStackTrace();
                    aacDecoder = null;
                }
                if (aacDecoder != null) {
                    DeviceSupport.markSupported();
                    MediaCodecInfo mpeg2Decoder;
                    try {
                        mpeg2Decoder = MediaCodecUtil.getDecoderInfo("video/mpeg2", false, false);
                    } catch (MediaCodecUtil.DecoderQueryException e) {
                        e.printStackTrace();
                        mpeg2Decoder = null;
                    }
                    if (mpeg2Decoder != null) {
                        for (android.media.MediaCodecInfo.CodecProfileLevel level : mpeg2Decoder.getProfileLevels()) {
                            if (level.profile >= 1 && level.level >= 1) {
                                break;
                            }
                        }
                    }
                    try {
                        MediaCodecUtil.getDecoderInfo("audio/ac3", false, false);
                    } catch (MediaCodecUtil.DecoderQueryException e2) {
                        e2.printStackTrace();
                    }
                    try {
                        MediaCodecUtil.getDecoderInfo("audio/mpeg-L1", false, false);
                    } catch (MediaCodecUtil.DecoderQueryException e3) {
                        e3.printStackTrace();
                    }
                    try {
                        MediaCodecUtil.getDecoderInfo("audio/mpeg-L2", false, false);
                    } catch (MediaCodecUtil.DecoderQueryException e4) {
                        e4.printStackTrace();
                    }
                    try {
                        MediaCodecUtil.getDecoderInfo("audio/mpeg", false, false);
                    } catch (MediaCodecUtil.DecoderQueryException e5) {
                        e5.printStackTrace();
                    }
                    // defaultLicense decides the DRM mode: a non-null license gives mode 1 with
                    // that license, and a null one gives mode 0 and an empty license.
                    String str = this.defaultLicense;
                    if (str != null) {
                        this.drmType = 1;
                        this.drmLicense = str;
                    } else {
                        this.drmType = 0;
                        this.drmLicense = "";
                    }
                    // read the Widevine security level of this device
                    String securityLevel = null;
                    try {
                        UUID widevine = C.WIDEVINE_UUID;
                        // Opens a Widevine MediaDrm only to read properties, and releases it right
                        // after. If the device has no Widevine or a read fails, securityLevel
                        // stays null and isL1 keeps its value.
                        MediaDrm mediaDrm = new MediaDrm(widevine);
                        mediaDrm.getPropertyString("vendor");
                        mediaDrm.getPropertyString("version");
                        mediaDrm.getPropertyString("description");
                        mediaDrm.getPropertyString("algorithms");
                        securityLevel = mediaDrm.getPropertyString("securityLevel");
                        try {
                            mediaDrm.release();
                        } catch (Exception unused) {
                            HamiVideoPlayer current = HamiApi.player;
                        }
                    } catch (Exception unused2) {
                        HamiVideoPlayer current = HamiApi.player;
                    }
                    if (securityLevel != null && securityLevel.equalsIgnoreCase("L1")) {
                        this.isL1 = true;
                    }
                    if (!this.isL1 && !this.pauseOnStart) {
                        boolean cachedFlag = this.useCache;
                    }
                    Context host = this.activity;
                    if (host != null) {
                        // The old listener is removed before a new one is registered, so repeated
                        // prepares do not stack listeners; the new Handler delivers on the calling
                        // thread's looper.
                        if (this.displayManager != null && this.displayListener != null) {
                            this.displayManager.unregisterDisplayListener(this.displayListener);
                        }
                        (this.displayManager = (DisplayManager) host.getSystemService(Context.DISPLAY_SERVICE))
                                .registerDisplayListener(this.displayListener = new DisplayChangeListener(this, this.displayManager), new Handler());
                    }
                    // A fresh bridge per prepare; the play, pause and release events go through
                    // it.
                    this.logSink = new PlayerEventBridge(this, 9);
                    this.preferredResolution = 255;
                    String model = Build.MODEL;
                    // Upper-cased model names containing "MOD" together with "504" or "505B" set
                    // the inherited legacyDevice flag.
                    if (model.toUpperCase().contains("MOD")
                            && (model.toUpperCase().contains("504") || model.toUpperCase().contains("505B"))) {
                        this.legacyDevice = true;
                    }
                    String urlToPlay = this.mediaUrl;
                    int resolution = this.preferredResolution;
                    int mode = this.drmType;
                    boolean cached = this.preferCache;
                    String license = this.drmLicense;
                    long position = this.startPositionMs;
                    String key = this.cacheKey;
                    VideoView view = this.videoView;
                    SubtitleView subtitles = this.subtitleView2;
                    if (subtitles == null) {
                        subtitles = null;
                    }
                    boolean supported = DeviceSupport.isSupported();
                    DeviceSupport.markSupported();
                    if (supported) {
                        LifecycleActivity owner = this.context;
                        // The engine is set up only with a context, a URL, drmType 0 to 2, a
                        // resolution of at least 0 and a video view; otherwise the method ends
                        // without a player.
                        if (owner != null && (urlToPlay != null && mode >= 0 && mode <= 2 && resolution >= 0 && view != null)) {
                            this.offline = false;
                            this.contentKey = key;
                            // The download store answers hasVideoId for the offline check below.
                            this.cacheStore = VideoInfoDbHelper.getInstance(owner);
                            this.streamUrl = urlToPlay;
                            this.surfaceView = view;
                            if (subtitles != null) {
                                this.subtitleView = subtitles;
                                // Applies the user's caption style and text size to the given
                                // subtitle view.
                                subtitles.setUserDefaultStyle();
                                this.subtitleView.setUserDefaultTextSize();
                            }
                            boolean isOffline = this.offline;
                            Context appOwner = this.context;
                            if (!isOffline) {
                                CacheDataSource.Factory onlineFactory;
                                // Both data source factories are process-wide singletons, created
                                // lazily under the class lock. The first caller's application
                                // context is the one that stays in use for every later player.
                                // They read through the download cache and fall back to the
                                // network.
                                synchronized (PlayerNetwork.class) {
                                    onlineFactory = PlayerNetwork.defaultFactory;
                                    if (onlineFactory == null) {
                                        Context applicationContext = appOwner.getApplicationContext();
                                        DefaultDataSource.Factory storage = new DefaultDataSource.Factory(applicationContext, PlayerNetwork.getHttpStack(applicationContext));
                                        onlineFactory = new CacheDataSource.Factory();
                                        onlineFactory.setCache(PlayerNetwork.getDownloadCache(applicationContext));
                                        onlineFactory.setUpstreamDataSourceFactory(storage);
                                        onlineFactory.setCacheWriteDataSinkFactory(null);
                                        onlineFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                                        PlayerNetwork.defaultFactory = onlineFactory;
                                    }
                                }
                                this.dataSourceFactory = onlineFactory;
                            } else {
                                CacheDataSource.Factory offlineFactory;
                                synchronized (PlayerNetwork.class) {
                                    offlineFactory = PlayerNetwork.offlineFactory;
                                    if (offlineFactory == null) {
                                        Context applicationContext = appOwner.getApplicationContext();
                                        DefaultDataSource.Factory storage = new DefaultDataSource.Factory(applicationContext, PlayerNetwork.getHttpStack(applicationContext));
                                        if (PlayerNetwork.settings == null) {
                                            PlayerNetwork.settings = VideoInfoDbHelper.getInstance(applicationContext);
                                        }
                                        offlineFactory = new CacheDataSource.Factory();
                                        offlineFactory.setCache(PlayerNetwork.getDownloadCache(applicationContext));
                                        offlineFactory.setUpstreamDataSourceFactory(storage);
                                        // Only the offline variant writes what it reads into the
                                        // download cache. The online variant never writes.
                                        offlineFactory.setCacheWriteDataSinkFactory(
                                                new CacheDataSink.Factory().setCache(PlayerNetwork.getDownloadCache(applicationContext)));
                                        offlineFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                                        PlayerNetwork.offlineFactory = offlineFactory;
                                    }
                                }
                                this.dataSourceFactory = offlineFactory;
                            }
                            // These inherited fields are what the branches below read: drmMode
                            // chooses the ClearKey path, and cacheEnabled chooses the download
                            // path.
                            this.drmMode = mode;
                            this.licenseUri = license;
                            this.cacheEnabled = cached;
                            urlToPlay.toLowerCase().contains("://");
                            // Every prepare starts with playWhenReady on and no media item index,
                            // so the position logic below never seeks by index.
                            this.playWhenReady = true;
                            this.currentMediaItemIndex = -1;
                            this.currentPositionMs = C.TIME_UNSET;
                            // Only a positive start position is used; 0 or less starts at the
                            // item's default position.
                            if (position > 0L) {
                                this.currentPositionMs = position;
                                this.hasStartPosition = true;
                            }
                            // The old progress thread is only told to stop, not joined, before its
                            // replacement starts.
                            if (this.clockTicker != null) {
                                this.clockTicker.running = false;
                            }
                            (this.clockTicker = new ClockTicker(this)).start();
                            String[] speeds = this.speedOptions = this.activity.getResources().getStringArray(hami.androidtv.R.array.video_speed);
                            if (this.speedIndex == 255) {
                                this.speedIndex = Arrays.asList(speeds).indexOf("1");
                            }
                            Integer ethernet = C.NETWORK_TYPE_ETHERNET;
                            Integer network5gSa = C.NETWORK_TYPE_5G_SA;
                            Integer network5gNsa = C.NETWORK_TYPE_5G_NSA;
                            Integer network4g = C.NETWORK_TYPE_4G;
                            Integer network3g = C.NETWORK_TYPE_3G;
                            Integer network2g = C.NETWORK_TYPE_2G;
                            // Only the unknown network type gets a concrete starting estimate of
                            // 1,000,000. All other network types are left at the unset time value,
                            // so the estimator has no fixed start for them.
                            Long defaultBitrate = 1000000L;
                            Long unsetBitrate = C.TIME_UNSET;
                            Integer unknownNetwork = C.NETWORK_TYPE_UNKNOWN;
                            int currentMode = this.drmMode;
                            Integer wifi = C.NETWORK_TYPE_WIFI;
                            LifecycleActivity builderOwner = this.context;
                            HashMap bitrates = new HashMap<>(8);
                            bitrates.put(unknownNetwork, defaultBitrate);
                            bitrates.put(wifi, unsetBitrate);
                            bitrates.put(network2g, unsetBitrate);
                            bitrates.put(network3g, unsetBitrate);
                            bitrates.put(network4g, unsetBitrate);
                            bitrates.put(network5gNsa, unsetBitrate);
                            bitrates.put(network5gSa, unsetBitrate);
                            bitrates.put(ethernet, unsetBitrate);
                            // drmMode 2 builds a ClearKey DASH engine, and only when no engine
                            // exists yet.
                            if (currentMode == 2) {
                                if (this.exoPlayer == null) {
                                    this.trackParameters = new TrackSelectionParameters.Builder(builderOwner).build();
                                    ArrayList items = new ArrayList<>();
                                    this.mediaItemList = items;
                                    Uri uri = Uri.parse(this.streamUrl);
                                    MediaItem.Builder itemBuilder = new MediaItem.Builder();
                                    // The MIME type comes from the URI's inferred content type
                                    // (DASH, HLS or SmoothStreaming), and it is null for other
                                    // URIs.
                                    String mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri));
                                    itemBuilder.setUri(uri);
                                    itemBuilder.setMimeType(mimeType);
                                    MediaItem entry;
                                    if (this.drmMode == 1) {
                                        UUID uuid = Util.getDrmUuid("widevine");
                                        if (uuid == null) {
                                            entry = null;
                                        } else {
                                            itemBuilder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(uuid).setLicenseUri(this.licenseUri).build());
                                            entry = itemBuilder.build();
                                        }
                                    } else {
                                        entry = itemBuilder.build();
                                    }
                                    items.add(entry);
                                    (this.exoPlayer = buildEngine(builderOwner, bitrates)).setTrackSelectionParameters(this.trackParameters);
                                    this.exoPlayer.addListener(new PlayerEventListener2(this));
                                    this.exoPlayer.addAnalyticsListener(new EventLogger());
                                    this.exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
                                    // In this path the DASH source's DRM is fed from this fixed
                                    // JSON key set through a local callback, not from
                                    // licenseUrl. licenseUrl is not read in this branch.
                                    byte[] keyJson = "{\"keys\":[{\"kty\":\"oct\",\"k\":\"<CLEARKEY_KEY>\",\"kid\":\"iDzq3unzOljLJHeONyoK7g\"}],\"type\":\"temporary\"}"
                                            .getBytes();
                                    LocalMediaDrmCallback keyCallback = new LocalMediaDrmCallback(keyJson);
                                    // The session manager uses the ClearKey scheme with the
                                    // framework MediaDrm, and its keys come from keyCallback, not
                                    // from a license server.
                                    DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder()
                                            .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER).build(keyCallback);
                                    Uri dashUri = Uri.parse(this.streamUrl);
                                    // The DASH source reads over a plain DefaultHttpDataSource,
                                    // not over dataSourceFactory, so this path does not read
                                    // through the download cache.
                                    DashMediaSource.Factory factory = new DashMediaSource.Factory(new DefaultHttpDataSource.Factory());
                                    factory.setDrmSessionManagerProvider(mediaItem -> drmSessionManager);
                                    // The item has no DRM config of its own; the session
                                    // manager above decrypts it.
                                    MediaSource source = factory.createMediaSource(new MediaItem.Builder().setUri(dashUri).build());
                                    this.exoPlayer.setMediaSources(Collections.singletonList(source));
                                    // Video goes to the VideoView's surface holder.
                                    this.exoPlayer.setVideoSurfaceHolder(this.surfaceView.getHolder());
                                    this.exoPlayer.setPlayWhenReady(true);
                                    this.exoPlayer.prepare();
                                    this.exoPlayer.setPlayWhenReady(true);
                                }
                            } else {
                                cacheBlock:
                                {
                                    if (this.cacheEnabled) {
                                        Uri uri = Uri.parse(this.streamUrl);
                                        // The download branch needs a contentKey, a licenseUri and
                                        // a DASH URI (content type 0); otherwise it builds
                                        // nothing.
                                        if (this.contentKey != null && uri != null && this.licenseUri != null && Util.inferContentType(uri) == 0) {
                                            if (this.exoPlayer == null) {
                                                updateTrackParameters();
                                                String storedKey = this.contentKey;
                                                if (storedKey != null) {
                                                    VideoInfoDbHelper store = this.cacheStore;
                                                    // A downloaded title is refused while the device is
                                                    // offline or the network is unreachable. The state
                                                    // becomes 6, event -1 is reported, and no engine is
                                                    // built.
                                                    if (store != null && store.hasVideoId(storedKey)
                                                            && (!Dimens.isConnected(builderOwner) || !Dimens.isReachable(builderOwner))) {
                                                        this.playerState = 6;
                                                        PlaybackCallback callback1 = this.logSink;
                                                        if (callback1 != null) {
                                                            callback1.onEvent(-1, "", 0, 0);
                                                        }
                                                        break cacheBlock;
                                                    }
                                                }
                                                Intent intent = new Intent();
                                                // The intent carries the MIME type and the playback
                                                // extras, and getMediaItems turns it into the item
                                                // list; an empty list leaves no engine.
                                                intent.putExtra("mime_type", Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(this.streamUrl))));
                                                putPlaybackExtras(intent);
                                                if ((this.mediaItemList = getMediaItems(intent)).isEmpty()) {
                                                    break cacheBlock;
                                                }
                                                (this.exoPlayer = buildEngine(builderOwner, bitrates)).addAnalyticsListener(new EventLogger("ErrorLogger"));
                                                // On "MOD503" models an audio capability receiver is
                                                // created. It is registered after setup and
                                                // unregistered in stopAndCleanup, both behind the
                                                // same model check.
                                                if (model.toUpperCase().contains("MOD503")) {
                                                    this.audioReceiver = new AudioCapabilitiesReceiver(builderOwner, capabilities -> { });
                                                }
                                                this.exoPlayer.setTrackSelectionParameters(this.trackParameters);
                                                this.exoPlayer.addListener(new PlayerEventListener2(this));
                                                this.exoPlayer.addAnalyticsListener(new EventLogger());
                                                this.exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
                                                this.exoPlayer.setVideoSurfaceHolder(this.surfaceView.getHolder());
                                            }
                                            this.exoPlayer.setPlayWhenReady(this.playWhenReady);
                                            // The downloaded stream plays from the cache through
                                            // the same media items.
                                            this.exoPlayer.setMediaItems(this.mediaItemList, !this.hasStartPosition);
                                            this.exoPlayer.prepare();
                                        }
                                    } else if (this.exoPlayer == null) {
                                        updateTrackParameters();
                                        String storedKey = this.contentKey;
                                        VideoInfoDbHelper store;
                                        if (storedKey != null && (store = this.cacheStore) != null && store.hasVideoId(storedKey)
                                                && (!Dimens.isConnected(builderOwner) || !Dimens.isReachable(builderOwner))) {
                                            this.playerState = 6;
                                            PlaybackCallback callback1 = this.logSink;
                                            if (callback1 != null) {
                                                callback1.onEvent(-1, "", 0, 0);
                                            }
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra("mime_type", Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(this.streamUrl))));
                                            putPlaybackExtras(intent);
                                            if (!(this.mediaItemList = getMediaItems(intent)).isEmpty()) {
                                                this.exoPlayer = buildEngine(builderOwner, bitrates);
                                                if (model.toUpperCase().contains("MOD503")) {
                                                    this.audioReceiver = new AudioCapabilitiesReceiver(builderOwner, capabilities -> { });
                                                }
                                                this.exoPlayer.setTrackSelectionParameters(this.trackParameters);
                                                this.exoPlayer.addListener(new PlayerEventListener2(this));
                                                this.exoPlayer.addAnalyticsListener(new EventLogger());
                                                this.exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
                                                this.exoPlayer.setPlayWhenReady(this.playWhenReady);
                                                this.exoPlayer.setVideoSurfaceHolder(this.surfaceView.getHolder());
                                                // currentMediaItemIndex is set to -1 earlier in this
                                                // method, so a prepare from here takes one of the
                                                // branches below, which do not seek by index.
                                                int index = this.currentMediaItemIndex;
                                                int hasIndex;
                                                if (index != -1) {
                                                    hasIndex = 1;
                                                } else {
                                                    hasIndex = 0;
                                                }
                                                if (hasIndex != 0) {
                                                    this.exoPlayer.seekTo(index, this.currentPositionMs);
                                                    this.exoPlayer.setMediaItems(this.mediaItemList, false);
                                                } else {
                                                    boolean hasPosition = this.hasStartPosition;
                                                    ExoPlayer engine = this.exoPlayer;
                                                    // With a start position, the seek happens before the
                                                    // media is set, and the media list keeps that
                                                    // position. Without one the list starts at the first
                                                    // item's default position.
                                                    if (hasPosition) {
                                                        long startAt = this.currentPositionMs;
                                                        engine.seekTo(engine.getCurrentMediaItemIndex(), startAt);
                                                        engine.setMediaItems(this.mediaItemList, false);
                                                    } else {
                                                        engine.setMediaItems(this.mediaItemList, true);
                                                    }
                                                }
                                                this.exoPlayer.prepare();
                                            }
                                        }
                                    }
                                }
                                // Registration happens after the block, even when it was left by a
                                // break, and only if a receiver exists.
                                if (model.toUpperCase().contains("MOD503")) {
                                    AudioCapabilitiesReceiver receiver = this.audioReceiver;
                                    if (receiver != null) {
                                        receiver.register();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The engine as every prepare path builds it: a bandwidth meter seeded with the given
     * estimates (unset values are skipped), media sources over dataSourceFactory, and the
     * renderers of configureLoader.
     */
    public final ExoPlayer buildEngine(LifecycleActivity owner, HashMap bitrates) {
        Context appContext = owner.getApplicationContext();
        DefaultBandwidthMeter.Builder meterBuilder = new DefaultBandwidthMeter.Builder(appContext);
        // Entries whose value is TIME_UNSET are skipped. With the map from preparePlayer, only the
        // unknown network type gets a start estimate of 1,000,000.
        for (Object entry : bitrates.entrySet()) {
            java.util.Map.Entry estimate = (java.util.Map.Entry) entry;
            if ((Long) estimate.getValue() != C.TIME_UNSET) {
                meterBuilder.setInitialBitrateEstimate((Integer) estimate.getKey(), (Long) estimate.getValue());
            }
        }
        // The meter is stored, so it can be read after the engine is built.
        this.bandwidthMeter = meterBuilder.build();
        ExoPlayer.Builder engineBuilder = new ExoPlayer.Builder(owner);
        engineBuilder.setBandwidthMeter(this.bandwidthMeter);
        // dataSourceFactory must be set before this call; preparePlayer sets it before any engine
        // is built.
        engineBuilder.setMediaSourceFactory(new DefaultMediaSourceFactory(this.dataSourceFactory));
        configureLoader(engineBuilder);
        return engineBuilder.build();
    }

    /**
     * Does something only while the renewer is active. The pending renew task is removed, the
     * renewer is marked inactive, and a "release" call is sent for its license id. A second call
     * does nothing, because active is already false.
     */
    public final void progressStop() {
        LicenseRenewer timer = this.licenseRenewer;
        if (timer != null && timer.active) {
            HamiApi.mainHandler.removeCallbacks(timer.renewTask);
            timer.active = false;
            LifecycleActivity owner = timer.activity;
            String contentId = timer.license;
            HamiApi.consumeRenewal(timer, new TypedWrapper(timer, 26), owner, contentId, "release");
        }
    }

    /**
     * With an engine it stops playback, reports event 3 and sets state 4; without one nothing
     * changes.
     */
    public final void pause() {
        HamiVideoPlayer player = HamiApi.player;
        ExoPlayer engine = this.exoPlayer;
        if (engine != null) {
            engine.setPlayWhenReady(false);
            PlaybackCallback callback1 = this.logSink;
            if (callback1 != null) {
                callback1.onEvent(3, "", 0, 0);
            }
            this.playerState = 4;
        }
    }

    /**
     * Snapshots the first rendererCount entries of the inherited label, channel, bitrate and
     * support arrays, so those arrays must hold at least that many entries. With no tracks,
     * audioChannels becomes null and trackTypes2 keeps its old value.
     */
    public final void copyTrackArrays() {
        int count = this.rendererCount;
        this.audioTrackCount = count;
        this.audioChannels = null;
        if (count > 0) {
            int[] channels = this.audioChannels = new int[count];
            String[] strArr = new String[count];
            int[] iArr = new int[count];
            int[] types = this.trackTypes2 = new int[count];
            System.arraycopy(this.labels, 0, strArr, 0, count);
            System.arraycopy(this.audioChannelCounts, 0, channels, 0, this.rendererCount);
            System.arraycopy(this.audioBitrates, 0, iArr, 0, this.rendererCount);
            System.arraycopy(this.audioTrackSupport, 0, types, 0, this.rendererCount);
        }
    }

    /**
     * resolutionHeights is replaced even when a source array is null. It then holds only zeros, so
     * each row reads "0P".
     */
    public final void copyResolutionArrays() {
        int count = this.rendererIndex;
        this.resolutionCount = count;
        int[] widthsCopy = new int[count];
        int[] heights = this.resolutionHeights = new int[count];
        int[] otherIdsCopy = new int[count];
        int[] widths = this.videoWidths;
        if (widths != null && this.videoHeights != null && this.otherRendererIds != null) {
            System.arraycopy(widths, 0, widthsCopy, 0, count);
            System.arraycopy(this.videoHeights, 0, heights, 0, this.rendererIndex);
            System.arraycopy(this.otherRendererIds, 0, otherIdsCopy, 0, this.rendererIndex);
        }
    }

    /**
     * True within 3 seconds of the end: with a duration of 120, position 117 is near the end and
     * 116 is not; a duration of 0 is never near the end.
     */
    public final boolean isNearEnd() {
        return getDuration() > 0L && getPositionSec() + 3L >= getDuration();
    }

    /**
     * Adds positionOffset to the engine position and truncates to whole seconds: 12999 ms gives
     * 12, and no engine gives 0.
     */
    public final long getPositionSec() {
        ExoPlayer engine = this.exoPlayer;
        if (engine == null) {
            return 0L;
        }
        long offsetMs = this.positionOffset;
        return (engine.getCurrentPosition() + offsetMs) / 1000L;
    }

    /**
     * State 1 (idle, for example after an error) prepares again; state 4 (ended) seeks to the
     * current item's default position so playback restarts. Event 2 and state 3 follow in every
     * case with an engine.
     */
    public final void play() {
        ExoPlayer engine = this.exoPlayer;
        if (engine != null) {
            int state = engine.getPlaybackState();
            if (state == 1) {
                this.exoPlayer.prepare();
            } else if (state == 4) {
                ExoPlayer engine2 = this.exoPlayer;
                engine2.seekTo(engine2.getCurrentMediaItemIndex(), C.TIME_UNSET);
            }
            this.exoPlayer.setPlayWhenReady(true);
            PlaybackCallback callback1 = this.logSink;
            if (callback1 != null) {
                callback1.onEvent(2, "", 0, 0);
            }
            this.playerState = 3;
        }
    }

    /**
     * Unregisters the receiver under the same MOD503 check that preparePlayer uses to register it,
     * then releases the engine.
     */
    public final void stopAndCleanup() {
        if (Build.MODEL.toUpperCase().contains("MOD503")) {
            AudioCapabilitiesReceiver receiver = this.audioReceiver;
            if (receiver != null) {
                receiver.unregister();
            }
        }
        release();
    }

    /** Releases the video view's surface (HamiApi does so on API 23 and below). */
    public final void releaseSurface() {
        if (this.videoView != null) {
            this.videoView.getHolder().getSurface().release();
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        // Called through DisplayRateTracker when the default display changes.
        refreshDisplays();
    }

    /**
     * Looks up the display manager again from the activity and goes through its displays; nothing
     * happens without an activity.
     */
    public final void refreshDisplays() {
        Context host = this.activity;
        if (host != null) {
            for (Display display : (this.displayManager = (DisplayManager) host.getSystemService(Context.DISPLAY_SERVICE)).getDisplays()) {
            }
        }
    }

    /**
     * Returns "未知" for an index past the audio track count. audioType "5.1" labels by channel
     * count (1 mono, 2 stereo, 6 or 7 5.1, 8 7.1), prefixed with the current VOD's languages. All
     * other cases use main/secondary/ordinal names. audioType must be non-null.
     */
    public final String getAudioTrackName(int trackIndex, String audioType) {
        if (trackIndex >= this.audioTrackCount) {
            return "未知";
        }
        // The channel naming also needs audioChannels to reach trackIndex. Channel count 6 gives
        // the VOD's languages followed by " - 5.1 環繞音效", and a null language list becomes "".
        if (audioType.equals("5.1") && this.audioChannels.length > trackIndex) {
            switch (this.audioChannels[trackIndex]) {
                case 1:
                    audioType = "單聲道";
                    break;
                case 2:
                    audioType = "立體聲";
                    break;
                case 6:
                case 7:
                    audioType = "5.1 環繞音效";
                    break;
                case 8:
                    audioType = "7.1 環繞音效";
                    break;
                default:
                    audioType = "其它";
                    break;
            }
            return Objects.toString(HamiActivity.instance.pageState.vodInfo.languages, "") + " - " + audioType;
        } else if (this.audioLanguages != null) {
            // Index 0 is "主聲道", 1 is "副聲道", and 2 gives "第2副聲道".
            if (trackIndex != 0) {
                return trackIndex != 1 ? "第" + trackIndex + "副聲道" : "副聲道";
            }
            return "主聲道";
        } else if (trackIndex != 0) {
            return trackIndex != 1 ? "第" + trackIndex + "副聲道" : "副聲道";
        } else {
            return "主聲道";
        }
    }

    /**
     * Row 0 is "自動", and row i shows resolutionHeights[i - 1] with "P": heights {360, 720, 1080}
     * give "1080P" for 3 and "未知" for 4.
     */
    public final String getResolutionName(int index) {
        if (index == 0) {
            return "自動";
        }
        if (index - 1 >= this.resolutionCount) {
            return "未知";
        }
        String label = new StringBuilder().append(this.resolutionHeights[index - 1]).append("P").toString();
        if (label.length() == 0) {
            return "無資料";
        }
        return label;
    }

    /**
     * Re-arms the buffering and network hints of both player activities, as their onResume does,
     * and drops their pending hint callbacks before switching tracks.
     */
    public final void resetAndSelect(int resolutionIndex) {
        PlayerActivityCh.hintShown = true;
        PlayerActivityCh.channelListLoaded = true;
        PlayerActivityCh.epgLoaded = true;
        PlayerActivityCh.staticHandler.removeCallbacksAndMessages(null);
        PlayerActivityVod.allowAutoHide = true;
        PlayerActivityVod.allowRefresh = true;
        PlayerActivityVod.allowVolumeHint = true;
        PlayerActivityVod.staticHandler.removeCallbacksAndMessages(null);
        // Every resolution selection in this class is preceded by setting pendingSelection to
        // Integer.MAX_VALUE.
        this.pendingSelection = Integer.MAX_VALUE;
        selectVideoTrack(resolutionIndex);
    }

    /**
     * Applies the saved "resolution" height only inside a player activity. A value of -1, no saved
     * value, or another activity selects automatic (255). When resolutionHeights is null, nothing
     * is selected.
     */
    public final void applySavedResolution() {
        LifecycleActivity owner = this.activity;
        int index = 0;
        boolean isPlayer = (owner instanceof PlayerActivityVod) || (owner instanceof PlayerActivityCh) || (owner instanceof PlayerActivitySp);
        if (Prefs.hasValue(owner, "resolution")) {
            Context context1 = this.activity;
            if (Prefs.preferences == null) {
                Prefs.init(context1.getApplicationContext());
            }
            // Prefs.preferences is initialised lazily before each read, because the earlier has() check
            // does not guarantee it exists.
            if (Prefs.preferences.getInt("resolution", 0) > -1 && isPlayer) {
                Context context2 = this.activity;
                if (Prefs.preferences == null) {
                    Prefs.init(context2.getApplicationContext());
                }
                int saved = Prefs.preferences.getInt("resolution", 0);
                Integer savedHeight = saved;
                if (this.resolutionHeights != null) {
                    boolean found = false;
                    int matchIndex = 255;
                    // Looks for an exact height match and keeps the last one: a saved 720 with
                    // heights {360, 720, 1080} gives index 1.
                    while (true) {
                        int[] heights = this.resolutionHeights;
                        if (index >= heights.length) {
                            break;
                        }
                        if (heights[index] == saved) {
                            found = true;
                            matchIndex = index;
                        }
                        index++;
                    }
                    // An unsupported height shows a toast, switches to automatic and saves -1. The
                    // next call then goes straight to automatic without the toast.
                    if (!found) {
                        ToastHelper.makeText(1, this.activity, String.format("不支援您設定%dP畫質, 已切換為「自動」", savedHeight)).show();
                        this.pendingSelection = Integer.MAX_VALUE;
                        selectVideoTrack(255);
                        Prefs.set(this.activity, "resolution", -1);
                        return;
                    }
                    this.pendingSelection = Integer.MAX_VALUE;
                    selectVideoTrack(matchIndex);
                    return;
                }
                return;
            }
        }
        this.pendingSelection = Integer.MAX_VALUE;
        selectVideoTrack(255);
    }

    /**
     * Whole seconds times 1000, so the sub-second part is lost: 12999 ms becomes 12000.
     */
    public final long getPositionMillis() {
        long positionMs = getPositionSec() * 1000L;
        HamiVideoPlayer player = HamiApi.player;
        return positionMs;
    }

    public final String getDrmLicenseUrl(ContentUrl content) {
        try {
            // Takes the first DrmInfo whose type equals the content's encrypt type, and returns ""
            // when none matches.
            Iterator<DrmInfo> iterator = content.getDrmInfo().iterator();
            DrmInfo drmInfo;
            String drmType;
            do {
                if (!iterator.hasNext()) {
                    return "";
                }
                drmInfo = iterator.next();
                drmType = drmInfo.getDrmType();
            } while (!drmType.equals(content.getEncryptInfo().getType()));
            // "wv" uses the license server URL with a deviceId query parameter.
            if (drmType.equals("wv")) {
                return drmInfo.getDrmLicenseServerInfo().getUrl() + "?deviceId=" + drmInfo.getDrmDeviceId();
            }
            // "chtmrwv" builds a URL through ApiRequests.buildUrl with sessionId, deviceOs, the
            // license token and chsm, in that order. chsm is the MD5 of sessionId, deviceOs and a
            // fixed suffix joined together.
            if (drmType.equals("chtmrwv")) {
                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                String h = LoginPrefs.getSessionId(this.activity);
                linkedHashMap.put("sessionId", h);
                String q = ApiRequests.getDeviceOs();
                linkedHashMap.put("deviceOs", q);
                linkedHashMap.put("token", drmInfo.getDrmDeviceLicense());
                String str2 = h + q + "<DRM_CHECKSUM_SALT>";
                MessageDigest instance = MessageDigest.getInstance("MD5");
                instance.reset();
                instance.update(str2.getBytes());
                byte[] digest = instance.digest();
                // lower-case hex encoding of the digest
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // Each byte gives two characters: first the high nibble, then the low one. 0
                    // to 9 map to '0' to '9' and 10 to 15 map to 'a' to 'f', so 0xA5 becomes "a5".
                    int i = (b >>> 4) & 15;
                    int i2 = 0;
                    while (true) {
                        sb.append((char) ((i < 0 || i > 9) ? (i - 10) + 97 : i + 48));
                        i = b & 15;
                        int i3 = i2 + 1;
                        // The loop runs twice per byte, once with i2 0 and once with i2 1, so the
                        // result has two characters per digest byte.
                        if (i2 >= 1) {
                            break;
                        }
                        i2 = i3;
                    }
                }
                linkedHashMap.put("chsm", sb.toString());
                return ApiRequests.buildUrl(drmInfo.getDrmLicenseServerInfo().getUrl(), linkedHashMap);
            }
            // Any other matching DRM type gives "", and so does any exception, including a missing
            // DRM list or server info.
            return "";
        } catch (Exception unused) {
            HamiVideoPlayer player = HamiApi.player;
            return "";
        }
    }

    // The names other screens call the player by.

    /** The player's state: 1 idle, 2 buffering, 3 playing, 4 paused, 5 ended, 6 released. */
    public final int getState() {
        return this.playerState;
    }

    /** Starts or resumes playback (play). */
    public final void start() {
        // Same as play(): nothing happens without an engine.
        play();
    }

    /** Ends the preview that a card or the detail page plays in place. */
    public final void stopPreview() {
        // Goes through releasePlayer, so a watch record is written and the engine is released.
        releasePlayer();
    }

    /** The name of the default audio track that PlayerActivityVod sets before a player starts. */
    public static String defaultAudioTrack;
    /** The speed popup that VodKeyListener opens (its rows are ResolutionKeyListener mode 1). */
    public PopupWindow speedPopup;

    /** Stops what the player plays before another title's page opens (VodCallback). */
    public final void reset() {
        // The same full release as releasePlayer, including the watch record.
        releasePlayer();
    }

    /** Set while a live stream is held paused (MultiTypeHandler2). */
    public boolean paused;
    /** The view over a card's preview, hidden when the preview closes (VideoCardHolder). */
    public android.view.View playerOverlay;

    /** Stops the playback in place (a preview that ended, before it plays again). */
    public final void stopPlayback() {
        // A full release; playing again needs a new preparePlayer.
        releasePlayer();
    }

    /** A card's preview was closed: its playback stops. */
    public final void onPreviewClosed() {
        // Delegates to stopPreview, which releases the player.
        stopPreview();
    }
}
