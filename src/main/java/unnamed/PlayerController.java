/*
 * Wraps an ExoPlayer with display probing, track selection, stream classification and intent
 * handling. The constructor measures the panel once. updateTrackParameters turns those flags into
 * the base parameters that selectVideoTrack builds on, and selectVideoTrack then reapplies the
 * audio choice that selectAudioTrack stored in selectedTrackIndex. putPlaybackExtras writes an
 * intent with the extra keys that getMediaItems and createMediaItem read back; stored downloads
 * replace items there, and one failed check empties the whole list. release saves the selection
 * and position into fields and drops the player, after which most methods return defaults.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.ui.DefaultTrackNameProvider;
import androidx.media3.ui.SubtitleView;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public abstract class PlayerController {
    /**
     * Fixed order video, audio, text; getTrackCount walks it, and selectVideoTrack takes index 2,
     * which is the text type.
     */
    public static final ImmutableList<Integer> TRACK_TYPES = ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT);
    public int tenSecondTicks;
    /**
     * Written by getStreamType: reset to 0 for DASH and HLS, then set to the first HLS segment's
     * relative start when a manifest is present.
     */
    public long startTimeUs;
    /**
     * Read by updateTrackParameters; when false the default parameters are built whatever the
     * display is.
     */
    public boolean useHighResolution;
    public DataSource.Factory dataSourceFactory;
    /**
     * Set to true by updateTrackParameters on a 4K display; that method never clears it.
     */
    public boolean uhdMode;
    public PlaybackCallback logSink;
    public int textTrackIndex;
    /**
     * Null before a player is attached and after release; most methods check it and return a
     * default or do nothing.
     */
    public ExoPlayer exoPlayer;
    public int fiveMinuteTicks;
    public SurfaceView surfaceView;
    public int secondTicks;
    public SubtitleView subtitleView;
    public int seekMode;
    public ClockTicker clockTicker;
    public List mediaItemList;
    /**
     * Base for selectVideoTrack, which rebuilds from it rather than from the player's live
     * parameters; written by updateTrackParameters and saved by release.
     */
    public TrackSelectionParameters trackParameters;
    /**
     * This field, currentMediaItemIndex and currentPositionMs form the snapshot release takes
     * before dropping the player.
     */
    public boolean playWhenReady;
    public int currentMediaItemIndex;
    public long currentPositionMs;
    public String[] labels;
    public int[] audioChannelCounts;
    public int[] audioTrackIds;
    public int[] textTrackIds;
    public String[] languages;
    public int rendererIndex;
    /**
     * TrackMetadata entries indexed by the spinner id that selectAudioTrack receives.
     */
    public ArrayList tracks;
    public ArrayList trackGroups;
    /**
     * Reused holders: periodHolder by getDuration, windowHolder by getDuration and getStreamType;
     * each timeline query overwrites them.
     */
    public final Timeline.Period periodHolder = new Timeline.Period();
    public final Timeline.Window windowHolder = new Timeline.Window();
    public String videoId;
    public String streamUrl;
    public String licenseUri;
    public int retryCount;
    public boolean started;
    public PlaybackException errorState;
    public boolean autoPlay;
    public boolean finished;
    public int[] videoIndices;
    public int[] audioIndices;
    public int[] textIndices;
    public int[] groupIndices;
    public int[] formatIndices;
    public int errorCount;
    /**
     * Raw state code; getPlaybackState reports 3 as 4 while the player is not set to play, and
     * release sets 6.
     */
    public int playerState;
    /**
     * Used as both the width and the height cap in selectVideoTrack; Integer.MAX_VALUE from the
     * constructor means no cap.
     */
    public int maxVideoSize;
    public int selectedTrackIndex;
    /**
     * Parallel to playedAdGroups and filled by getDuration; both grow by doubling, and only the
     * leading entries written by the last call are current.
     */
    public long[] adGroupTimesMs;
    public boolean[] playedAdGroups;
    /**
     * Start of the current window in ms within the summed durations; getDuration sums only the
     * current window, so it sets this to 0.
     */
    public long windowStartMs;
    /**
     * Chosen once in the constructor from the panel size; at most one of the two is true, and
     * neither is true below 1920 by 1080.
     */
    public boolean displayIs4k;
    public boolean displayIsFullHd;
    // The track tables that PlayerEventListener2 rebuilds when playback becomes ready: type-1
    // (audio) entries up to rendererCount, type-2 (video) up to rendererIndex, type-3 (text) up
    // to videoTrackCount.
    public int rendererCount;
    public int videoTrackCount;
    public int[] audioBitrates;
    public int[] audioTrackSupport;
    public int[] videoWidths;
    public int[] videoHeights;
    public int[] otherRendererIds;
    public int[] textRendererIds;
    public int[] imageRendererIds;
    public boolean pendingTrackParams;
    /** Counter of ClockTicker's 30-second cycle. */
    public int halfMinuteTicks;
    public int pendingSelection;
    // Set by HamiVideoPlayer.preparePlayer for the stream being prepared.
    public boolean hasStartPosition;
    public boolean legacyDevice;
    public boolean offline;
    public boolean cacheEnabled;
    public String contentKey;
    public VideoInfoDbHelper cacheStore;
    public int drmMode;
    public long durationMs;
    public long positionOffset;
    public DefaultBandwidthMeter bandwidthMeter;
    public AudioCapabilitiesReceiver audioReceiver;
    public final DefaultTrackNameProvider trackNameProvider;
    /**
     * Created without a Looper, so it binds to the thread running the constructor, which must have
     * one.
     */
    public final Handler handler;
    /** ClockTicker posts it about once a second: it hands the position to stateListener. */
    public final RefreshTask refreshTask;
    public final LifecycleActivity context;

    /**
     * Resolves the panel size once: first a TV vendor property, then one manufacturer's panel
     * feature, then the display mode or real size. displayIs4k or displayIsFullHd is derived from
     * that size.
     */
    public PlayerController(LifecycleActivity activity) {
        String displaySize = null;
        this.videoId = null;
        this.streamUrl = null;
        this.licenseUri = null;
        this.retryCount = 0;
        this.started = false;
        this.errorState = null;
        this.autoPlay = true;
        this.finished = false;
        this.videoIndices = null;
        this.audioIndices = null;
        this.textIndices = null;
        this.groupIndices = null;
        this.formatIndices = null;
        this.errorCount = 0;
        this.playerState = 0;
        this.maxVideoSize = Integer.MAX_VALUE;
        // 255 is the disabled marker shared by selectAudioTrack, selectVideoTrack and
        // getSelectedVideoIndex.
        this.selectedTrackIndex = 255;
        this.adGroupTimesMs = new long[0];
        this.playedAdGroups = new boolean[0];
        this.windowStartMs = 0L;
        this.displayIs4k = false;
        this.displayIsFullHd = false;
        this.trackNameProvider = new DefaultTrackNameProvider(activity.getResources());
        String manufacturer = Build.MANUFACTURER;
        DisplayManager displayManager;
        Display display;
        // DisplayManager's default display; WindowManager is the fallback below API 17 or when no
        // DisplayManager is returned.
        if (Util.SDK_INT >= 17 && (displayManager = (DisplayManager) activity.getSystemService("display")) != null) {
            display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        } else {
            display = null;
        }
        if (display == null) {
            WindowManager windowManager = (WindowManager) activity.getSystemService("window");
            display = windowManager.getDefaultDisplay();
        }
        Point point;
        // Labelled block: each source that yields a size breaks out with point set; otherwise
        // execution falls through to the display query at the end.
        resolveSize: {
            if (display.getDisplayId() == Display.DEFAULT_DISPLAY) {
                UiModeManager uiModeManager = (UiModeManager) activity.getApplicationContext().getSystemService("uimode");
                // On TV devices the physical panel size may only be exposed through a vendor property
                if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                    try {
                        Class systemProperties = Class.forName("android.os.SystemProperties");
                        // SystemProperties is a hidden platform class reached by reflection; any
                        // failure only logs and leaves displaySize null.
                        displaySize = (String) systemProperties.getMethod("get", String.class).invoke(systemProperties, "vendor.display-size");
                    } catch (Exception e) {
                        Log.e("Quill", "Failed to read system property vendor.display-size", e);
                    }
                    // A null property becomes an empty string, which skips parsing.
                    String size = displaySize == null ? "" : displaySize.toLowerCase();
                    if (!TextUtils.isEmpty(size)) {
                        try {
                            // Example: 3840x2160 splits into the two parts 3840 and 2160, an
                            // uppercase X works because of the lowercasing above, and 1920x1080x60
                            // gives three parts and is rejected.
                            String[] parts = size.trim().split("x", -1);
                            if (parts.length == 2) {
                                int width = Integer.parseInt(parts[0]);
                                int height = Integer.parseInt(parts[1]);
                                // Zero, negative or non-numeric parts fall through to the log
                                // below instead of ending the block.
                                if (width > 0 && height > 0) {
                                    point = new Point(width, height);
                                    break resolveSize;
                                }
                            }
                        } catch (NumberFormatException e) {
                        }
                        Log.e("Quill", "Invalid display size: " + size);
                    }
                    // Fallback for one manufacturer's TV models that declare a 4K panel feature;
                    // the size is fixed at 3840 by 2160.
                    if ("Sony".equals(Build.MANUFACTURER) && Build.MODEL.startsWith("BRAVIA")
                            && activity.getPackageManager().hasSystemFeature("com.sony.dtv.hardware.panel.qfhd")) {
                        point = new Point(3840, 2160);
                        break resolveSize;
                    }
                }
            }
            point = new Point();
            int sdkInt = Util.SDK_INT;
            // API 23+ reads the active mode's physical size, API 17+ the real size including
            // system decorations, and older releases the app-usable size, which may be smaller.
            if (sdkInt >= 23) {
                Display.Mode mode = display.getMode();
                point.x = mode.getPhysicalWidth();
                point.y = mode.getPhysicalHeight();
            } else if (sdkInt >= 17) {
                display.getRealSize(point);
            } else {
                display.getSize(point);
            }
        }
        int width = point.x;
        // Both dimensions must reach the threshold: 3840 by 2160 sets 4K, 2560 by 1440 sets only
        // Full HD, and a portrait 1080 by 1920 reading sets neither.
        if (width >= 3840 && point.y >= 2160) {
            this.displayIs4k = true;
        } else if (width >= 1920 && point.y >= 1080) {
            this.displayIsFullHd = true;
        }
        this.handler = new Handler();
        this.refreshTask = new RefreshTask(this, 25);
        new BackgroundTask(this);
        this.context = activity;
    }

    /**
     * Looks up each group's TrackGroup in the override map and keeps only the first hit, so the
     * result holds at most one entry; it is empty when no group has an override.
     */
    public static HashMap buildOverrides(ImmutableMap overrides, ArrayList groups) {
        HashMap result = new HashMap<>();
        for (int i = 0; i < groups.size(); i++) {
            TrackSelectionOverride override = (TrackSelectionOverride) overrides.get(((Tracks.Group) groups.get(i)).getMediaTrackGroup());
            if (override != null && result.isEmpty()) {
                result.put(override.mediaTrackGroup, override);
            }
        }
        return result;
    }

    // An index of 255 disables the track type instead of selecting a track
    public final void selectAudioTrack(int spinnerId) {
        // getTrackCount returns the highest index, so with three audio tracks ids 0 to 2 pass.
        // With zero or one track it returns 0, so id 0 passes and the list-size check below
        // decides.
        if (this.exoPlayer != null && (spinnerId <= getTrackCount(C.TRACK_TYPE_AUDIO) || spinnerId == 255)) {
            TrackSelectionParameters playerConfig = this.exoPlayer.getTrackSelectionParameters();
            // Negative ids and ids past the TrackMetadata list fall to the 255 branch, which
            // ignores them unless the id is 255.
            if (spinnerId < this.tracks.size() && spinnerId >= 0) {
                TrackMetadata trackMetadata = (TrackMetadata) this.tracks.get(spinnerId);
                TrackGroup trackGroup = trackMetadata.groupState.getMediaTrackGroup();

                ExoPlayer player = this.exoPlayer;
                TrackSelectionParameters.Builder builder = playerConfig.buildUpon();
                // Selects a single track in the metadata's group and enables that group's own
                // type; setOverrideForType also drops other overrides of that type.
                builder.setOverrideForType(new TrackSelectionOverride(trackGroup, ImmutableList.of(trackMetadata.trackIndex)));
                builder.setTrackTypeDisabled(trackGroup.type, false);
                player.setTrackSelectionParameters(builder.build());
                // Remembered so selectVideoTrack can reapply it after rebuilding parameters.
                this.selectedTrackIndex = spinnerId;
                return;
            }
            if (spinnerId == 255) {
                ExoPlayer player = this.exoPlayer;
                TrackSelectionParameters.Builder builder = playerConfig.buildUpon();
                // Clearing the type's overrides hands the type-1 choice back to automatic
                // selection; selectedTrackIndex records 255 to match.
                builder.clearOverridesOfType(C.TRACK_TYPE_AUDIO);
                builder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false);
                player.setTrackSelectionParameters(builder.build());
                this.selectedTrackIndex = 255;
            }
        }
    }

    public final void selectVideoTrack(int spinnerId) {
        ExoPlayer player = this.exoPlayer;
        if (player != null) {
            Tracks currentTracks = player.getCurrentTracks();
            ArrayList videoGroups = new ArrayList<>();
            // Only the first video group is used because the loop breaks, but this bound counts
            // tracks across all video groups, so the length check below is what actually limits
            // the id.
            if (spinnerId <= getTrackCount(C.TRACK_TYPE_VIDEO) || spinnerId == 255) {
                for (Tracks.Group item : currentTracks.getGroups()) {
                    if (item.getType() == C.TRACK_TYPE_VIDEO) {
                        videoGroups.add(item);
                        break;
                    }
                }
                if (videoGroups.isEmpty()) {
                    return;
                }
                Tracks.Group videoGroup = (Tracks.Group) videoGroups.get(0);
                TrackGroup trackGroup = videoGroup.getMediaTrackGroup();
                int length = videoGroup.length;
                TrackGroup videoTrackGroup;
                if (trackGroup.type == C.TRACK_TYPE_VIDEO) {
                    videoTrackGroup = trackGroup;
                } else {
                    videoTrackGroup = null;
                }
                if (videoTrackGroup == null) {
                    return;
                }
                // Example: with a four-track first group, id 2 selects track 2, id 4 returns
                // without change, and 255 leaves no video override.
                if (spinnerId != 255 && spinnerId >= length) {
                    return;
                }
                HashMap overrides = new HashMap<>(buildOverrides(this.exoPlayer.getTrackSelectionParameters().overrides, videoGroups));
                // Any existing override found is discarded, so the map holds only the override put
                // below, or nothing for 255.
                if (overrides.size() > 0) {
                    overrides.clear();
                }
                if (spinnerId != 255) {
                    overrides.put(videoTrackGroup, new TrackSelectionOverride(videoTrackGroup, ImmutableList.of(spinnerId)));
                }
                // Parameters start from trackParameters, not the player's current config, which is
                // why selectAudioTrack is reapplied at the end.
                TrackSelectionParameters.Builder builder = this.trackParameters.buildUpon();
                int maxSize = this.maxVideoSize;
                TrackSelectionParameters.Builder parametersBuilder = builder.setMaxVideoSize(maxSize, maxSize);
                // TRACK_TYPES index 2 is the text type, so this clears text-type overrides from
                // the base parameters.
                parametersBuilder.clearOverridesOfType((Integer) TRACK_TYPES.get(2));
                for (TrackSelectionOverride override : (Collection<TrackSelectionOverride>) overrides.values()) {
                    parametersBuilder.addOverride(override);
                }
                this.exoPlayer.setTrackSelectionParameters(parametersBuilder.build());
                // The stored audio choice is set again on top of the rebuilt parameters; with 255
                // that clears audio overrides.
                selectAudioTrack(this.selectedTrackIndex);
                return;
            }
        }
    }

    /**
     * Returns the first track index of the override on the first video group. It returns 255 when
     * there is no player, no video group or no override on that group, including when the only
     * override found belongs to a later video group.
     */
    public final int getSelectedVideoIndex() {
        ExoPlayer player = this.exoPlayer;
        if (player != null) {
            Tracks currentTracks = player.getCurrentTracks();
            ArrayList videoGroups = new ArrayList<>();
            for (Tracks.Group item : currentTracks.getGroups()) {
                if (item.getType() == C.TRACK_TYPE_VIDEO) {
                    videoGroups.add(item);
                }
            }
            if (!videoGroups.isEmpty()) {
                HashMap overrides = new HashMap<>(buildOverrides(this.exoPlayer.getTrackSelectionParameters().overrides, videoGroups));
                if (overrides.size() > 0) {
                    TrackSelectionOverride trackSelection = (TrackSelectionOverride) overrides.get(((Tracks.Group) videoGroups.get(0)).getMediaTrackGroup());
                    if (trackSelection != null) {
                        return (Integer) trackSelection.trackIndices.get(0);
                    }
                }
            }
        }
        return 255;
    }

    /**
     * Counts tracks of each of the three types across all groups and returns the count minus one,
     * the highest zero-based index. Zero and one track both give 0, as do other types and a
     * missing player; audio groups of 2 and 3 tracks give 4.
     */
    public final int getTrackCount(int trackType) {
        ExoPlayer player = this.exoPlayer;
        if (player != null) {
            Tracks currentTracks = player.getCurrentTracks();
            int typeIndex = 0;
            int videoCount = 0;
            int audioCount = 0;
            int textCount = 0;
            while (true) {
                ImmutableList<Integer> trackTypes = PlayerController.TRACK_TYPES;
                if (typeIndex >= trackTypes.size()) {
                    break;
                }
                int type = (Integer) trackTypes.get(typeIndex);
                ArrayList groups = new ArrayList<>();
                for (Tracks.Group item : currentTracks.getGroups()) {
                    if (item.getType() == type) {
                        groups.add(item);
                    }
                }
                for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
                    Tracks.Group group = (Tracks.Group) groups.get(groupIndex);
                    for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                        if (type == C.TRACK_TYPE_VIDEO) {
                            videoCount++;
                        } else if (type == C.TRACK_TYPE_AUDIO) {
                            audioCount++;
                        } else if (type == C.TRACK_TYPE_TEXT) {
                            textCount++;
                        }
                    }
                }
                typeIndex++;
            }
            if (trackType == C.TRACK_TYPE_VIDEO) {
                return videoCount > 0 ? videoCount - 1 : 0;
            } else if (trackType == C.TRACK_TYPE_AUDIO) {
                return audioCount > 0 ? audioCount - 1 : 0;
            } else if (trackType == C.TRACK_TYPE_TEXT && textCount > 0) {
                return textCount - 1;
            }
            return 0;
        }
        return 0;
    }

    public final int getPlaybackState() {
        // Reports state 3 with play-when-ready off as 4; after release the state is 6, so the
        // player is not read.
        if (this.playerState == 3 && !this.exoPlayer.getPlayWhenReady()) {
            return 4;
        }
        return this.playerState;
    }

    /**
     * Returns 0 for URL types other than DASH, HLS and SmoothStreaming, and when no player exists.
     * SmoothStreaming returns 2; DASH and HLS are then classified from the current window's
     * manifest.
     */
    public final int getStreamType() {
        Uri parsedUri = Uri.parse(this.streamUrl);
        int type = 0;
        if (parsedUri != null) {
            int inferContentType = Util.inferContentType(parsedUri);
            if (inferContentType != C.CONTENT_TYPE_DASH) {
                if (inferContentType == C.CONTENT_TYPE_SS) {
                    return 2;
                }
                if (inferContentType != C.CONTENT_TYPE_HLS) {
                    return 0;
                }
            }
            // Reset here so a DASH stream, or an HLS one without a manifest yet, reports 0.
            this.startTimeUs = 0L;
            ExoPlayer player = this.exoPlayer;
            if (player != null) {
                Timeline timeline = player.getCurrentTimeline();
                Object manifest;
                if (timeline.isEmpty()) {
                    manifest = null;
                } else {
                    manifest = timeline.getWindow(player.getCurrentMediaItemIndex(), this.windowHolder, 0L).manifest;
                }
                if (manifest != null) {
                    if (inferContentType == C.CONTENT_TYPE_HLS) {
                        HlsMediaPlaylist playlist = ((HlsManifest) manifest).mediaPlaylist;
                        HlsMediaPlaylist.Segment firstSegment = playlist.segments.get(0);
                        // type carries the segment count and stays 0 for DASH. Example: 6 segments
                        // on a seekable item gives 1, 20 gives 3, and 20 on a non-seekable item
                        // gives 2.
                        type = playlist.segments.size();
                        this.startTimeUs = firstSegment.relativeStartTimeUs;
                    } else if (inferContentType == C.CONTENT_TYPE_DASH) {
                        long durationMs = ((DashManifest) manifest).durationMs;
                        // A DASH duration over 30000 ms returns 3 before the seek check; an
                        // unknown duration is negative and falls through.
                        if (durationMs > 30000L && durationMs != -1L) {
                            return 3;
                        }
                    }
                }
                // Without a manifest only seekability decides: non-seekable gives 2, seekable
                // gives 1.
                if (!this.exoPlayer.isCurrentMediaItemSeekable()) {
                    return 2;
                }
                if (type <= 10) {
                    return 1;
                }
                return 3;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Builds the base track parameters from the display flags when high resolution is wanted;
     * nothing is applied to the player here, because selectVideoTrack does that.
     */
    public final void updateTrackParameters() {
        if (this.useHighResolution) {
            if (this.displayIs4k) {
                this.uhdMode = true;
                TrackSelectionParameters.Builder parametersBuilder = new TrackSelectionParameters.Builder(this.context);
                // On 4K, a 3840 by 2160 minimum plus a matching viewport that ignores orientation
                // push selection toward UHD renditions; Full HD caps at 1920 by 1080, and other
                // displays at 1280 by 720.
                parametersBuilder.setMinVideoSize(3840, 2160);
                parametersBuilder.setViewportSize(3840, 2160, false);
                this.trackParameters = parametersBuilder.build();
                return;
            }
            if (this.displayIsFullHd) {
                TrackSelectionParameters.Builder parametersBuilder = new TrackSelectionParameters.Builder(this.context);
                parametersBuilder.setMaxVideoSize(1920, 1080);
                this.trackParameters = parametersBuilder.build();
                return;
            }
            TrackSelectionParameters.Builder parametersBuilder = new TrackSelectionParameters.Builder(this.context);
            parametersBuilder.setMaxVideoSize(1280, 720);
            this.trackParameters = parametersBuilder.build();
            return;
        }
        TrackSelectionParameters.Builder parametersBuilder = new TrackSelectionParameters.Builder(this.context);
        this.trackParameters = parametersBuilder.build();
    }

    /**
     * Only in player states above 2 (ready or ended) does it sum the current window's duration,
     * collecting ad-group times on the way. The result is whole seconds, so 125400000 µs gives
     * 125; an unknown window duration gives 0.
     */
    public final long getDuration() {
        ExoPlayer player = this.exoPlayer;
        if (player != null) {
            if (player.getPlaybackState() > 2) {
                Timeline timeline = this.exoPlayer.getCurrentTimeline();
                int mediaItemIndex = this.exoPlayer.getCurrentMediaItemIndex();
                long totalDuration = 0L;
                int adGroupCountSoFar = 0;
                // The range covers only the current window, so the body runs once and
                // windowStartMs becomes 0.
                for (int windowIndex = mediaItemIndex; windowIndex <= mediaItemIndex; windowIndex++) {
                    if (windowIndex == mediaItemIndex) {
                        this.windowStartMs = Util.usToMs(totalDuration);
                    }
                    Timeline.Window window = this.windowHolder;
                    timeline.getWindow(windowIndex, window);
                    if (window.durationUs == C.TIME_UNSET) {
                        break;
                    }
                    for (int periodIndex = window.firstPeriodIndex; periodIndex <= window.lastPeriodIndex; periodIndex++) {
                        Timeline.Period period = this.periodHolder;
                        timeline.getPeriod(periodIndex, period, false);
                        int adGroupCount = period.getAdGroupCount();
                        for (int adGroupIndex = 0; adGroupIndex < adGroupCount; adGroupIndex++) {
                            long adGroupTimeUs = period.getAdGroupTimeUs(adGroupIndex);
                            // Negative times, such as the end-of-source marker used for post-roll
                            // groups, are skipped.
                            if (adGroupTimeUs >= 0L) {
                                long[] times = this.adGroupTimesMs;
                                if (adGroupCountSoFar == times.length) {
                                    // Capacity doubles when full (0 to 1, then 2, then 4), and
                                    // both arrays grow together.
                                    int newLength = times.length == 0 ? 1 : times.length * 2;
                                    this.adGroupTimesMs = Arrays.copyOf(times, newLength);
                                    this.playedAdGroups = Arrays.copyOf(this.playedAdGroups, newLength);
                                }
                                // Stored in ms, offset by the durations summed before this window.
                                this.adGroupTimesMs[adGroupCountSoFar] = Util.usToMs(adGroupTimeUs + totalDuration);
                                boolean[] played = this.playedAdGroups;
                                // True only when every ad in the group has been played or skipped.
                                played[adGroupCountSoFar] = period.hasPlayedAdGroup(adGroupIndex);
                                adGroupCountSoFar++;
                            }
                        }
                    }
                    totalDuration += window.durationUs;
                }
                return Util.usToMs(totalDuration) / 1000L;
            }
        }
        return 0L;
    }

    public final void putPlaybackExtras(Intent intent) {
        // Writes the single-item action, the stream URI, the id, the Widevine UUID string and the
        // license URI. getMediaItems accepts this action, createMediaItem reads drm_scheme and
        // drm_license_uri with an empty suffix, and getDrmUuid also parses a UUID string, so the
        // scheme survives the round trip.
        intent.setAction("cht.tle32.tlhwplayerv4lib.action.VIEW").setData(Uri.parse(this.streamUrl));
        intent.putExtra("videoid", this.videoId);
        intent.putExtra("drm_scheme", Util.getDrmUuid("widevine").toString());
        intent.putExtra("drm_license_uri", this.licenseUri);
    }

    /**
     * Only the two view actions are accepted; any other action, or any item failing the cleartext,
     * permission or DRM checks below, yields an empty list.
     */
    public final List getMediaItems(Intent intent) {
        String action = intent.getAction();
        if (!"cht.tle32.tlhwplayerv4lib.action.VIEW_LIST".equals(action)
                && !"cht.tle32.tlhwplayerv4lib.action.VIEW".equals(action)) {
            return Collections.emptyList();
        }
        LifecycleActivity activity = this.context;
        // Initialization shares the class lock, so the download manager is read only after init
        // has finished.
        synchronized (PlayerNetwork.class) {
            PlayerNetwork.initialize(activity);
        }

        ArrayList mediaItemConfigList = new ArrayList<>();
        ArrayList mediaItemConfigs = new ArrayList<>();
        if ("cht.tle32.tlhwplayerv4lib.action.VIEW_LIST".equals(intent.getAction())) {
            // Reads uri_0, uri_1 and so on until the first missing index, so a gap ends the list;
            // each item reads its other extras with the matching _i suffix.
            for (int i = 0; intent.hasExtra("uri_" + i); i++) {
                mediaItemConfigs.add(createMediaItem(Uri.parse(intent.getStringExtra("uri_" + i)), intent, "_" + i));
            }
        } else {
            // The intent may carry no data URI, which gives an item with no local configuration.
            mediaItemConfigs.add(createMediaItem(intent.getData(), intent, ""));
        }

        int size = mediaItemConfigs.size();
        int i = 0;
        while (i < size) {
            MediaItem mediaItemConfig = (MediaItem) mediaItemConfigs.get(i);
            i++;
            if (mediaItemConfig != null && mediaItemConfig.localConfiguration != null) {
                String uriString = mediaItemConfig.localConfiguration.uri.toString();

                // A stored download is found by the item's URI string.
                Download download = PlayerNetwork.getDownload(uriString);
                byte[] keySetId = null;
                DownloadRequest downloadEntry;
                // A stored download replaces the item's id, uri, cache key, MIME type and stream
                // keys; failed downloads are ignored.
                if (download != null && download.state != Download.STATE_FAILED) {
                    downloadEntry = download.request;
                } else {
                    downloadEntry = null;
                }

                if (downloadEntry != null) {
                    MediaItem.Builder builder = mediaItemConfig.buildUpon();
                    builder.setMediaId(Objects.requireNonNull(downloadEntry.id));
                    builder.setUri(downloadEntry.uri);
                    builder.setCustomCacheKey(downloadEntry.customCacheKey);
                    builder.setMimeType(downloadEntry.mimeType);
                    builder.setStreamKeys(downloadEntry.streamKeys);
                    MediaItem.DrmConfiguration drmSessionConfig = mediaItemConfig.localConfiguration.drmConfiguration;
                    if (drmSessionConfig != null) {
                        byte[] entryKeySetId = downloadEntry.keySetId;
                        if (entryKeySetId != null) {
                            // The stored key set id is copied into the item's DRM configuration;
                            // the download's key set is used only when the item already has DRM.
                            keySetId = Arrays.copyOf(entryKeySetId, entryKeySetId.length);
                        }
                        builder.setDrmConfiguration(drmSessionConfig.buildUpon().setKeySetId(keySetId).build());
                    }

                    mediaItemConfig = builder.build();
                }

                mediaItemConfigList.add(mediaItemConfig);
            } else {
                // Items without a uri are passed through unchanged.
                mediaItemConfigList.add(mediaItemConfig);
            }
        }

        // Every item must pass all three checks; the first failure returns an empty list instead
        // of dropping just that item.
        for (int itemIndex = 0; itemIndex < mediaItemConfigList.size(); itemIndex++) {
            MediaItem mediaItemConfig = (MediaItem) mediaItemConfigList.get(itemIndex);
            if (!Util.checkCleartextTrafficPermitted(mediaItemConfig)) {
                return Collections.emptyList();
            }
            // On API 23+ an item whose media uri or any subtitle uri needs the read permission
            // rejects the whole list.
            if (Util.maybeRequestReadStoragePermission(this.context, mediaItemConfig)) {
                return Collections.emptyList();
            }
            MediaItem.DrmConfiguration drmSessionConfig = mediaItemConfig.localConfiguration == null
                    ? null : mediaItemConfig.localConfiguration.drmConfiguration;
            if (drmSessionConfig != null) {
                UUID scheme = drmSessionConfig.scheme;
                // Below API 27, ClearKey support is checked under the common PSSH UUID instead of
                // its own.
                if (Util.SDK_INT < 27 && Objects.equals(scheme, C.CLEARKEY_UUID)) {
                    scheme = C.COMMON_PSSH_UUID;
                }
                if (!MediaDrm.isCryptoSchemeSupported(scheme)) {
                    return Collections.emptyList();
                }
            }
        }

        return mediaItemConfigList;
    }

    /**
     * One item from the intent's extras (with the given suffix): the uri, "mime_type" and the DRM
     * scheme and license uri that putPlaybackExtras writes.
     */
    public static MediaItem createMediaItem(Uri uri, Intent intent, String suffix) {
        MediaItem.Builder builder = new MediaItem.Builder().setUri(uri)
                .setMimeType(intent.getStringExtra("mime_type" + suffix));
        String drmScheme = intent.getStringExtra("drm_scheme" + suffix);
        // Without a drm_scheme extra the item has no DRM configuration; a missing mime_type extra
        // leaves the type to be inferred from the URI.
        if (drmScheme != null) {
            builder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(Util.getDrmUuid(drmScheme))
                    .setLicenseUri(intent.getStringExtra("drm_license_uri" + suffix)).build());
        }
        return builder.build();
    }

    /**
     * Does nothing without a player, so calls after the first have no effect.
     */
    public final void release() {
        ExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            // The player's current parameters become the base that selectVideoTrack uses with the
            // next player.
            this.trackParameters = exoPlayer.getTrackSelectionParameters();
            ExoPlayer current = this.exoPlayer;
            if (current != null) {
                this.playWhenReady = current.getPlayWhenReady();
                this.currentMediaItemIndex = this.exoPlayer.getCurrentMediaItemIndex();
                // A negative content position is stored as 0.
                this.currentPositionMs = Math.max(0L, this.exoPlayer.getContentPosition());
            }
            this.exoPlayer.clearVideoSurface();
            this.exoPlayer.release();
            this.exoPlayer = null;
            // release calls clear on this list, so it must be non-null whenever a player is
            // present.
            mediaItemList.clear();
            mediaItemList = null;
            PlaybackCallback callback = logSink;
            if (callback != null) {
                // Listener sees state 5 before playerState becomes 6.
                callback.onEvent(5, "", 0, 0);
            }

            playerState = 6;
        }
    }

    /**
     * Throws when builder is locked; the factory is built from the application context, not the
     * activity.
     */
    public final void configureLoader(ExoPlayer.Builder builder) {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context.getApplicationContext());
        builder.setRenderersFactory(renderersFactory);
    }
}
