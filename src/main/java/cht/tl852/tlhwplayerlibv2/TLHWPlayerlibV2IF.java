/*
 * Wraps a media player core in an integer-code API for an Android activity. The caller first
 * stores settings with InitTLHWPlayerIF, then TLHWPlayerIFStartPlay builds the player, its
 * Widevine or Verimatrix DRM, and a media source with optional side-loaded WebVTT subtitles, and
 * prepares it. Player callbacks in PlayerEventListener update player_state, the playing flags and
 * cached track tables, and forward EVENT_* or ERROR_* codes through one TLHWPlayerIFEvent
 * listener. Track switching maps flat caller indexes onto renderer, group and track overrides of
 * the DefaultTrackSelector. A background thread samples rendered frames into video_fps, and data
 * sources read through a static download cache owned by a lazily built DownloadManager and
 * DownloadTracker.
 */
package cht.tl852.tlhwplayerlibv2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import cht.tl852.core.C;
import cht.tl852.core.DefaultRenderersFactory;
import cht.tl852.core.ExoPlaybackException;
import cht.tl852.core.ExoPlayerFactory;
import cht.tl852.core.Format;
import cht.tl852.core.PlaybackParameters;
import cht.tl852.core.Player;
import cht.tl852.core.SimpleExoPlayer;
import cht.tl852.core.decoder.DecoderCounters;
import cht.tl852.core.drm.DefaultDrmSessionManager;
import cht.tl852.core.drm.FrameworkMediaCrypto;
import cht.tl852.core.drm.FrameworkMediaDrm;
import cht.tl852.core.drm.HttpMediaDrmCallback;
import cht.tl852.core.drm.UnsupportedDrmException;
import cht.tl852.core.mediacodec.MediaCodecRenderer;
import cht.tl852.core.mediacodec.MediaCodecUtil;
import cht.tl852.core.offline.DownloadAction;
import cht.tl852.core.offline.DownloadManager;
import cht.tl852.core.offline.DownloaderConstructorHelper;
import cht.tl852.core.offline.FilteringManifestParser;
import cht.tl852.core.offline.ProgressiveDownloadAction;
import cht.tl852.core.source.BehindLiveWindowException;
import cht.tl852.core.source.ExtractorMediaSource;
import cht.tl852.core.source.MediaSource;
import cht.tl852.core.source.MergingMediaSource;
import cht.tl852.core.source.SingleSampleMediaSource;
import cht.tl852.core.source.TrackGroup;
import cht.tl852.core.source.TrackGroupArray;
import cht.tl852.core.text.Cue;
import cht.tl852.core.text.TextOutput;
import cht.tl852.core.trackselection.AdaptiveTrackSelection;
import cht.tl852.core.trackselection.DefaultTrackSelector;
import cht.tl852.core.trackselection.MappingTrackSelector;
import cht.tl852.core.trackselection.RandomTrackSelection;
import cht.tl852.core.trackselection.TrackSelection;
import cht.tl852.core.trackselection.TrackSelectionArray;
import cht.tl852.core.upstream.DataSource;
import cht.tl852.core.upstream.DefaultBandwidthMeter;
import cht.tl852.core.upstream.DefaultDataSourceFactory;
import cht.tl852.core.upstream.DefaultHttpDataSourceFactory;
import cht.tl852.core.upstream.FileDataSourceFactory;
import cht.tl852.core.upstream.HttpDataSource;
import cht.tl852.core.upstream.TransferListener;
import cht.tl852.core.upstream.cache.Cache;
import cht.tl852.core.upstream.cache.CacheDataSource;
import cht.tl852.core.upstream.cache.CacheDataSourceFactory;
import cht.tl852.core.upstream.cache.NoOpCacheEvictor;
import cht.tl852.core.upstream.cache.SimpleCache;
import cht.tl852.core.util.ErrorMessageProvider;
import cht.tl852.core.util.EventLogger;
import cht.tl852.core.util.MimeTypes;
import cht.tl852.core.util.Util;
import cht.tl852.core.verimatrix.VerimatrixDRM;
import cht.tl852.core.video.VideoListener;
import cht.tl852.dash.DashMediaSource;
import cht.tl852.dash.DefaultDashChunkSource;
import cht.tl852.dash.manifest.DashManifestParser;
import cht.tl852.dash.offline.DashDownloadAction;
import cht.tl852.hls.HlsMediaSource;
import cht.tl852.hls.offline.HlsDownloadAction;
import cht.tl852.hls.playlist.HlsPlaylistParser;
import cht.tl852.smoothstreaming.DefaultSsChunkSource;
import cht.tl852.smoothstreaming.SsMediaSource;
import cht.tl852.smoothstreaming.manifest.SsManifestParser;
import cht.tl852.smoothstreaming.offline.SsDownloadAction;
import cht.tl852.ui.SubtitleView;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class TLHWPlayerlibV2IF {
    /**
     * Return codes of the InitTLHWPlayerIF overloads; 0 is success and each failure code is
     * negative.
     */
    public final static int    TLHWPlayerLibIF_OK = 0;
    public final static int    TLHWPlayerLibIF_PARA_ERR = -1;
    public final static int    TLHWPlayerLibIF_STATE_ERR = -2;
    public final static int    TLHWPlayerLibIF_NOT_SUPPORT = -3;
    public final static int    TLHWPlayerLibIF_UUID_ERR = -4;

    /**
     * Values of player_state as reported by TLHWPlayerIFGetState: the constructor sets IDLE, a
     * successful init sets READY, the event listener sets BUFFERING, PREPARED, PLAYING, PAUSED and
     * STOPED, and TLHWPlayerIFQuit sets EXIT.
     */
    public static final int    STATE_PLAYER_IDLE = 0;
    public static final int    STATE_PLAYER_READY = 1;
    public static final int    STATE_PLAYER_BUFFERING = 2;
    public static final int    STATE_PLAYER_PREPARED = 3;
    public static final int    STATE_PLAYER_PLAYING = 4;
    public static final int    STATE_PLAYER_PAUSED = 5;
    public static final int    STATE_PLAYER_STOPED = 6;
    public static final int    STATE_PLAYER_EXIT = 7;

    /**
     * First argument of TLHWPlayerIFEvent.onEvent for state changes. Failures arrive either as
     * EVENT_PLAYER_STOPED with an ERROR_* code in data1, or, from player and DRM setup, with the
     * ERROR_INIT_* code itself as the event.
     */
    public static final int    EVENT_PLAYER_PREPARED = 0;
    public static final int    EVENT_PLAYER_BUFFERING = 1;
    public static final int    EVENT_PLAYER_PLAYING = 2;
    public static final int    EVENT_PLAYER_PAUSED = 3;
    public static final int    EVENT_PLAYER_STOPED = 4;
    public static final int    EVENT_PLAYER_EXIT = 5;
    /**
     * Sent from the video listener with the new width in data1 and height in data2.
     */
    public static final int    EVENT_PLAYER_VIDEO_CHANGE = 20;
    public static final int    EVENT_PLAYER_ERROR = -1;

    public static final int    NETWORK_RCV_DATA = 0;
    public static final int    NETWORK_NO_DATA = 1;

    /**
     * Sentinel index 255 meaning no fixed choice. ChangeStream, ChangeAudio and ChangeText treat
     * it as clearing the selection override so the track selector picks on its own, and getters
     * return it when nothing is known.
     */
    public static final int    AUTO_CHANGE_STREAM_IDX = 255;
    public static final int    AUTO_CHANGE_AUDIO_IDX = 255;
    public static final int    AUTO_CHANGE_TEXT_IDX = 255;

    /**
     * ABR_Algor picks the track selection factory in InitPlayer: ABR_DEFAULT gives adaptive
     * selection driven by the shared bandwidth meter, and any other value gives random selection.
     */
    public static final int    ABR_DEFAULT = 0;
    public static final int    ABR_ADAPTIVE = 1;
    /**
     * Values for the drm_schmea argument. InitPlayer builds a Widevine session manager for
     * WIDEVINE_DRM, a Verimatrix instance for VERIMATRIX_DRM, and passes no DRM for any other
     * value.
     */
    public static final int    NO_DRM = 0;
    public static final int    WIDEVINE_DRM = 1;
    public static final int    VERIMATRIX_DRM = 2;

    /**
     * Codes carried in data1 of EVENT_PLAYER_STOPED for source, renderer, unexpected, decoder and
     * unsupported-track failures, or used directly as the event for player setup failures.
     */
    public static final int ERROR_SOURCE = 1;
    public static final int ERROR_RENDERER = 2;
    public static final int ERROR_UNEXPECTED = 3;
    public static final int ERROR_NO_DECODER = 4;
    public static final int ERROR_INIT_DECODER = 5;
    public static final int ERROR_UNSUPPORT_VIDEO_AUDIO = 5;
    public static final int ERROR_INIT_PLAYER = 10;
    public static final int ERROR_INIT_PLAYER_VRWEBCLIENT = 11;
    public static final int ERROR_INIT_PLAYER_WIDEVINE = 12;
    public static final int ERROR_LIBRARY_MODIFIED = 1000;
    public static final int ERROR_LIBRARY_AUTH_FAIL = 1001;
    public static final int ERROR_LIBRARY_LOADFAIL = 1002;
    public static final int ERROR_LIBRARY_LICENSEFAIL = 1003;
    public static final int ERROR_LIBRARY_LICENSEEXPIRED = 1004;
    public static final int ERROR_LIBRARY_DEVICEUUID_FAIL = 1005;
    public static final int ERROR_NETWORK = 20;

    /**
     * Results of TLHWPlayerIFGetMediaType, derived from which formats the player currently has
     * selected.
     */
    public static final int    TYPE_UNKNOWN = 0;
    public static final int    TYPE_VIDEO_ONLY = 1;
    public static final int    TYPE_AUDIO_ONLY = 2;
    public static final int    TYPE_BOTH = 3;

    private static final long LibVersion = 20190807L;
    private static final String LibraryName = "TL HWPlayer Library V2 Interface";

    /**
     * Single receiver of all events; null is allowed, and each send checks for it.
     */
    private TLHWPlayerIFEvent  mEventListener;
    /**
     * Set by a cast in the constructor and used for renderers, DRM, download storage and the
     * device id lookup.
     */
    private Activity mContext = null;

    /**
     * Created by InitPlayer and set back to null by releasePlayer; most public getters return a
     * neutral value while it is null.
     */
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    /**
     * Built with default values in InitTLHWPlayerIF and applied when InitPlayer creates the track
     * selector; later track switches change the selector's own parameters, not this field.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    /**
     * Track groups from the last onTracksChanged call. They are compared by identity, so
     * unsupported-track events fire once per new track set, and the field is reset to null when a
     * new player is built.
     */
    private TrackGroupArray lastSeenTrackGroupArray;
    private Background_Proc bg_proc;
    private TLUtil mTLUtil;

    /**
     * Recreated on each InitPlayer call with VERIMATRIX_DRM after the previous instance is
     * deinitialized, and torn down in TLHWPlayerIFQuit.
     */
    private VerimatrixDRM verimatrix_drm = null;

    /**
     * Gates forwarding of subtitle cues to subtitleView; cues still arrive when this is false but
     * are dropped.
     */
    private boolean isShowSubtitle= false;


    private File downloadDirectory;

    /**
     * Installed as the process-wide default cookie handler by InitTLHWPlayerIF; it accepts cookies
     * only from the server that sent them.
     */
    private final static CookieManager DEFAULT_COOKIE_MANAGER;
    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Built in InitTLHWPlayerIF with the shared bandwidth meter as transfer listener, so media
     * loads through it feed adaptive selection and the network bitrate estimate.
     */
    private DataSource.Factory mediaDataSourceFactory;
    /**
     * Shared by the DownloadManager and DownloadTracker to read back persisted download actions
     * for each supported stream type.
     */
    private static final DownloadAction.Deserializer[] DOWNLOAD_DESERIALIZERS =
            new DownloadAction.Deserializer[] {
            DashDownloadAction.DESERIALIZER,
            HlsDownloadAction.DESERIALIZER,
            SsDownloadAction.DESERIALIZER,
            ProgressiveDownloadAction.DESERIALIZER
    };

    /* license */

    private String drm_license_url;
    /* widevine */
    boolean multiSession = false;
    /**
     * Alternating header names and values added to Widevine license requests; null adds none.
     */
    String[] keyRequestPropertiesArray;
    /* verimatrix */
    private String vcas_server;
    private String company_name;

    /**
     * Set by InitTLHWPlayerIF to true when the URL contains no "://".
     */
    private boolean is_local_file;
    /**
     * Frames per second computed by Background_Proc. It is 10 until the first measurement and 0
     * for an interval with no player or decoder counters.
     */
    private float video_fps;

    private int    DRM_Schema;
    private int drm_error_code;
    private String device_uuid;
    /**
     * Resume state. It is updated from the player on release, on an error, and on a position
     * discontinuity while an error is pending, and it is reset by clearStartPosition.
     */
    private long startPosition;
    private boolean startAutoPlay;
    private int startWindow;
    private Uri            media_uri;
    private Uri            sub1_uri;
    private String   sub1_lang;
    private Uri            sub2_uri;
    private String   sub2_lang;
    private MediaSource    mediaSource;
    private int player_state;

    private SurfaceView    surfaceView;
    protected String userAgent;
    private boolean playerNeedsPrepare;
    private static final String ABR_ALGORITHM_DEFAULT = "default";
    private static final String ABR_ALGORITHM_RANDOM = "random";

    private int ABR_Algor;

    /**
     * Video track index applied once through ChangeStream on the first READY state while playing;
     * 255 leaves selection adaptive.
     */
    private int Start_Bitrate_Index = AUTO_CHANGE_STREAM_IDX;
    private int cur_audio_idx = AUTO_CHANGE_AUDIO_IDX;
    private int cur_text_idx =AUTO_CHANGE_TEXT_IDX;
    /**
     * Cleared after the starting index is applied. Only the constructor sets it back, so later
     * players created by the same object skip that step.
     */
    private boolean isFirstRun=true;
    private boolean isPaused;
    private boolean isPlaying;

    private boolean isCHTVersion = true;
    private String HLS_ASS_FILENAME = "m3u8";
    private String STREAM_CONTAIN_STRING = "://";



    /**
     * Parallel tables filled by GetVideoInfo on each playing event. Entry i of width, height and
     * bitrate describes the same video track, and only the first VideoCount entries are valid.
     */
    private int[] VideoWidth;
    private int[] VideoHeight;
    private int[] VideoBitrate;
    private int VideoCount;
    /**
     * Parallel string tables filled by GetAudioInfo. Only the first AudioCount entries are valid,
     * and that count also bounds the flat index ChangeAudio can match.
     */
    private String[] AudioLang;
    private String[] AudioChannel;
    private String[] AudioBitrate;
    private int AudioCount;
    /**
     * Number of text tracks counted by GetTextInfo, which is the range of flat indexes ChangeText
     * can match.
     */
    private int TextCount;

    private SubtitleView       subtitleView;

    private static final int MAX_SIMULTANEOUS_DOWNLOADS = 2;
    private static final String DOWNLOAD_ACTION_FILE = "actions";
    private static final String DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions";
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
    /**
     * Static, so once created, one cache, download manager and tracker serve every instance in the
     * process.
     */
    private static Cache downloadCache;
    private static DownloadManager downloadManager;
    private static DownloadTracker downloadTracker;
    /**
     * Static meter shared by all instances; adaptive selection reads it and
     * TLHWPlayerIFGetCurNWBitRate reports its estimate.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    /**
     * Only stores defaults; no player, thread or data source exists until InitTLHWPlayerIF and
     * TLHWPlayerIFStartPlay run. The cast throws ClassCastException if the context is not an
     * Activity.
     */
    public TLHWPlayerlibV2IF(Context context) {
        userAgent = Util.getUserAgent(context, "TLHWPlayerlibV2IF");
        mContext = (Activity) context;
        mTLUtil = new TLUtil(context);
        is_local_file = false;
        video_fps = 10.0f;  //10 fps
        drm_error_code = 0;
        ABR_Algor = ABR_DEFAULT;
        startAutoPlay = true;
        startWindow = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
        player_state = STATE_PLAYER_IDLE;
        Start_Bitrate_Index = AUTO_CHANGE_STREAM_IDX;
        cur_audio_idx = AUTO_CHANGE_AUDIO_IDX;
        cur_text_idx = AUTO_CHANGE_TEXT_IDX;
        isFirstRun=true;
        isPaused=false;
        isPlaying=false;
    }

    /**
     * Callback used for every state change, video size change and error. The meaning of data1 to
     * data4 depends on the event, and most sends pass zeros.
     */
    public interface TLHWPlayerIFEvent {
        void onEvent(int event, int data1, int data2, int data3, int data4);
    }

    public void setOnEventListener(TLHWPlayerIFEvent  listener) {
        mEventListener = listener;
    }

    // Internal methods
    VideoListener video_listener = new VideoListener() {
        // Forwards each video size change as EVENT_PLAYER_VIDEO_CHANGE with width and height;
        // rotation and pixel aspect ratio are not passed on.
        public void onVideoSizeChanged(
                int width,
                int height,
                int unappliedRotationDegrees,
                float pixelWidthHeightRatio) {
            if (mEventListener != null)
                mEventListener.onEvent(EVENT_PLAYER_VIDEO_CHANGE, width, height, 0, 0);
        }
        public void onRenderedFirstFrame() {
        }
    };

    /**
     * Lets the content type be inferred from the URI alone.
     */
    private MediaSource buildMediaSource(Uri uri) {
        return buildMediaSource(uri, null);
    }

    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        // Picks a source by the content type Util infers from the URI or overrideExtension. A path
        // ending in .m3u8 gives HLS, while a plain .mp4 falls to TYPE_OTHER and a progressive
        // extractor source.
        @C.ContentType int type = Util.inferContentType(uri, overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                // Chunks load through mediaDataSourceFactory, which carries the bandwidth meter,
                // while the manifest loads through a factory built without it. The manifest parser
                // is handed the download tracker's offline stream keys for this URI.
                return new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        buildDataSourceFactory(false))
                        .setManifestParser(
                                new FilteringManifestParser<>(
                                        new DashManifestParser(), getOfflineStreamKeys(uri)))
                        .createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                        buildDataSourceFactory(false))
                        .setManifestParser(
                                new FilteringManifestParser<>(
                                        new SsManifestParser(), getOfflineStreamKeys(uri)))
                        .createMediaSource(uri);
            // HLS uses one factory for both playlists and segments, so playlist loads also feed
            // the bandwidth meter.
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .setPlaylistParser(
                                new FilteringManifestParser<>(
                                        new HlsPlaylistParser(), getOfflineStreamKeys(uri)))
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
            default: {
                // Thrown for any content type other than the four handled above.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Builds a cache-backed factory, with the shared meter as transfer listener only when asked.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return buildDataSourceFactory(useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    /**
     * Creates the download manager and tracker on first use, because getDownloadTracker
     * initializes them.
     */
    private List<?> getOfflineStreamKeys(Uri uri) {
        return getDownloadTracker().getOfflineStreamKeys(uri);
    }

    /**
     * Requires API 18, which InitPlayer checks before calling. License requests go through
     * DefaultHttpDataSourceFactory with this instance's user agent and no transfer listener.
     */
    private DefaultDrmSessionManager<FrameworkMediaCrypto> buildDrmSessionManagerV18(UUID uuid,
                                                                       String licenseUrl, String[] keyRequestPropertiesArray, boolean multiSession)
            throws UnsupportedDrmException {
        HttpDataSource.Factory licenseDataSourceFactory =
                buildHttpDataSourceFactory(null);
        HttpMediaDrmCallback drmCallback =
                new HttpMediaDrmCallback(licenseUrl, licenseDataSourceFactory);
        if (keyRequestPropertiesArray != null) {
            // Reads the array as name and value pairs. The bound length - 1 drops a trailing
            // unpaired element, so {"A","1","B"} adds only A=1.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i],
                        keyRequestPropertiesArray[i + 1]);
            }
        }
        // An UnsupportedDrmException thrown here is caught by InitPlayer and turned into
        // ERROR_INIT_PLAYER_WIDEVINE.
        return new DefaultDrmSessionManager<>(uuid,
                FrameworkMediaDrm.newInstance(uuid), drmCallback, null, multiSession);
    }

    /**
     * Returns false, so InitPlayer turns extension renderers off.
     */
    public boolean useExtensionRenderers() {
        return false;
    }

    /**
     * Needs InitTLHWPlayerIF to have succeeded first, since it reads the URI, surface view, data
     * source factory and selector parameters stored there. When a player already exists, building
     * is skipped and the saved media source is prepared again, which is how behind-live-window
     * recovery restarts playback.
     */
    private void InitPlayer() {
        String strVersion;

        strVersion = "This software is the property of Acme Media Works<http://www.acme-media.example/>.One must obtain the permission from Acme Media Works before using or distributing this software.";
        // Logs a fixed notice on every call, including recovery calls.
        Log.d("PlayerIF", strVersion);

        if (player == null) {

            // Setup failures below return early without creating a player, so callers learn of
            // them only through the listener.
            DefaultDrmSessionManager<FrameworkMediaCrypto> drmSessionManager_WIDE = null;
            if (DRM_Schema == WIDEVINE_DRM) {
                // Below API 18, or when the UUID lookup or session setup fails, the manager stays
                // null and setup aborts.
                if (Util.SDK_INT >= 18) {
                    try {
                        UUID drmSchemeUuid = Util.getDrmUuid("widevine");
                        if (drmSchemeUuid != null) {
                            drmSessionManager_WIDE = buildDrmSessionManagerV18(drmSchemeUuid, drm_license_url, keyRequestPropertiesArray, multiSession);
                        }
                    } catch (UnsupportedDrmException e) {
                        drmSessionManager_WIDE = null;
                    }
                }

                if (drmSessionManager_WIDE == null) {
                    if (mEventListener != null)
                        mEventListener.onEvent(ERROR_INIT_PLAYER_WIDEVINE, 0, 0, 0, 0);
                    return;
                }
            }

            String abrAlgorithm = ABR_Algor == ABR_DEFAULT ? ABR_ALGORITHM_DEFAULT : ABR_ALGORITHM_RANDOM;
            TrackSelection.Factory trackSelectionFactory;
            if (ABR_ALGORITHM_DEFAULT.equals(abrAlgorithm)) {
                trackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
            } else if (ABR_ALGORITHM_RANDOM.equals(abrAlgorithm)) {
                trackSelectionFactory = new RandomTrackSelection.Factory();
            } else {
                if (mEventListener != null)
                    mEventListener.onEvent(ERROR_INIT_PLAYER, 0, 0, 0, 0);
                return;
            }
            int extensionRendererMode = useExtensionRenderers()? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mContext,    extensionRendererMode);

            // The selector starts from the parameters built in InitTLHWPlayerIF; the starting
            // index and track overrides are applied to it later by the Change methods.
            trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            trackSelector.setParameters(trackSelectorParameters);
            lastSeenTrackGroupArray = null;

            if (DRM_Schema == VERIMATRIX_DRM) {
                // The old instance's native side is shut down before a new one is created.
                if (verimatrix_drm != null) verimatrix_drm.DeInitJNI();
                verimatrix_drm = new VerimatrixDRM(mContext);

                verimatrix_drm.setOnEventListener(new VerimatrixDRM.VerimatrixDRMEventListener() {
                    @Override
                    public void onEvent(int event_tlhw, int data1, int data2, int data3, int data4) {
                        Log.d("PlayerIF", "event_tlhw:" + event_tlhw
                                + ",data1:" + data1
                                + ",data2:" + data2
                                + ",data3:" + data3
                                + ",data4:" + data4
                        );
                        // event 1 reports a DRM client error
                        if ((event_tlhw == 1) && (mEventListener != null)) {
                            mEventListener.onEvent(ERROR_INIT_PLAYER_VRWEBCLIENT, 0, 0, 0, 0);
                        }

                    }
                });

                // InitJNI runs before Init, which receives the device id, server and company name
                // given to InitTLHWPlayerIF. The instance is then passed to the player factory in
                // place of a Widevine manager.
                verimatrix_drm.InitJNI();
                verimatrix_drm.Init(device_uuid, vcas_server, company_name);

            player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector,verimatrix_drm);
            } else  {
                player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector,drmSessionManager_WIDE);
            }



            {
                player.addVideoListener(video_listener);
                player.addListener(new PlayerEventListener());

                // startAutoPlay decides whether playback begins as soon as the player is ready.
                player.setPlayWhenReady(startAutoPlay);
                // Overwrites startWindow with the new player's window index before the prepare
                // step below reads it.
                startWindow = player.getCurrentWindowIndex();
                player.addAnalyticsListener(new EventLogger(trackSelector));
                // surfaceView must be non-null here; InitTLHWPlayerIF stores it without a check.
                player.setVideoSurface(surfaceView.getHolder().getSurface());

                // A one-element array holds the source while subtitle sources are merged around
                // it.
                MediaSource[] mediaSource = new MediaSource[1];
                mediaSource[0] = buildMediaSource(media_uri, null);

                // Each subtitle URI becomes a default-flagged WebVTT single-sample source with its
                // language, merged alongside the main source. With both URIs the result is a merge
                // of a merge, giving two text tracks.
                if (sub1_uri!= null) {

                    Format textFormat;
                    textFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT, C.SELECTION_FLAG_DEFAULT, sub1_lang);

                    MediaSource subtitleSource = new SingleSampleMediaSource.Factory(mediaDataSourceFactory)
                            .createMediaSource(sub1_uri, textFormat, C.TIME_UNSET);
                    mediaSource[0] = new MergingMediaSource(mediaSource[0], subtitleSource);
                    if (sub2_uri!= null) {
                        Format textFormat2;
                        textFormat2 = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT, C.SELECTION_FLAG_DEFAULT, sub2_lang);
                        MediaSource subtitleSource2 = new SingleSampleMediaSource.Factory(mediaDataSourceFactory)
                                .createMediaSource(sub2_uri, textFormat2, C.TIME_UNSET);

                        mediaSource[0] = new MergingMediaSource(mediaSource[0], subtitleSource2);
                    }

                } else {
                    // The second subtitle alone is merged the same way when the first is absent.
                    if (sub2_uri!= null) {
                        Format textFormat;
                        textFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT, C.SELECTION_FLAG_DEFAULT, sub2_lang);

                        MediaSource subtitleSource = new SingleSampleMediaSource.Factory(mediaDataSourceFactory)
                                .createMediaSource(sub2_uri, textFormat, C.TIME_UNSET);
                        mediaSource[0] = new MergingMediaSource(mediaSource[0], subtitleSource);
                    }
                }



                // Saved so a later InitPlayer on the existing player can prepare the same source
                // again.
                this.mediaSource = mediaSource[0];
                // Cues reach subtitleView only while it is set and showing is on. releasePlayer
                // clears subtitleView, so no cues are shown until the subtitle overload of
                // InitTLHWPlayerIF sets it again.
                player.addTextOutput(new TextOutput() {
                    @Override
                    public void onCues(List<Cue> cues) {
                        if (subtitleView != null && isShowSubtitle) {
                            subtitleView.onCues(cues);
                        }
                        int cuesNum =cues.size();

                    }
                });

            }
        }
        // With startWindow set, the player seeks to startWindow and startPosition and prepares
        // without resetting the position.
        if (startWindow != C.INDEX_UNSET) {
            boolean haveStartPosition = startWindow != C.INDEX_UNSET;
            if (haveStartPosition) {
                player.seekTo(startWindow, startPosition);
            }
            player.prepare(mediaSource, !haveStartPosition, false);

        } else {
            // Example: after clearStartPosition in live-window recovery, startWindow is
            // INDEX_UNSET, so prepare runs with resetPosition true and starts at the default
            // position.
            player.prepare(mediaSource, startWindow == C.INDEX_UNSET, false);
        }

    }

    /**
     * Saves the resume state before releasing so a later InitPlayer can continue from it. The
     * subtitle view reference is dropped even when no player exists.
     */
    private void releasePlayer() {
        if (player != null) {
            updateStartPosition();
            player.release();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
        subtitleView = null;
    }


    /**
     * Polls every 500 ms and, once more than two seconds have passed since the last sample,
     * divides new rendered frames by elapsed time: 120 frames over 2500 ms gives 48 fps. The
     * player field is read into a local so the null check and the use see the same reference.
     */
    class Background_Proc extends Thread {
        /**
         * Volatile so that terminate, called from another thread, is seen by the loop; the loop
         * may still sleep up to 500 ms before exiting.
         */
        private volatile boolean run_flag = false;
        private boolean pause_flag = false;
        private long cal_fps_start_time;
        private long cal_fps_stop_time;
        private int cal_fps_start_frame_count;
        private int cal_fps_stop_frame_count;

        public  void terminate() {
            run_flag = false;
        }

        public void Pause() { pause_flag = true;}

        public void Resume() { pause_flag = false;}

        public void run() {
            run_flag = true;
            pause_flag = false;
            cal_fps_start_time = SystemClock.elapsedRealtime();
            cal_fps_start_frame_count = cal_fps_stop_frame_count = 0;

            while(run_flag) {
                cal_fps_stop_time = SystemClock.elapsedRealtime();
                long ms = cal_fps_stop_time - cal_fps_start_time;
                if (ms > 2 * 1000) {
                    video_fps = 0; // FPS
                    SimpleExoPlayer curPlayer = player;
                    if (curPlayer != null) {
                        DecoderCounters decoderCounters = curPlayer.getVideoDecoderCounters();
                        if (decoderCounters != null) {
                            // The counter is cumulative, so the difference from the previous
                            // sample gives the frames rendered in this interval.
                            cal_fps_stop_frame_count = decoderCounters.renderedOutputBufferCount;
                            video_fps = ((float) (cal_fps_stop_frame_count - cal_fps_start_frame_count) * 1000) / (float) (ms);
                            cal_fps_start_frame_count = cal_fps_stop_frame_count;
                        }
                    }
                    // Reset even when no player or counters exist, so each sample covers at most
                    // about 2.5 seconds.
                    cal_fps_start_time = SystemClock.elapsedRealtime();
                }

                try {
                    Thread.sleep(500);// 500ms
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Validates input and stores settings but does not build the player; TLHWPlayerIFStartPlay
     * does that. Missing hardware decode support returns TLHWPlayerLibIF_NOT_SUPPORT before any
     * other check, and null strings, a negative bitrate index or a negative start position return
     * TLHWPlayerLibIF_PARA_ERR.
     */
    public int InitTLHWPlayerIF(String url, int init_bit_rate_idx,
                      int drm_schmea, String device_uuid,
                      String vcas_server, String company_name, String drm_license_url,
                      long startPos, SurfaceView surfaceView) {

        if (!HardwareCapCheck.isSupportHardwareDecode()) return TLHWPlayerLibIF_NOT_SUPPORT;

        if (mContext == null)
            return TLHWPlayerLibIF_STATE_ERR;

        if  ((url == null) || (mContext == null) || (device_uuid == null) || (vcas_server == null) || (company_name == null)
                || (drm_license_url == null) || (init_bit_rate_idx < 0) || (startPos < 0))
            return TLHWPlayerLibIF_PARA_ERR;

        // URI
        CookieHandler currentHandler = CookieHandler.getDefault();
        // CookieHandler.setDefault is process-wide, so this affects every connection in the app
        // that uses the default handler.
        if (currentHandler != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }

        // media source
        mediaDataSourceFactory = buildDataSourceFactory(true);

        {
            CookieHandler currentHandler1 = CookieHandler.getDefault();
            if (currentHandler1 != DEFAULT_COOKIE_MANAGER) {
                CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
            }
        }
        // Replaces the earlier URI and settings; subtitle fields are not touched here, so values
        // set by the subtitle overload persist.
        this.media_uri = Uri.parse(url);
        this.DRM_Schema = drm_schmea;
        this.surfaceView = surfaceView;
        this.vcas_server = vcas_server;
        this.device_uuid = device_uuid;
        this.company_name = company_name;
        this.drm_license_url = drm_license_url;
        this.startPosition = startPos;
        // Applied later, on the first READY state; ChangeStream then ignores an index above the
        // stream maximum.
        this.Start_Bitrate_Index = init_bit_rate_idx;
        this.cur_audio_idx = AUTO_CHANGE_AUDIO_IDX;
        // A path such as /sdcard/movie.mp4 gives true, and any address with a scheme separator
        // gives false.
        is_local_file = (url.toLowerCase().contains(STREAM_CONTAIN_STRING))? false:true;

        // An earlier sampler is told to stop but is not joined before the new one starts, so both
        // may briefly run.
        if (bg_proc != null) bg_proc.terminate();
        bg_proc = new Background_Proc();
        bg_proc.start();

        // Fresh default parameters for each init, so overrides from an earlier session are not
        // carried into a new player.
        trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();

        player_state = STATE_PLAYER_READY;

        return TLHWPlayerLibIF_OK;
    }

    /**
     * Stores subtitle URIs and languages and prepares the SubtitleView, then delegates to the main
     * overload. A null subtitle URL leaves any earlier URI in place while the languages are
     * overwritten, and the view must be a SubtitleView or null because it is cast.
     */
    public int InitTLHWPlayerIF(String url, String subtitle_url, String subtitle_lang, String subtitle2_url,String subtitle2_lang,int init_bit_rate_idx,
                                int drm_schmea, String device_uuid,
                                String vcas_server, String company_name, String drm_license_url,
                                long startPos, SurfaceView surfaceView, View view) {

        if (subtitle_url != null)
            this.sub1_uri = Uri.parse(subtitle_url);
        if (subtitle2_url != null)
            this.sub2_uri = Uri.parse(subtitle2_url);
        this.sub2_lang = subtitle2_lang;
        this.sub1_lang = subtitle_lang;
        subtitleView = (SubtitleView) view;
        if (subtitleView != null) {
            subtitleView.setUserDefaultStyle();
            subtitleView.setUserDefaultTextSize();
        }
        // Clearing the cues removes text left from an earlier session.
        if (subtitleView != null)
            subtitleView.setCues(null);

        return InitTLHWPlayerIF(url, init_bit_rate_idx,drm_schmea, device_uuid, vcas_server, company_name, drm_license_url,startPos, surfaceView);

    }


    /**
     * True once InitPlayer has created a player, even before it is prepared or playing.
     */
    public boolean TLHWPlayerIFIsReady() {
        boolean ret;

        ret = (player !=null);

        return ret;
    }


    /**
     * Creates and prepares the player, or prepares the existing one again.
     */
    public void TLHWPlayerIFStartPlay() {
        InitPlayer();
    }

    /**
     * Play and pause only change playWhenReady; state and events follow from onPlayerStateChanged.
     */
    public void TLHWPlayerIFPlay() {
        if (player != null)
            player.setPlayWhenReady(true);
    }

    public void TLHWPlayerIFPlayerPause() {
        if (player != null)
            player.setPlayWhenReady(false);
    }

    /**
     * Takes effect on the next cue update; cues already on screen stay until then.
     */
    public void TLHWPlayerIFShowSubtitle(boolean isShow) {
        isShowSubtitle = isShow;
    }
    public void TLHWPlayerIFSetPlaybackParameters(PlaybackParameters playbackParameter) {
        if (player == null || playbackParameter == null) {
            return;
        }
        player.setPlaybackParameters(playbackParameter);
    }
    /**
     * Milliseconds divided by 1000 and truncated, so 12999 ms reports 12.
     */
    public long TLHWPlayerIFGetCurPos( ) {
        return ( player != null ) ? player.getContentPosition()/1000:0;
    }

    /**
     * Duration in whole seconds from the player's millisecond value; 0 without a player.
     */
    public long TLHWPlayerIFTotalDuration( ) {
        return ( player != null ) ? player.getDuration()/1000:0;
    }

    /**
     * Reads the format currently selected for video, so the value can change with adaptive
     * switching; 0 before a format is known.
     */
    public long TLHWPlayerIFGetVideoWidth( ) {
        if (player!= null) {

            Format videoFormat = player.getVideoFormat();
            if (videoFormat != null)
                return videoFormat.width;
        }
        return 0;

    }

    public long TLHWPlayerIFGetVideoHeight( ) {
        if (player!= null) {

            Format videoFormat = player.getVideoFormat();
            if (videoFormat != null)
                return videoFormat.height;
        }
        return 0;

    }

    /**
     * Returns the pixel width-to-height ratio of the format, not the display aspect of the frame.
     */
    public float TLHWPlayerIFGetVideoAspectRatio( ) {
        if (player!= null) {

            Format videoFormat = player.getVideoFormat();
            if (videoFormat != null)
                return videoFormat.pixelWidthHeightRatio;
        }
        return 0;

    }

    public int TLHWPlayerIFIsLocalFile( ) {
        return is_local_file?1:0;
    }

    /**
     * Example: a player with only an audio format selected returns TYPE_AUDIO_ONLY, and no player
     * gives TYPE_UNKNOWN.
     */
    public int TLHWPlayerIFGetMediaType() {

        int hasVideo = 0;
        int hasAudio = 0;

        if (player != null) {
            hasVideo = player.getVideoFormat() != null? 1:0;
            hasAudio = player.getAudioFormat() != null? 1:0;
        }

        return (hasVideo == 1 && hasAudio == 1) ? TYPE_BOTH : (hasVideo == 1) ? TYPE_VIDEO_ONLY
                : (hasAudio == 1) ? TYPE_AUDIO_ONLY : TYPE_UNKNOWN;

    }

    public long TLHWPlayerIFGetCurBitRate( ) {
        return ( player != null ) ? player.getCurrentBitrate():0;
    }

    /**
     * Reads the shared bandwidth meter, so it works without a player and reflects transfers of any
     * instance.
     */
    public long TLHWPlayerIFGetCurNWBitRate( ) {
        return BANDWIDTH_METER.getBitrateEstimate();
    }

    /**
     * Reports the fixed video track index, or 255 while selection is adaptive.
     */
    public int TLHWPlayerIFGetCurBitRateIndex( ) {
        return ( player != null ) ? GetCurBitRateIndex():AUTO_CHANGE_STREAM_IDX;
    }

    /**
     * Both indexes change only through ChangeText and ChangeAudio, not when the player picks a
     * track itself.
     */
    public int TLHWPlayerIFGetCurTextIndex( ) {
        return cur_text_idx;
    }

    public int TLHWPlayerIFGetCurAudioIndex( ) {
        return cur_audio_idx;
    }

    /**
     * Counts come from the last playing event and keep their values after release until the next
     * one.
     */
    public int TLHWPlayerIFGetVideoCount( ) {
        return VideoCount;
    }

    /**
     * Copies the first VideoCount entries into the caller's arrays, which must each hold at least
     * that many elements or System.arraycopy throws. Returns 0 without copying when no video
     * tracks are cached.
     */
    public int TLHWPlayerIFGetVideoInfo(int[] Width, int[] Height, int[] Bitrate ) {
        if (VideoCount == 0) return 0;
        System.arraycopy(VideoWidth, 0, Width, 0, VideoCount);
        System.arraycopy(VideoHeight, 0, Height, 0, VideoCount);
        System.arraycopy(VideoBitrate, 0, Bitrate, 0, VideoCount);

        return VideoCount;
    }

    public int TLHWPlayerIFGetAudioCount( ) {
        return AudioCount;
    }

    public int TLHWPlayerIFGetTextCount( ) {
        return TextCount;
    }

    /**
     * Same contract as the video copy, for the cached audio strings.
     */
    public int TLHWPlayerIFGetAudioInfo(String[] Lang, String[] Channel, String[] Bitrate ) {
        if (AudioCount == 0) return 0;
        System.arraycopy(AudioLang, 0, Lang, 0, AudioCount);
        System.arraycopy(AudioChannel, 0, Channel, 0, AudioCount);
        System.arraycopy(AudioBitrate, 0, Bitrate, 0, AudioCount);

        return AudioCount;
    }

    /**
     * isPlaying is set on READY and cleared on BUFFERING or ENDED while playWhenReady is on;
     * pausing does not clear it.
     */
    public long TLHWPlayerIFIsPlaying( ) {
        long is_play = 0;
        if (player != null && isPlaying){
            is_play = 1;
        }
        return is_play;
    }

    /**
     * Largest fixed video index ChangeStream accepts; 255 without a player.
     */
    public int TLHWPlayerIFGetMaxStreamIndex( ) {
        return (player != null ) ? GetMaxStreamIndex(): AUTO_CHANGE_STREAM_IDX;
    }

    /**
     * An AudioCount of 3 gives 2, and counts of 0 and 1 both give 0.
     */
    public int TLHWPlayerIFGetMaxAudioIndex() {
        return (player != null) ? ((AudioCount > 1) ? AudioCount - 1 : 0) : AUTO_CHANGE_AUDIO_IDX;
    }

    /**
     * Switches rendering to another surface; ignored without a player.
     */
    public void TLHWPlayerIFSetSurface(SurfaceHolder holder) {
        if (player !=null) {
            player.setVideoSurface(holder.getSurface());
        }
    }
    /**
     * Height cap applied by every ChangeStream call; once set through the two-argument overload it
     * stays in effect for later calls.
     */
    private int maxAllowedHeight = Integer.MAX_VALUE;
    public void TLHWPlayerIFChangeStream(int stream_idx, int height_cv){
        maxAllowedHeight = height_cv;
        ChangeStream(stream_idx);
    }


    public void TLHWPlayerIFChangeStream(int stream_idx){
        ChangeStream(stream_idx);
    }

    public void TLHWPlayerIFChangeAudio(int audio_idx){
        ChangeAudio(audio_idx);
    }

    public void TLHWPlayerIFChangeText(int text_idx){
        ChangeText(text_idx);
    }

    /**
     * Returns 1 only for DASH, SmoothStreaming or HLS URIs whose current window is not dynamic;
     * live windows, progressive files and a missing player give 0.
     */
    public int TLHWPlayerIFIsVOD( ) {
        int ret = 0;
        if (media_uri == null)
            return ret;
        int type = Util.inferContentType(media_uri);
        if (type == C.TYPE_DASH || type == C.TYPE_SS || type == C.TYPE_HLS) {
            if (player != null) {
                ret = player.isCurrentWindowDynamic()? 0 : 1;
            }
        }
        return ret;
    }

    /**
     * The argument is in seconds and is multiplied by 1000 for the player's millisecond seek.
     */
    public void TLHWPlayerIFSeekPos(long ms) {

        int position_ms = (int)ms * 1000;

        if( player != null) {
            player.seekTo(position_ms);
        }
    }

    /**
     * Same conversion, seeking within the given window of the timeline.
     */
    public void TLHWPlayerIFSeekPos(int windowIndex, long ms) {
        int position_ms = (int)ms * 1000;

        if( player != null) {
            player.seekTo(windowIndex,position_ms);
        }
    }

    public int TLHWPlayerIFGetWindowIndex() {
        if (player != null) {
            return player.getCurrentWindowIndex();
        }
        return 0;
    }

    public int TLHWPlayerIFGetState( ) {
        return player_state;
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the Activity's content resolver.
     */
    public String TLHWPlayerIFGetDeviceUUID() {
        String android_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }

    public long TLHWPlayerIFGetCoreVersion() {
        return LibVersion;
    }

    public String TLHWPlayerIFGetLibraryName() {
        return LibraryName;
    }

    /**
     * Releases the player but keeps the sampler thread, DRM instance and resume position, so
     * TLHWPlayerIFStartPlay can build a new player that resumes there.
     */
    public void TLHWPlayerIFRelease( ) {
        releasePlayer();
    }

    /**
     * Stops and joins the sampler first. Then, once per exit, it sends STOPED and EXIT around
     * releasing the player and DRM. The final DRM release handles a Verimatrix instance left when
     * no player exists.
     */
    public void TLHWPlayerIFQuit( ) {
        if (bg_proc != null) {
            bg_proc.terminate();
            try {
                bg_proc.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            bg_proc = null;
        }

        if (player != null && player_state != STATE_PLAYER_EXIT) {
            if (mEventListener != null)
                mEventListener.onEvent(EVENT_PLAYER_STOPED, 0, 0, 0, 0);

            releasePlayer();
            if (verimatrix_drm != null) { verimatrix_drm.DeInitJNI(); verimatrix_drm = null; }

            if (mEventListener != null)
                mEventListener.onEvent(EVENT_PLAYER_EXIT, 0, 0, 0, 0);

            // Together with the null player, this keeps repeat calls from sending the events
            // again.
            player_state = STATE_PLAYER_EXIT;
        }
        if (verimatrix_drm != null) { verimatrix_drm.DeInitJNI(); verimatrix_drm = null; }
    }

    /**
     * Same as TLHWPlayerIFQuit, which already blocks on the thread join.
     */
    public void TLHWPlayerIFWaitQuit( ) {
        TLHWPlayerIFQuit();
    }

    /**
     * Only drops references: unlike TLHWPlayerIFQuit, it does not release the player, stop the
     * sampler thread or deinitialize DRM.
     */
    public void TLUnInstallPlayer() {

        player = null;
        bg_proc = null;
        verimatrix_drm = null;

    }

    public int TLHWPlayerGetSDKVersion( ) {
       return Util.SDK_INT;
    }

    /**
     * Rebuilds the video table from the selector's mapped track info for each video renderer with
     * tracks. It returns early and keeps the old table when there is no selector, player or
     * mapping.
     */
    private void GetVideoInfo()
    {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        if (trackSelector == null || player == null) {
            return;
        }

        mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null)  {
            return;
        }

        VideoWidth = null;
        VideoHeight = null;
        VideoBitrate = null;
        VideoCount = 0;

        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
            if ((trackGroups.length == 0) || (player.getRendererType(rendererIndex) != C.TRACK_TYPE_VIDEO))
                continue;

            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup trackGroup = trackGroups.get(groupIndex);
                // Each group grows the arrays to the current count plus four times the group's
                // size: a first group of 3 tracks yields 12 slots, with VideoCount ending at 3.
                VideoWidth = (VideoWidth == null) ? new int[trackGroup.length * 4] : Arrays.copyOf(VideoWidth, VideoCount + trackGroup.length * 4);
                VideoHeight = (VideoHeight == null) ? new int[trackGroup.length * 4] : Arrays.copyOf(VideoHeight, VideoCount + trackGroup.length * 4);
                VideoBitrate = (VideoBitrate == null) ? new int[trackGroup.length * 4] : Arrays.copyOf(VideoBitrate, VideoCount + trackGroup.length * 4);

                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    Format videoFormat = trackGroup.getFormat(trackIndex);
                    VideoWidth[VideoCount] = videoFormat.width;
                    VideoHeight[VideoCount] = videoFormat.height;

                    VideoBitrate[VideoCount] = videoFormat.bitrate;

                    VideoCount++;
                }

            }

        }

    }
    /**
     * Counts audio tracks in one pass and allocates arrays four times that size. A second pass
     * then fills them while recounting, so AudioCount ends equal to the first count.
     */
    private void GetAudioInfo()
    {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo;

        if (trackSelector == null || player == null) {
            return;
        }

        mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null)  {
            return;
        }

        AudioChannel = null;
        AudioLang = null;
        AudioBitrate = null;
        AudioCount = 0;

        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
            if ((trackGroups.length == 0) || (player.getRendererType(rendererIndex) != C.TRACK_TYPE_AUDIO))
                continue;

            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup trackGroup = trackGroups.get(groupIndex);

                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    AudioCount++;
                }
            }
        }
        AudioLang = new String[AudioCount *4];
        AudioChannel = new String[AudioCount *4];
        AudioBitrate = new String[AudioCount * 4];
        // second pass fills the arrays, recounting the tracks
        AudioCount = 0;
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);

            if ((trackGroups.length == 0) || (player.getRendererType(rendererIndex) != C.TRACK_TYPE_AUDIO))
                continue;

            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup trackGroup = trackGroups.get(groupIndex);

                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    Format audioFormat = trackGroup.getFormat(trackIndex);
                    Log.d("PlayerInfo", "audioFormat:"+audioFormat.toString());
                    // TLUtil builds the display strings for the language, channel layout and
                    // bitrate of each track.
                    AudioLang[AudioCount] = mTLUtil.buildLanguageString(audioFormat);
                    AudioChannel[AudioCount] = mTLUtil.buildAudioChannelString(audioFormat);
                    AudioBitrate[AudioCount] = mTLUtil.buildBitrateString(audioFormat);


                    AudioCount++;
                }
            }

        }
    }
    /**
     * Only the number of text tracks is kept, not their details.
     */
    private void GetTextInfo()
    {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo;

        if (trackSelector == null || player == null) {
            return;
        }

        mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null)  {
            return;
        }

        TextCount = 0;

        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
            if ((trackGroups.length == 0) || (player.getRendererType(rendererIndex) != C.TRACK_TYPE_TEXT))
                continue;

            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup trackGroup = trackGroups.get(groupIndex);

                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    TextCount++;
                }
            }

        }

    }

    /**
     * Counts tracks in the first group of the first video renderer with tracks and returns the
     * last valid index: 4 tracks give 3, and one track or none give 0.
     */
    private int GetMaxStreamIndex( ) {

        if (trackSelector == null)
            return 0;

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo;

        mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo== null)  {
            return 0;
        }

        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
            if ((trackGroups.length == 0) ||  (player.getRendererType(rendererIndex) != C.TRACK_TYPE_VIDEO))
                continue;

            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup trackGroup = trackGroups.get(groupIndex);

                return (trackGroup.length > 1)? trackGroup.length  -1 : 0;
            }
        }

        return 0;
    }

    /**
     * cur_bit_rate is a track index within group 0 of the video renderer, not a bitrate. The last
     * video renderer with tracks is chosen.
     */
    private void ChangeStream(int cur_bit_rate) {
        if (trackSelector == null) {
            return;
        }

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null)  {
            return;
        }
        int CHANGE_TYPE = C.TRACK_TYPE_VIDEO;
        int rendererIndex_Video = 0;
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
            if ((trackGroups.length != 0) && (player.getRendererType(rendererIndex) == CHANGE_TYPE)) {
                rendererIndex_Video = rendererIndex;
            }
        }

        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex_Video);
        // Example: with 4 tracks the maximum is 3, so 5 returns without changes while 255 goes to
        // the adaptive branch.
        if (cur_bit_rate > GetMaxStreamIndex() && cur_bit_rate != AUTO_CHANGE_STREAM_IDX)
            return;

        boolean trackIsDisable;
        DefaultTrackSelector.SelectionOverride selectionOverride = null;

        // Adaptive branch: selectionOverride is still null here, so the video renderer's override
        // is cleared and only the height cap remains.
        if (cur_bit_rate == AUTO_CHANGE_STREAM_IDX) {
            trackIsDisable = false;

            DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
            builder.setMaxVideoSize(Integer.MAX_VALUE, maxAllowedHeight);  // maxAllowedHeight  -> maximum height
            builder.setRendererDisabled(rendererIndex_Video, trackIsDisable);
        if (selectionOverride != null) {
            builder.setSelectionOverride(rendererIndex_Video, trackGroups, selectionOverride);
        } else {
            builder.clearSelectionOverrides(rendererIndex_Video);
        }
            trackSelector.setParameters(builder);
        } else {
            trackIsDisable = false;
            // Fixed branch: overrides the renderer to group 0, track cur_bit_rate, under the same
            // height cap.
            selectionOverride = new DefaultTrackSelector.SelectionOverride(0, cur_bit_rate);
            DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
            builder.setMaxVideoSize(Integer.MAX_VALUE, maxAllowedHeight);
            builder.setRendererDisabled(rendererIndex_Video, trackIsDisable);
            builder.setSelectionOverride(rendererIndex_Video, trackGroups, selectionOverride);
            trackSelector.setParameters(builder);


        }

    }

    /**
     * Maps a flat audio index, counted across every audio renderer, group and track in order, onto
     * a group and track override. Example: groups of 2 and 3 tracks with index 3 give group 1,
     * track 1.
     */
    private void ChangeAudio(int cur_audio_idx1) {
        if (trackSelector == null || player == null) {
            return;
        }

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null)  {
            return;
        }

        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(0);
        int CHANGE_TYPE = C.TRACK_TYPE_AUDIO;
        int rendererIndex_Audio = 0;
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
            if ((trackGroups.length != 0) && (player.getRendererType(rendererIndex) == CHANGE_TYPE)) {
                rendererIndex_Audio = rendererIndex;
            }
        }

        DefaultTrackSelector.SelectionOverride selectionOverride = null;

        // When no track matches the index, the override stays null, the renderer's overrides are
        // cleared and cur_audio_idx keeps its old value.
        if (cur_audio_idx1 != AUTO_CHANGE_AUDIO_IDX) {
            int Count=0;
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                if ((trackGroups.length != 0) && (player.getRendererType(rendererIndex) == CHANGE_TYPE)) {
                    for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                        TrackGroup trackGroup = trackGroups.get(groupIndex);
                        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                            if (Count == cur_audio_idx1) {
                                selectionOverride = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
                                // leave the outer loops once the track is found
                                groupIndex += trackGroups.length;
                                rendererIndex += mappedTrackInfo.getRendererCount();
                                cur_audio_idx = Count;
                                break;
                            }
                            else
                              Count++;
                        }
                    }
                }
            }

        } else {
            // 255 is stored as is and clears the override below, returning audio to automatic
            // selection.
            cur_audio_idx = cur_audio_idx1;
        }
        DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
        // Re-enables the renderer, then applies or clears the override against the trackGroups
        // left by the search loop.
        builder.setRendererDisabled(rendererIndex_Audio, false);
        if (selectionOverride != null) {
            builder.setSelectionOverride(rendererIndex_Audio, trackGroups, selectionOverride);
        } else {
            builder.clearSelectionOverrides(rendererIndex_Audio);
        }
        trackSelector.setParameters(builder);
    }

    /**
     * Same flat-index search as ChangeAudio, for text tracks. A matching index sets cur_text_idx,
     * while 255 or no match clears the override and leaves cur_text_idx unchanged.
     */
    private void ChangeText(int cur_text_idx1) {
        if (trackSelector == null  ) {
            return;
        }

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null)  {
            return;
        }

        int CHANGE_TYPE = C.TRACK_TYPE_TEXT;
        int rendererIndex_Audio = 0;
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
            if ((trackGroups.length != 0) && (player.getRendererType(rendererIndex) == CHANGE_TYPE)) {
                rendererIndex_Audio = rendererIndex;
            }
        }
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex_Audio);
        DefaultTrackSelector.SelectionOverride selectionOverride = null;

        if (cur_text_idx1 != AUTO_CHANGE_TEXT_IDX) {
            int Count =0;
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                if ((trackGroups.length != 0) && (player.getRendererType(rendererIndex) == CHANGE_TYPE)) {
                    for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                        TrackGroup trackGroup = trackGroups.get(groupIndex);
                        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                            if (Count == cur_text_idx1) {
                                selectionOverride = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
                                // leave the outer loops once the track is found
                                groupIndex += trackGroups.length;
                                rendererIndex += mappedTrackInfo.getRendererCount();
                                cur_text_idx = Count;
                                break;
                            }
                            else
                                Count++;
                        }
                    }
                }
            }

        }
        DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
        builder.setRendererDisabled(rendererIndex_Audio, false);
        if (selectionOverride != null) {
            builder.setSelectionOverride(rendererIndex_Audio, trackGroups, selectionOverride);
        } else {
            builder.clearSelectionOverrides(rendererIndex_Audio);
        }
        trackSelector.setParameters(builder);

    }


    /**
     * Returns the first track of the override on the last video renderer with tracks, which is the
     * index ChangeStream set; 255 means no override.
     */
    private int GetCurBitRateIndex( )
    {

        if (trackSelector == null)
            return AUTO_CHANGE_STREAM_IDX;

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo== null)  {
            return AUTO_CHANGE_STREAM_IDX;
        }

        int rendererIndex_Video = 0;
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
            if ((trackGroups.length != 0) && (player.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO)) {
                rendererIndex_Video = rendererIndex;
            }
        }

        TrackGroupArray videoTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex_Video);
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();

        DefaultTrackSelector.SelectionOverride selectionOverride = parameters.getSelectionOverride(rendererIndex_Video, videoTrackGroups);
        if (selectionOverride != null && selectionOverride.length > 0 ) {
            return selectionOverride.tracks[0];
        }
        return AUTO_CHANGE_STREAM_IDX;
    }

    /**
     * Walks the cause chain of a source error looking for BehindLiveWindowException, which marks a
     * live position that has fallen out of the available window.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }


    /**
     * Needs a non-null player; the public TLHWPlayerIFIsVOD does its own checks instead.
     */
    private boolean IsVOD( ) {
        int type = Util.inferContentType(media_uri);
        if (    type == C.TYPE_DASH || type == C.TYPE_SS || type == C.TYPE_HLS) {
            if (!player.isCurrentWindowDynamic())
                return true;
        }
        return false;
    }

    private void updateStartPosition() {
        if (player != null) {
            startAutoPlay = player.getPlayWhenReady();
            startWindow = player.getCurrentWindowIndex();
            // Negative positions are clamped to 0 before being saved.
            startPosition = Math.max(0, player.getContentPosition());
        }
    }

    /**
     * Makes the next prepare start at the default position with playback on.
     */
    private void clearStartPosition() {
        startAutoPlay = true;
        startWindow = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }

    /**
     * Drives player_state, the playing flags, the cached track tables and listener events from
     * player callbacks.
     */
    private class PlayerEventListener extends Player.DefaultEventListener {
        // Implementing only required methods

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            // Identity check: this work runs once per new track group array, and
            // lastSeenTrackGroupArray is updated even when no mapping is available.
            if (trackGroups != lastSeenTrackGroupArray) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    // Video and audio are checked separately, so content with both unsupported
                    // sends two STOPED events with ERROR_UNSUPPORT_VIDEO_AUDIO.
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                            == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        if (mEventListener != null)
                            mEventListener.onEvent(EVENT_PLAYER_STOPED, ERROR_UNSUPPORT_VIDEO_AUDIO, 0, 0, 0);
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                            == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        if (mEventListener != null)
                            mEventListener.onEvent(EVENT_PLAYER_STOPED, ERROR_UNSUPPORT_VIDEO_AUDIO, 0, 0, 0);
                    }
                }
                lastSeenTrackGroupArray = trackGroups;
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            if (playWhenReady) {
                switch (playbackState) {
                    case Player.STATE_READY:
                        // Applied on the first ready state with playback on; ChangeStream returns
                        // without effect until the selector has a track mapping.
                        if(isFirstRun){
                            ChangeStream(Start_Bitrate_Index);
                            isFirstRun=false;
                        }
                        isPlaying=true;
                        isPaused=false;
                        break;
                    case Player.STATE_BUFFERING:
                        isPlaying=false;
                        break;
                    case Player.STATE_ENDED:
                        isPlaying=false;
                        break;
                    case Player.STATE_IDLE:
                        break;
                    default:
                        break;
                }

            } else {
                // A ready state with playWhenReady off is treated as paused.
                if (playbackState == Player.STATE_READY) {
                    isPaused=true;
                }
            }


            // States are reported only while a listener is set; without one, player_state is not
            // updated either.
            if (mEventListener != null) {
                if(playWhenReady) {
                    // IDLE with playWhenReady on is reported as prepared.
                    if (playbackState == Player.STATE_IDLE) {
                        player_state = STATE_PLAYER_PREPARED;
                        mEventListener.onEvent(EVENT_PLAYER_PREPARED, 0, 0, 0, 0);
                    }
                    if (playbackState == Player.STATE_BUFFERING) {
                        player_state = STATE_PLAYER_BUFFERING;
                        mEventListener.onEvent(EVENT_PLAYER_BUFFERING, 0, 0, 0, 0);
                    } else if (playbackState == Player.STATE_READY) {
                        player_state = STATE_PLAYER_PLAYING;
                        // Track tables are refreshed on every transition to playing, including
                        // after rebuffering.
                        GetVideoInfo();
                        GetAudioInfo();
                        GetTextInfo();
                        mEventListener.onEvent(EVENT_PLAYER_PLAYING, 0, 0, 0, 0);
                    } else if (playbackState == Player.STATE_ENDED) {
                        player_state = STATE_PLAYER_STOPED;
                        mEventListener.onEvent(EVENT_PLAYER_STOPED, 0, 0, 0, 0);
                    }
                }
                else {
                    if (playbackState == Player.STATE_READY) {
                        player_state = STATE_PLAYER_PAUSED;
                        mEventListener.onEvent(EVENT_PLAYER_PAUSED, 0, 0, 0, 0);
                    }

                }
            }
        }
        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // Behind-live-window errors recover without an event: the resume state is cleared and
            // InitPlayer prepares the existing player again at the default live position.
            if (isBehindLiveWindow(e)) {
                clearStartPosition();
                InitPlayer();
            } else {
                // Other errors save the position first and then report by error type; errors of
                // any other type send no event.
                updateStartPosition();
                if (e.type == ExoPlaybackException.TYPE_SOURCE) {
                    if (mEventListener != null)
                        mEventListener.onEvent(EVENT_PLAYER_STOPED, ERROR_SOURCE, 0, 0, 0);
                } else if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                    if (mEventListener != null)
                        mEventListener.onEvent(EVENT_PLAYER_STOPED, ERROR_RENDERER, 0, 0, 0);
                } else if (e.type == ExoPlaybackException.TYPE_UNEXPECTED) {
                    if (mEventListener != null)
                        mEventListener.onEvent(EVENT_PLAYER_STOPED, ERROR_UNEXPECTED, 0, 0, 0);
                }
            }

        }
        @Override
        public void onPositionDiscontinuity(int reason) {

            if (player.getPlaybackError() != null) {
                // The current position is invalid for the error.
                updateStartPosition();
            }
        }
    }

    /**
     * Maps decoder initialization failures in renderer errors to listener events. A missing
     * decoder name gives ERROR_NO_DECODER whatever the cause, a named decoder gives
     * ERROR_UNSUPPORT_VIDEO_AUDIO, and the same fixed pair is returned in every case.
     */
    private class PlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {
        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;
                    if (decoderInitializationException.decoderName == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            if (mEventListener != null)
                                mEventListener.onEvent(EVENT_PLAYER_STOPED, ERROR_NO_DECODER, 0, 0, 0);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            if (mEventListener != null)
                                mEventListener.onEvent(EVENT_PLAYER_STOPED, ERROR_NO_DECODER, 0, 0, 0);
                        } else {
                            if (mEventListener != null)
                                mEventListener.onEvent(EVENT_PLAYER_STOPED, ERROR_NO_DECODER, 0, 0, 0);
                        }
                    } else {
                        if (mEventListener != null)
                            mEventListener.onEvent(EVENT_PLAYER_STOPED, ERROR_UNSUPPORT_VIDEO_AUDIO, 0, 0, 0);
                    }
                }
            }
            return Pair.create(0, "");
        }
    }
   // Download
    public DataSource.Factory buildDataSourceFactory(TransferListener<? super DataSource> listener) {
        // Network and local reads go through DefaultDataSourceFactory, wrapped so content already
        // in the download cache is read from there; the listener, when given, sees the upstream
        // transfers.
        DefaultDataSourceFactory upstreamFactory =
                new DefaultDataSourceFactory(mContext, listener, buildHttpDataSourceFactory(listener));
        return buildReadOnlyCacheDataSource(upstreamFactory, getDownloadCache());
    }

    /**
     * Every HTTP source, for media, subtitles, licenses and downloads, uses this instance's user
     * agent.
     */
    public HttpDataSource.Factory buildHttpDataSourceFactory(
            TransferListener<? super DataSource> listener) {
        return new DefaultHttpDataSourceFactory(userAgent, listener);
    }

    /**
     * Both getters create the manager and tracker on first use.
     */
    public DownloadManager getDownloadManager() {
        initDownloadManager();
        return downloadManager;
    }

    public DownloadTracker getDownloadTracker() {
        initDownloadManager();
        return downloadTracker;
    }


    /**
     * Builds the shared manager, which runs at most 2 downloads at once and persists its actions
     * in the actions file, and a tracker with its own action file. The tracker listens to the
     * manager so it follows download changes.
     */
    private synchronized void initDownloadManager() {
        if (downloadManager == null) {
            DownloaderConstructorHelper downloaderConstructorHelper =
                    new DownloaderConstructorHelper(getDownloadCache(), buildHttpDataSourceFactory(null));
            downloadManager =
                    new DownloadManager(downloaderConstructorHelper, MAX_SIMULTANEOUS_DOWNLOADS,
                            DownloadManager.DEFAULT_MIN_RETRY_COUNT,
                            new File(getDownloadDirectory(), DOWNLOAD_ACTION_FILE),
                            DOWNLOAD_DESERIALIZERS);
            downloadTracker = new DownloadTracker(mContext, buildDataSourceFactory(null),
                    new File(getDownloadDirectory(), DOWNLOAD_TRACKER_ACTION_FILE),
                    DOWNLOAD_DESERIALIZERS);

            downloadManager.addListener(downloadTracker);
        }
    }

    /**
     * The cache lives in a downloads folder under the download directory and uses
     * NoOpCacheEvictor, so content stays until it is removed explicitly.
     */
    private synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY);
            downloadCache =
                    new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor());
        }
        return downloadCache;
    }

    /**
     * Prefers the app's external files directory and falls back to internal storage when that is
     * unavailable; the result is kept per instance.
     */
    private File getDownloadDirectory() {
        if (downloadDirectory == null) {
            downloadDirectory = mContext.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = mContext.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    /**
     * A null write sink makes the cache read-only for playback, and FLAG_IGNORE_CACHE_ON_ERROR
     * sends reads upstream after a cache error.
     */
    private static CacheDataSourceFactory buildReadOnlyCacheDataSource(
            DefaultDataSourceFactory upstreamFactory, Cache cache) {
        return new CacheDataSourceFactory(cache, upstreamFactory, new FileDataSourceFactory(), null,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }
}
