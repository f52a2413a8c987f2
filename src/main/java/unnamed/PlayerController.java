package unnamed;

import android.app.UiModeManager;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.media3.ui.SubtitleView;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds one player's track selection, timing and release state, plus the display class detected
 * once in the constructor.
 */
public abstract class PlayerController {
    /**
     * Order matters: getTrackCount walks the types in this order, and TRACK_TYPES.get(2) yields 3,
     * not 2.
     */
    public static final ImmutableList<Integer> TRACK_TYPES = ImmutableList.of(2, 1, 3);
    public int audioTrackIndex;
    public long startTimeUs;
    public boolean useHighResolution;
    public SourceFactory dataSourceFactory;
    public MediaTransferInfo eventDispatcher;
    public VideoInfoDbHelper drmSessionManager;
    public boolean uhdMode;
    public PlaybackCallback logSink;
    public int textTrackIndex;
    public PlayerCore exoPlayer;
    public int selectedVideoIndex;
    public SurfaceView surfaceView;
    public int pendingSeekIndex;
    public SubtitleView subtitleView;
    public int seekMode;
    public VideoOutputSink videoSink;
    public ClockTicker trackInfo;
    public List mediaItemList;
    public SelectionParams trackParameters;
    public boolean playWhenReady;
    public int currentMediaItemIndex;
    public long currentPositionMs;
    public String[] labels;
    public int[] trackTypes;
    public int[] audioTrackIds;
    public int[] textTrackIds;
    public String[] languages;
    public int rendererIndex;
    public ArrayList trackGroups;
    public ArrayList extraTrackGroups;
    public final PositionInfo periodHolder = new PositionInfo();
    public final Window2 windowHolder = new Window2();
    public String videoId;
    public String streamUrl;
    public String licenseUri;
    public int retryCount;
    public boolean started;
    public PlaybackError errorState;
    public boolean autoPlay;
    public boolean finished;
    public int[] videoIndices;
    public int[] audioIndices;
    public int[] textIndices;
    public int[] groupIndices;
    public int[] formatIndices;
    public int errorCount;
    public int playbackState;
    public int maxVideoSize;
    public int selectedTrackIndex;
    public long[] sampleTimesUs;
    public boolean[] sampleKeyframes;
    public long bufferedEndTimeUs;
    public boolean displayIs4k;
    public boolean displayIsFullHd;
    public final TrackNameFormatter resourcesWrapper;
    public final Handler handler;
    public final RefreshTask refreshTask;
    public final LifecycleActivity context;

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
        this.playbackState = 0;
        // Integer.MAX_VALUE is passed to setMaxSize as both width and height, so no size cap
        // applies until this is lowered.
        this.maxVideoSize = Integer.MAX_VALUE;
        // 255 is the disabled marker shared by selectTrack, selectTextTrack and
        // getSelectedTextIndex.
        this.selectedTrackIndex = 255;
        // Start empty so getDuration's doubling growth begins at length 1.
        this.sampleTimesUs = new long[0];
        this.sampleKeyframes = new boolean[0];
        this.bufferedEndTimeUs = 0L;
        this.displayIs4k = false;
        this.displayIsFullHd = false;
        this.resourcesWrapper = new TrackNameFormatter(activity.getResources(), 0);
        String manufacturer = BuildInfo.manufacturer;
        DisplayManager displayManager;
        Display display;
        // Display 0 is the default display; WindowManager is the fallback below API 17 or when no
        // DisplayManager is returned.
        if (FlagRegistry.SDK_INT >= 17 && (displayManager = (DisplayManager) activity.getSystemService("display")) != null) {
            display = displayManager.getDisplay(0);
        } else {
            display = null;
        }
        if (display == null) {
            WindowManager windowManager = (WindowManager) activity.getSystemService("window");
            display = windowManager.getDefaultDisplay();
        }
        Point point;
        resolveSize: {
            // The vendor property and panel feature are consulted only for the default display.
            if (display.getDisplayId() == 0) {
                UiModeManager uiModeManager = (UiModeManager) activity.getApplicationContext().getSystemService("uimode");
                // On TV devices the physical panel size may only be exposed through a vendor property
                if (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) {
                    try {
                        Class systemProperties = Class.forName("android.os.SystemProperties");
                        displaySize = (String) systemProperties.getMethod("get", String.class).invoke(systemProperties, "vendor.display-size");
                    } catch (Exception e) {
                        Log.e("Quill", "Failed to read system property vendor.display-size", e);
                    }
                    String size = displaySize.toLowerCase();
                    if (!TextUtils.isEmpty(size)) {
                        try {
                            // A limit of -1 keeps trailing empty parts, so "3840x" gives two parts
                            // and fails to parse; "3840x2160" gives width 3840, height 2160.
                            String[] parts = size.trim().split("x", -1);
                            if (parts.length == 2) {
                                int width = Integer.parseInt(parts[0]);
                                int height = Integer.parseInt(parts[1]);
                                if (width > 0 && height > 0) {
                                    point = new Point(width, height);
                                    break resolveSize;
                                }
                            }
                        } catch (NumberFormatException e) {
                        }
                        // Reached on a wrong part count, a non-numeric part or a non-positive
                        // size; detection falls through to the panel-feature check.
                        Log.e("Quill", "Invalid display size: " + size);
                    }
                    // This manufacturer, model prefix and panel feature together force a 3840x2160
                    // size whatever the display reports.
                    if ("Sony".equals(BuildInfo.manufacturer) && BuildInfo.model.startsWith("BRAVIA")
                            && activity.getPackageManager().hasSystemFeature("com.sony.dtv.hardware.panel.qfhd")) {
                        point = new Point(3840, 2160);
                        break resolveSize;
                    }
                }
            }
            // Fallback size: the physical mode size on API 23+, the real size on API 17+, else the
            // app-visible size.
            point = new Point();
            int sdkInt = FlagRegistry.SDK_INT;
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
        // The two flags are exclusive; for example 2560x1440 sets only displayIsFullHd, and
        // 1280x720 sets neither.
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
     * Returns at most one entry: only the first group in the list with an override is added, keyed
     * by that override's group.
     */
    public static HashMap buildOverrides(ImmutableMap immutableMap, ArrayList arrayList) {
        HashMap hashMap = new HashMap<>();
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            SelectionOverride ic = (SelectionOverride) immutableMap.get(((TrackSelectionState) arrayList.get(i2)).trackGroup);
            if (ic != null && hashMap.isEmpty()) {
                hashMap.put(ic.group, ic);
            }
        }
        return hashMap;
    }

    // An index of 255 disables the track type instead of selecting a track
    public final void selectTrack(int spinnerId) {
        // getTrackCount returns count minus one, so valid ids run from 0 up to the highest type-1
        // index; negative ids pass this check but match neither branch.
        if (this.exoPlayer != null && (spinnerId <= getTrackCount(1) || spinnerId == 255)) {
            PlayerConfig playerConfig = this.exoPlayer.getPlayerConfig();
            if (spinnerId < this.trackGroups.size() && spinnerId >= 0) {
                TrackMetadata trackMetadata = (TrackMetadata) this.trackGroups.get(spinnerId);
                SpanInput trackGroup = trackMetadata.groupState.trackGroup;

                PlayerCore player = this.exoPlayer;
                PlayerConfigBuilder builder = new PlayerConfigBuilder(playerConfig);
                builder.addOverride(new SelectionOverride(trackGroup, ImmutableList.of(trackMetadata.trackIndex)));
                builder.setTrackType(trackMetadata.groupState.trackGroup.type);
                player.applyConfig(new PlayerConfig(builder));
                // Remembered so selectTextTrack can reapply it after rebuilding parameters.
                this.selectedTrackIndex = spinnerId;
                return;
            }
            if (spinnerId == 255) {
                PlayerCore player = this.exoPlayer;
                PlayerConfigBuilder builder = new PlayerConfigBuilder(playerConfig);
                // Disabling the type leaves no track of type 1 selected; selectedTrackIndex
                // records 255 to match.
                builder.setTrackDisabled(1);
                builder.setTrackType(1);
                player.applyConfig(new PlayerConfig(builder));
                this.selectedTrackIndex = 255;
            }
        }
    }

    /**
     * Applies spinnerId as the track within the first type-2 group, or removes its override for
     * 255, then restores the type-1 choice.
     */
    public final void selectTextTrack(int spinnerId) {
        PlayerCore player = this.exoPlayer;
        if (player != null) {
            CurrentTracks disabledTracks = player.getTrackSelectionsState();
            ArrayList filteredDisabledTracks = new ArrayList<>();
            if (spinnerId <= getTrackCount(2) || spinnerId == 255) {
                ArrayIterator2 disabledTracksItemsItr = disabledTracks.items.listIterator(0);
                while (disabledTracksItemsItr.hasNext()) {
                    TrackSelectionState item = (TrackSelectionState) disabledTracksItemsItr.next();
                    // Only the first matching group is kept; later type-2 groups are never
                    // overridden here.
                    if (item.trackGroup.type == 2) {
                        filteredDisabledTracks.add(item);
                        break;
                    }
                }
                if (filteredDisabledTracks.isEmpty()) {
                    return;
                }
                TrackSelectionState trackSelectionState = (TrackSelectionState) filteredDisabledTracks.get(0);
                SpanInput trackGroup = trackSelectionState.trackGroup;
                int length = trackSelectionState.length;
                SpanInput goodTrackGroup;
                if (trackGroup.type == 2) {
                    MultiListener[] multiListeners = new MultiListener[length];
                    for (int j = 0; j < length; j++) {
                        multiListeners[j] = new MultiListener(trackSelectionState, j);
                    }
                    goodTrackGroup = ((TrackSelectionState) multiListeners[0].delegate).trackGroup;
                } else {
                    goodTrackGroup = null;
                }
                if (goodTrackGroup == null) {
                    return;
                }
                HashMap hashMap = new HashMap<>(buildOverrides(this.exoPlayer.getPlayerConfig().trackOverrides, filteredDisabledTracks));
                // Any earlier override is dropped, so for 255 the group ends up with no override
                // at all.
                if (hashMap.size() > 0) {
                    hashMap.clear();
                }
                if (spinnerId != 255) {
                    hashMap.put(goodTrackGroup, new SelectionOverride(goodTrackGroup, ImmutableList.of(spinnerId)));
                }
                // Parameters start from trackParameters, not the player's current config, which is
                // why selectTrack is reapplied at the end.
                SelectionParamsBuilder builder = this.trackParameters.buildUpon();
                int maxSize = this.maxVideoSize;
                SelectionParamsBuilder parametersBuilder = builder.setMaxSize(maxSize, maxSize);
                // TRACK_TYPES.get(2) is 3, so overrides for type 3 are removed here.
                parametersBuilder.removeOverridesForGroup((Integer) TRACK_TYPES.get(2));
                for (SelectionOverride ic : (Collection<SelectionOverride>) hashMap.values()) {
                    parametersBuilder.trackOverrides.put(ic.group, ic);
                }
                this.exoPlayer.applyConfig(parametersBuilder.build());
                selectTrack(this.selectedTrackIndex);
                return;
            }
        }
    }

    /**
     * Returns the first track index in the override of the first type-2 group; 255 when there is
     * no player, no such group or no override.
     */
    public final int getSelectedTextIndex() {
        PlayerCore player = this.exoPlayer;
        if (player != null) {
            CurrentTracks disabledTracks = player.getTrackSelectionsState();
            ArrayList filteredDisabledTracks = new ArrayList<>();
            ArrayIterator2 disabledTracksItemsItr = disabledTracks.items.listIterator(0);
            while (disabledTracksItemsItr.hasNext()) {
                TrackSelectionState item = (TrackSelectionState) disabledTracksItemsItr.next();
                if (item.trackGroup.type == 2) {
                    filteredDisabledTracks.add(item);
                }
            }
            if (!filteredDisabledTracks.isEmpty()) {
                for (int f = 0; f < filteredDisabledTracks.size(); f++) {
                    TrackSelectionState trackSelectionState = (TrackSelectionState) filteredDisabledTracks.get(f);
                }

                HashMap hashMap = new HashMap<>(buildOverrides(this.exoPlayer.getPlayerConfig().trackOverrides, filteredDisabledTracks));
                if (hashMap.size() > 0) {
                    SelectionOverride trackSelection = (SelectionOverride) hashMap.get(((TrackSelectionState) filteredDisabledTracks.get(0)).trackGroup);
                    if (trackSelection != null) {
                        return (Integer) trackSelection.tracks.get(0);
                    }
                }
            }
        }
        return 255;
    }

    /**
     * Sums tracks over every group of each type and returns the total minus one, the highest valid
     * index. Example: type-1 groups of 3 and 2 tracks give 5, so 4 is returned. Zero or one track
     * both give 0; other types always give 0.
     */
    public final int getTrackCount(int trackType) {
        PlayerCore player = this.exoPlayer;
        if (player != null) {
            CurrentTracks disabledTracks = player.getTrackSelectionsState();
            int c = 0;
            int textCount = 0;
            int audioCount = 0;
            int imageCount = 0;
            while (true) {
                ImmutableList<Integer> trackTypes = PlayerController.TRACK_TYPES;
                if (c >= trackTypes.size()) {
                    break;
                }
                int et = (Integer) trackTypes.get(c);
                ArrayList filteredDisabledTracks = new ArrayList<>();
                ArrayIterator2 disabledTracksItemsItr = disabledTracks.items.listIterator(0);
                while (disabledTracksItemsItr.hasNext()) {
                    TrackSelectionState item = (TrackSelectionState) disabledTracksItemsItr.next();
                    if (item.trackGroup.type == et) {
                        filteredDisabledTracks.add(item);
                    }
                }
                for (int f = 0; f < filteredDisabledTracks.size(); f++) {
                    TrackSelectionState trackSelectionState = (TrackSelectionState) filteredDisabledTracks.get(f);
                    MultiListener[] multiListeners = new MultiListener[trackSelectionState.length];
                    for (int p = 0; p < trackSelectionState.length; p++) {
                        if (et == 2) {
                            textCount++;
                        } else if (et == 1) {
                            audioCount++;
                        } else if (et == 3) {
                            imageCount++;
                        }
                    }
                }
                c++;
            }
            if (trackType == 2) {
                return textCount > 0 ? textCount - 1 : 0;
            } else if (trackType == 1) {
                return audioCount > 0 ? audioCount - 1 : 0;
            } else if (trackType == 3 && imageCount > 0) {
                return imageCount - 1;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Reports 4 instead of 3 while isPlaybackReady() is false; other states pass through
     * unchanged.
     */
    public final int getPlaybackState() {
        if (this.playbackState == 3 && !this.exoPlayer.isPlaybackReady()) {
            return 4;
        }
        return this.playbackState;
    }

    /**
     * Returns 0 to 3. Inferred type 1 gives 2 at once, types other than 0, 1 and 2 give 0, and
     * types 0 and 2 are judged from the manifest and seekability.
     */
    public final int getStreamType() {
        Uri parsedUri = Uri.parse(this.streamUrl);
        int type = 0;
        if (parsedUri != null) {
            int inferContentType = FlagRegistry.inferContentType(parsedUri);
            if (inferContentType != 0) {
                if (inferContentType == 1) {
                    return 2;
                }
                if (inferContentType != 2) {
                    return 0;
                }
            }
            // Reset first so a stale value never survives a call that finds no type-2 manifest.
            this.startTimeUs = 0L;
            PlayerCore player = this.exoPlayer;
            if (player != null) {
                MediaTimeline timeline = player.getCurrentTimeline();
                Object manifest;
                if (timeline.isEmpty()) {
                    manifest = null;
                } else {
                    manifest = timeline.getWindow(player.getCurrentMediaItemIndex(), player.window, 0L).manifest;
                }
                if (manifest != null) {
                    if (inferContentType == 2) {
                        SegmentPlaylist mManifestContent = ((StreamManifest) manifest).playlist;
                        PlaylistEntry hlsMediaSegment = (PlaylistSegment) mManifestContent.segments.get(0);
                        // The segment count decides between 1 and 3 below: a seekable playlist of
                        // 6 segments gives 1, one of 12 gives 3.
                        type = mManifestContent.segments.size();
                        this.startTimeUs = hlsMediaSegment.startTimeUs;
                    } else if (inferContentType == 0) {
                        long mDurationUs = ((DashManifestInfo) manifest).durationMs;
                        // For type 0 a value above 30000 returns 3 even when not seekable;
                        // otherwise type stays 0 and a seekable stream gives 1.
                        if (mDurationUs > 30000L && mDurationUs != -1L) {
                            return 3;
                        }
                    }
                }
                if (!this.exoPlayer.isSeekable()) {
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

    public final void updateTrackParameters() {
        // Without useHighResolution default parameters are used; uhdMode is only ever set here,
        // never cleared.
        if (this.useHighResolution) {
            if (this.displayIs4k) {
                this.uhdMode = true;
                SelectionParamsBuilder parametersBuilder = new SelectionParamsBuilder();
                // Minimum plus a locked 3840x2160 viewport keeps selection from dropping below
                // that size on a 4K display.
                parametersBuilder.minWidth = 3840;
                parametersBuilder.minHeight = 2160;
                parametersBuilder.viewportWidth = 3840;
                parametersBuilder.viewportHeight = 2160;
                parametersBuilder.viewportLocked = true;
                parametersBuilder.orientationMayChange = false;
                this.trackParameters = new SelectionParams(parametersBuilder);
                return;
            }
            if (this.displayIsFullHd) {
                SelectionParamsBuilder parametersBuilder = new SelectionParamsBuilder();
                parametersBuilder.maxWidth = 1920;
                parametersBuilder.maxHeight = 1080;
                this.trackParameters = new SelectionParams(parametersBuilder);
                return;
            }
            SelectionParamsBuilder parametersBuilder = new SelectionParamsBuilder();
            parametersBuilder.maxWidth = 1280;
            parametersBuilder.maxHeight = 720;
            this.trackParameters = new SelectionParams(parametersBuilder);
            return;
        }
        SelectionParamsBuilder parametersBuilder = new SelectionParamsBuilder();
        this.trackParameters = new SelectionParams(parametersBuilder);
    }

    /**
     * Only the current window is summed, and only once playbackState exceeds 2; otherwise 0.
     */
    public final long getDuration() {
        PlayerCore player = this.exoPlayer;
        if (player != null) {
            player.verifyThread();
            if (player.playbackInfo.playbackState > 2) {
                MediaTimeline timeline = this.exoPlayer.getCurrentTimeline();
                int mediaItemIndex = this.exoPlayer.getCurrentMediaItemIndex();
                long totalDuration = 0L;
                int sampleTimesUsLength = 0;
                for (int window = mediaItemIndex; window <= mediaItemIndex; window++) {
                    if (window == mediaItemIndex) {
                        this.bufferedEndTimeUs = FlagRegistry.toMs(totalDuration);
                    }
                    Window2 window2 = this.windowHolder;
                    timeline.getWindow(window, window2);
                    // A window carrying this unset-duration sentinel ends the loop before its
                    // duration is added, so the result is 0.
                    if (window2.durationUs == -9223372036854775807L) {
                        break;
                    }
                    for (int period = window2.firstPeriodIndex; period <= window2.lastPeriodIndex; period++) {
                        PositionInfo positionInfo = this.periodHolder;
                        timeline.getPeriod(period, positionInfo, false);
                        int adGroupCount = AdStates.current.adGroupCount;
                        for (int adGroupIndex = 0; adGroupIndex < adGroupCount; adGroupIndex++) {
                            positionInfo.getAdResumePositionUs(adGroupIndex);
                            long sampleDurationUs = positionInfo.playbackPositionUs;
                            // Negative ad positions are skipped, so they add no marker.
                            if (sampleDurationUs >= 0L) {
                                long[] times = this.sampleTimesUs;
                                // Capacity doubles 1, 2, 4, 8 and the arrays are never trimmed;
                                // the count of valid entries stays local to this call.
                                if (sampleTimesUsLength == times.length) {
                                    int newLength = times.length == 0 ? 1 : times.length * 2;
                                    this.sampleTimesUs = Arrays.copyOf(times, newLength);
                                    this.sampleKeyframes = Arrays.copyOf(this.sampleKeyframes, newLength);
                                }
                                this.sampleTimesUs[sampleTimesUsLength] = FlagRegistry.toMs(sampleDurationUs + totalDuration);
                                boolean[] zArr = this.sampleKeyframes;
                                AdGroupState adGroup = AdStates.current.getAdGroup(adGroupIndex);
                                int count = adGroup.count;
                                // An unknown count or any ad still unplayed or available counts as pending
                                boolean hasUnplayedAds = count == -1;
                                for (int ad = 0; !hasUnplayedAds && ad < count; ad++) {
                                    int state = adGroup.states[ad];
                                    if (state == 0 || state == 1) {
                                        hasUnplayedAds = true;
                                    }
                                }
                                // True only when every ad in the group has a state other than 0 or
                                // 1.
                                zArr[sampleTimesUsLength] = !hasUnplayedAds;
                                sampleTimesUsLength++;
                            }
                        }
                    }
                    totalDuration += window2.durationUs;
                }
                // Integer division truncates: 125900 ms gives 125.
                return FlagRegistry.toMs(totalDuration) / 1000L;
            }
        }
        return 0L;
    }

    public final void putPlaybackExtras(Intent intent) {
        intent.setAction("cht.tle32.tlhwplayerv4lib.action.VIEW").setData(Uri.parse(this.streamUrl));
        intent.putExtra("videoid", this.videoId);
        // The DRM scheme is fixed by the string passed to getDrmUuid, whatever the stream.
        intent.putExtra("drm_scheme", FlagRegistry.getDrmUuid("widevine").toString());
        intent.putExtra("drm_license_uri", this.licenseUri);
    }

    /**
     * Only the two view actions are accepted; any other action, or any item failing the format,
     * permission or DRM checks below, yields an empty list.
     */
    public final List getMediaItems(Intent intent) {
        String action = intent.getAction();
        if (!"cht.tle32.tlhwplayerv4lib.action.VIEW_LIST".equals(action)
                && !"cht.tle32.tlhwplayerv4lib.action.VIEW".equals(action)) {
            return Collections.emptyList();
        }
        LifecycleActivity activity = this.context;
        RequestBuilder eventManager;
        // Initialization and the read of eventManager share the class lock, so the manager is read
        // only after init has finished.
        synchronized (PlayerNetwork.class) {
            PlayerNetwork.init(activity);
            eventManager = PlayerNetwork.eventManager;
        }

        ArrayList mediaItemConfigList = new ArrayList<>();
        ArrayList mediaItemConfigs = new ArrayList<>();
        if ("cht.tle32.tlhwplayerv4lib.action.VIEW_LIST".equals(intent.getAction())) {
            // Reads uri_0, uri_1 and so on until the first missing index, so a gap ends the list;
            // each item's extras use the matching "_i" suffix.
            for (int i = 0; intent.hasExtra("uri_" + i); i++) {
                mediaItemConfigs.add(FieldComparator.createMediaItem(Uri.parse(intent.getStringExtra("uri_" + i)), intent, "_" + i));
            }
        } else {
            mediaItemConfigs.add(FieldComparator.createMediaItem(intent.getData(), intent, ""));
        }

        int size = mediaItemConfigs.size();
        int i = 0;
        while (i < size) {
            MediaItemConfig mediaItemConfig = (MediaItemConfig) mediaItemConfigs.get(i);
            i++;
            if (mediaItemConfig != null && mediaItemConfig.requestInfo != null && mediaItemConfig.requestInfo.id != null) {
                String uriString = mediaItemConfig.requestInfo.id.toString();

                TimedItem timedItem = (TimedItem) ((HashMap) eventManager.items).get(uriString);
                byte[] keySetId = null;
                DownloadEntry downloadEntry;
                // A stored entry replaces the item's id, uri, cache key, MIME type and stream
                // keys; entries of kind 4 are ignored.
                if (timedItem != null && timedItem.kind != 4) {
                    downloadEntry = timedItem.entry;
                } else {
                    downloadEntry = null;
                }

                if (downloadEntry != null) {
                    MediaItemBuilder builder = mediaItemConfig.buildUpon();
                    builder.mediaId = Objects.requireNonNull(downloadEntry.id);
                    builder.uri = downloadEntry.uri;
                    builder.customCacheKey = downloadEntry.customCacheKey;
                    builder.mimeType = downloadEntry.mimeType;
                    List streamKeys = downloadEntry.streamKeys;
                    // Stream keys are copied into an unmodifiable list; null or empty gives the
                    // empty list.
                    builder.streamKeys = streamKeys != null && !streamKeys.isEmpty() ? Collections.unmodifiableList(new ArrayList<>(streamKeys)) : Collections.emptyList();
                    DrmSessionConfig drmSessionConfig = mediaItemConfig.localConfig.drmConfig;
                    if (drmSessionConfig != null) {
                        DrmConfig drmConfig = drmSessionConfig.buildUpon();
                        byte[] entryKeySetId = downloadEntry.keySetId;
                        if (entryKeySetId != null) {
                            // The key set id is copied, so later changes to the entry's array do
                            // not reach the config.
                            keySetId = Arrays.copyOf(entryKeySetId, entryKeySetId.length);
                        }
                        // Set even when null, which clears any key set id the item carried.
                        drmConfig.keySetId = keySetId;
                        builder.setDrmConfig(new DrmSessionConfig(drmConfig));
                    }

                    mediaItemConfig = builder.build();
                }

                mediaItemConfigList.add(mediaItemConfig);
            } else {
                // Items without a request id are passed through unchanged.
                mediaItemConfigList.add(mediaItemConfig);
            }
        }

        for (int itemIndex = 0; itemIndex < mediaItemConfigList.size(); itemIndex++) {
            MediaItemConfig mediaItemConfig = (MediaItemConfig) mediaItemConfigList.get(itemIndex);
            if (!FlagRegistry.allFormatsSupported(new MediaItemConfig[] {mediaItemConfig})) {
                return Collections.emptyList();
            }
            LifecycleActivity permissionContext = this.context;
            MediaItemConfig[] items = {mediaItemConfig};
            permissionCheck: {
                // On API 23+ an item whose media uri or any subtitle uri needs the read permission
                // rejects the whole list; the inner break leads to that return.
                if (FlagRegistry.SDK_INT >= 23) {
                    MediaItemConfig first = items[0];
                    LocalConfig localConfig = first.localConfig;
                    if (localConfig != null) {
                        if (!FlagRegistry.requiresReadPermission(permissionContext, localConfig.uri)) {
                            List subtitleConfigs = first.localConfig.subtitleConfigs;
                            int subtitleIndex = 0;
                            while (true) {
                                if (subtitleIndex >= subtitleConfigs.size()) {
                                    break permissionCheck;
                                }
                                if (FlagRegistry.requiresReadPermission(permissionContext, ((SubtitleConfig) subtitleConfigs.get(subtitleIndex)).uri)) {
                                    break;
                                }
                                subtitleIndex++;
                            }
                        }
                        return Collections.emptyList();
                    }
                }
            }
            DrmSessionConfig drmSessionConfig = mediaItemConfig.localConfig.drmConfig;
            if (drmSessionConfig != null) {
                UUID scheme = drmSessionConfig.scheme;
                // Below API 27 support for ClearKey is queried under the common PSSH UUID.
                if (FlagRegistry.SDK_INT < 27 && Objects.equals(scheme, DrmUuids.clearKey)) {
                    scheme = DrmUuids.commonPssh;
                }
                if (!MediaDrm.isCryptoSchemeSupported(scheme)) {
                    return Collections.emptyList();
                }
            }
        }

        return mediaItemConfigList;
    }

    /**
     * Saves config, play-when-ready, item index and position (clamped to 0 or above) for a later
     * player, then tears the player down. Does nothing once exoPlayer is null.
     */
    public final void release() {
        PlayerCore exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            this.trackParameters = exoPlayer.getPlayerConfig();
            PlayerCore current = this.exoPlayer;
            if (current != null) {
                this.playWhenReady = current.isPlaybackReady();
                this.currentMediaItemIndex = this.exoPlayer.getCurrentMediaItemIndex();
                PlayerCore positionPlayer = this.exoPlayer;
                positionPlayer.verifyThread();
                this.currentPositionMs = Math.max(0L, positionPlayer.getPositionMs(positionPlayer.playbackInfo));
            }
            PlayerCore surfacePlayer = this.exoPlayer;
            surfacePlayer.verifyThread();
            surfacePlayer.removeSurfaceCallbacks();
            surfacePlayer.setVideoOutput(null);
            surfacePlayer.onSurfaceSizeChanged(0, 0);
            PlayerCore player = this.exoPlayer;
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(player))).append(" [AndroidXMedia3/1.6.0] [")
                    .append(FlagRegistry.device).append("] [");
            HashSet modules = ModuleRegistry.registeredModules;
            String registered;
            synchronized (ModuleRegistry.class) {
                registered = ModuleRegistry.registeredModulesString;
            }
            PlayerLog.info("ExoPlayerImpl", builder.append(registered).append("]").toString());
            player.verifyThread();
            player.noisyHelper.release();
            player.wakeLockHelper.setEnabled(false);
            player.wifiLockHelper.setEnabled(false);
            PlaybackController m = player.playbackController;
            boolean releasePending;
            synchronized (m) {
                // If release is already pending or the playback thread is dead, it is treated as
                // released without sending a message.
                if (!m.releasePending && m.playbackLooper.getThread().isAlive()) {
                    m.messageHandler.sendEmptyMessage(7);
                    // Waits at most 500 ms for the playback thread to confirm.
                    m.blockingWaitUntilReleasePending(new PlayerTask(m, 4), 500L);
                    releasePending = m.releasePending;
                } else {
                    releasePending = true;
                }
            }
            if (!releasePending) {
                // Sent before listeners.release() below so listeners still receive it.
                player.listeners.sendEvent(10, new Diagnostics(29));
            }

            player.listeners.release();
            player.handlerWrapper.handler.removeCallbacksAndMessages(null);
            MediaTransferInfo transferInfo = player.transferInfo;
            EventDispatcher eventDispatcher = player.eventDispatcher;
            CopyOnWriteArrayList holders = (CopyOnWriteArrayList) transferInfo.listenerRegistry.listeners;
            // CopyOnWriteArrayList iterators read a snapshot, so removing during the loop neither
            // throws nor skips entries.
            for (ListenerHolder holder : (CopyOnWriteArrayList<ListenerHolder>) holders) {
                if (holder.listener == eventDispatcher) {
                    holder.released = true;
                    holders.remove(holder);
                }
            }
            PlaybackSnapshot playbackInfo = player.playbackInfo;
            // A sleeping snapshot is woken before the state change so the stored snapshot is no
            // longer marked sleeping.
            if (playbackInfo.sleeping) {
                playbackInfo = playbackInfo.copyAwake();
                player.playbackInfo = playbackInfo;
            }

            PlaybackSnapshot idleInfo = PlayerCore.withPlaybackState(playbackInfo, 1);
            player.playbackInfo = idleInfo;
            PlaybackSnapshot loadingInfo = idleInfo.copyWithLoadingPeriod(idleInfo.periodId);
            player.playbackInfo = loadingInfo;
            // Buffered position equals the current position and total buffered duration is 0, so
            // nothing counts as buffered after release.
            loadingInfo.bufferedPositionUs = loadingInfo.positionUs;
            player.playbackInfo.totalBufferedDurationUs = 0L;
            EventDispatcher dispatcher = player.eventDispatcher;
            LooperHandler dispatcherHandler = dispatcher.handler;
            Checks.checkNotNull(dispatcherHandler);
            dispatcherHandler.post(new PositionRunnable(dispatcher, 11));
            player.removeSurfaceCallbacks();
            Surface surface = player.ownedSurface;
            // Only a surface owned by the player is released; one supplied from outside is just
            // detached.
            if (surface != null) {
                surface.release();
                player.ownedSurface = null;
            }
            int cueDefault = CueDefaults.defaultValue;
            player.released = true;
            this.exoPlayer = null;
            mediaItemList.clear();
            mediaItemList = null;
            PlaybackCallback callback = logSink;
            if (callback != null) {
                // Listener sees state 5 before playbackState becomes 6.
                callback.onStateChanged(5, "", 0, 0);
            }

            playbackState = 6;
        }
    }

    /**
     * Throws when af is locked; the factory is built from the application context, not the
     * activity.
     */
    public final void configureLoader(LoaderConfig af) {
        ConfigTask t = new ConfigTask(context.getApplicationContext());
        Checks.checkState(!af.locked);
        af.loaderFactory = new PlayerTask(t, 3);
    }
}
