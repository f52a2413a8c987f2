/*
 * Dispatches on a kind number and casts the two held objects, first and second, to the types each
 * branch expects, so a mismatched pair fails with a ClassCastException. Most branches feed a
 * playback engine: running a task before closing its owner, counting down pending operations
 * before applying a new timeline and seek, creating decoders, refreshing segment trackers, and
 * forwarding media metrics events to a sink. Two branches build a DASH media item with DRM
 * settings for a PlayerController: one from a license lookup result, the other as the fallback
 * after that lookup fails. Both then reset, load, seek and prepare the engine in that order.
 */
package unnamed;

import android.app.job.JobParameters;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import cht.tle32.tlhwplayerv4lib.LicenseCache.LicenseCacheManager$EnsureResult$Source;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

/**
 * The library lambdas that R8 had merged into SwitchRunnable3, split out when SwitchRunnable3 was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class SwitchRunnable3Library {
            /**
             * The runnable runs inside try, so the closeable is closed in the finally block
             * whether the run returns or throws; an exception still propagates after the close.
             */
            case 4:
                Closeable2 closeable2 = (Closeable2) this.first;
                Runnable runnable = (Runnable) this.second;
                try {
                    runnable.run();
                    return;
                } finally {
                    closeable2.close();
                }
            case 5:
                Context appContext = (Context) this.first;
                ConditionVariable2 conditionVariable2 = (ConditionVariable2) this.second;
                /**
                 * The audio manager is stored in the static field before the condition variable
                 * opens, so a thread blocked on it finds the field already set when it wakes.
                 */
                BuildChecks.audioManager = (AudioManager) appContext.getSystemService("audio");
                conditionVariable2.open();
                return;
            case 6:
                PopupHolder popupHolder = (PopupHolder) this.first;
                String message = (String) this.second;
                SurfaceCallbackAdapter surfaceCallbackAdapter = (SurfaceCallbackAdapter) popupHolder.second;
                int flagValue = FlagRegistry.value;
                AnalyticsDispatcher eventDispatcher = surfaceCallbackAdapter.owner.analytics;
                /**
                 * The same scope is passed both to post and to the runnable, so the posted event
                 * and its runnable share it along with the message.
                 */
                EventScope scope = eventDispatcher.obtainScope();
                eventDispatcher.post(scope, 1012, new EventRunnable(scope, message, 3));
                return;
            case 7:
                RequestBuilder requestBuilder = (RequestBuilder) this.first;
                Object newValue = this.second;
                /**
                 * The new value replaces lastValue before the comparison, so it is recorded even
                 * when nothing is sent. Because equals is called on the previous value, lastValue
                 * must already be non-null.
                 */
                Object oldValue = requestBuilder.lastValue;
                requestBuilder.lastValue = newValue;
                /**
                 * Returns when the old and new values are equal, so only a change reaches the
                 * renderer messages: 3 followed by 3 sends nothing, while 3 followed by 5 sends 5.
                 */
                if (!(oldValue.equals(newValue) ? false : true)) {
                    return;
                } else {
                    PlaybackEngine owner = ((CallbackAdapter) requestBuilder.holder).owner;
                    Integer integer = (Integer) newValue;
                    int intValue = integer;
                    // verifyThread runs before any message is sent. The same Integer goes to
                    // renderer messages 1 and 2 and then, unboxed, into event 21 for the
                    // listeners.
                    owner.verifyThread();
                    owner.sendRendererMessage(1, integer, 10);
                    owner.sendRendererMessage(2, integer, 10);
                    owner.listeners.sendEvent(21, new IntValueEvent(intValue));
                    return;
                }
            case 10:
                CodecReservation reservation = (CodecReservation) this.first;
                CodecInput codecInput = (CodecInput) this.second;
                CodecManager codecManager = reservation.codecManager;
                /**
                 * A decoder is created only while the manager's refCount is nonzero and the
                 * reservation has not been released; otherwise the branch does nothing. The
                 * reservation joins the listeners only after its decoder exists.
                 */
                if (!(codecManager.refCount == 0) && !reservation.released) {
                    reservation.decoder = codecManager.createDecoder(codecManager.looper, reservation.rendererIndex, codecInput, false);
                    codecManager.listeners.add(reservation);
                    return;
                }
                return;
            case 11:
                SegmentTracker segmentTracker = (SegmentTracker) this.first;
                Uri uri = (Uri) this.second;
                /**
                 * completed is cleared before loadUri, so the tracker does not report the previous
                 * load as finished while the new one runs.
                 */
                segmentTracker.completed = false;
                segmentTracker.loadUri(uri);
                return;
            case 12:
                ((MediaPipeline) ((PopupHolder) this.first).second).clock.getClass();
                return;
            case 13:
                PlaybackEngine player = (PlaybackEngine) this.first;
                AnchorInfo anchorInfo = (AnchorInfo) this.second;
                /**
                 * anchorInfo.position is subtracted from the pending count, and the timeline work
                 * below runs only when the count reaches zero. With pendingOps 3 and position 2
                 * the count becomes 1, and the branch returns after recording any seek. A later
                 * call with position 1 brings it to 0 and applies the update.
                 */
                int remaining = player.pendingOps - anchorInfo.position;
                player.pendingOps = remaining;
                if (anchorInfo.valid) {
                    player.pendingSeekPosition = anchorInfo.coordinate;
                    player.pendingSeek = true;
                }
                if (remaining == 0) {
                    MediaTimeline timeline = ((OrientationHelperSource) anchorInfo.helper).timeline;
                    // Moving from a non-empty timeline to an empty one resets the pending window
                    // index to -1 and the start position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.pendingWindowIndex = -1;
                        player.pendingStartMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((TimelineImpl) timeline).timelines);
                        // The new timeline must hold exactly one child timeline per period holder;
                        // they are assigned by index, so the first child goes to period 0.
                        Checks.checkArgument(timelines.size() == player.periods.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((PeriodHolder) player.periods.get(index)).timeline = (MediaTimeline) timelines.get(index);
                        }
                    }
                    // seekPositionUs keeps this initial value unless a pending seek computes a
                    // position.
                    long seekPositionUs = -9223372036854775807L;
                    if (player.pendingSeek) {
                        boolean equals = ((OrientationHelperSource) anchorInfo.helper).periodId.equals(player.playbackInfo.periodId);
                        OrientationHelperSource orientationHelperSource = (OrientationHelperSource) anchorInfo.helper;
                        // When the seek targets the same period and the same position as the
                        // current playback info, the flag is cleared and positionUs keeps its
                        // initial value.
                        if (equals && orientationHelperSource.requestedPositionUs == player.playbackInfo.positionUs) {
                            z = false;
                        }
                        long positionUs = -9223372036854775807L;
                        if (z) {
                            // For a non-ad period in a non-empty timeline, the period's position in
                            // its window is added to the requested position; ads and empty timelines
                            // use the requested position as is. For example, requested 2,000,000 in
                            // a period that starts 500,000 into its window gives 2,500,000.
                            if (!timeline.isEmpty() && !((OrientationHelperSource) anchorInfo.helper).periodId.isAd()) {
                                Object periodUid = ((OrientationHelperSource) anchorInfo.helper).periodId.periodUid;
                                PeriodInfo period = player.tempPeriod;
                                timeline.getPeriodByUid(periodUid, period);
                                positionUs = ((OrientationHelperSource) anchorInfo.helper).requestedPositionUs + period.positionInWindowUs;
                            } else {
                                positionUs = ((OrientationHelperSource) anchorInfo.helper).requestedPositionUs;
                            }
                        }
                        seekPositionUs = positionUs;
                    } else {
                        z = false;
                    }
                    // The pending-seek flag is cleared before updatePlaybackInfo, so the next
                    // batch starts without it, while pendingSeekPosition is passed on as recorded.
                    player.pendingSeek = false;
                    player.updatePlaybackInfo((OrientationHelperSource) anchorInfo.helper, 1, z, player.pendingSeekPosition, seekPositionUs, -1);
                    return;
                }
                return;
            case 15:
                TrackHandler trackHandler = (TrackHandler) this.first;
                TrackChange trackChange = (TrackChange) this.second;
                MultiListener trackListener = trackHandler.owner;
                Uri changedUri = trackChange.uri;
                ((SegmentTracker) ((TrackMap) trackListener.delegate).tracks.map.get(changedUri)).refresh(true);
                return;
            case 16:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int serviceFlag = JobInfoSchedulerService.h;
                /**
                 * Passing false to jobFinished tells the scheduler not to reschedule the job.
                 */
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 21:
                MetricsReporter metricsReporter = (MetricsReporter) this.first;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.second;
                /**
                 * Cases 21 to 25 each hand one android.media.metrics event type to the sink's
                 * matching report method.
                 */
                metricsReporter.sink.reportTrackChangeEvent(trackChangeEvent);
                return;
            case 22:
                MetricsReporter metricsReporter2 = (MetricsReporter) this.first;
                NetworkEvent networkEvent = (NetworkEvent) this.second;
                metricsReporter2.sink.reportNetworkEvent(networkEvent);
                return;
            case 23:
                MetricsReporter metricsReporter3 = (MetricsReporter) this.first;
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.second;
                metricsReporter3.sink.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            case 24:
                MetricsReporter metricsReporter4 = (MetricsReporter) this.first;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.second;
                metricsReporter4.sink.reportPlaybackMetrics(playbackMetrics);
                return;
            case 25:
                MetricsReporter metricsReporter5 = (MetricsReporter) this.first;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.second;
                metricsReporter5.sink.reportPlaybackStateEvent(playbackStateEvent);
                return;
            case 26:
                ((EventConsumer) this.first).accept((MetricsRecord) this.second);
                return;
            case 9:
                MultiListener multiListener = (MultiListener) this.first;
                Executor2 executor = (Executor2) this.second;
                PopupHolder handlerHolder = ((PlayerContext) multiListener.delegate).popupHolder;
                Handler handler = (Handler) handlerHolder.first;
                /**
                 * The ViewRunnable of kind 1 carries the holder and the executor, and it is posted
                 * only when the holder's handler is non-null; with no handler the branch does
                 * nothing.
                 */
                if (handler != null) {
                    handler.post(new ViewRunnable(handlerHolder, executor, 1));
                    return;
                }
                return;
            case 17:
                TaggedHolder2 taggedHolder2 = (TaggedHolder2) this.first;
                ContentClickCallback contentClickCallback = (ContentClickCallback) this.second;
                PlayerController playerController = (PlayerController) taggedHolder2.secondary;
                try {
                    byte[] data = contentClickCallback.data;
                    // A non-null license blob is saved to the cache under the video id and license
                    // uri before the DRM config is built; a null blob skips the save.
                    if (data != null) {
                        playerController.licenseCache.saveLicense(data, playerController.videoId, playerController.licenseUri);
                    }

                    DrmConfig config = new DrmConfig(DrmScheme.DEFAULT_SCHEME);
                    config.forceOffline = false;
                    // Source ordinals 0, 1 and 2 each attach a copy of the license data as
                    // keySetId, or null when there is none, then set the license uri and
                    // releaseKeys. Any other ordinal sets only the uri and releaseKeys. The copy
                    // keeps later writes to the callback's array out of the config.
                    int ordinal = ((LicenseCacheManager$EnsureResult$Source) contentClickCallback.source).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                config.setLicenseUri(playerController.licenseUri);
                                config.releaseKeys = true;
                            } else {
                                config.keySetId = data != null ? Arrays.copyOf(data, data.length) : null;
                                config.setLicenseUri(playerController.licenseUri);
                                config.releaseKeys = true;
                            }
                        } else {
                            config.keySetId = data != null ? Arrays.copyOf(data, data.length) : null;
                            config.setLicenseUri(playerController.licenseUri);
                            config.releaseKeys = true;
                        }
                    } else {
                        config.keySetId = data != null ? Arrays.copyOf(data, data.length) : null;
                        config.setLicenseUri(playerController.licenseUri);
                        config.releaseKeys = true;
                    }

                    MediaItemBuilder builder = new MediaItemBuilder();
                    builder.uri = (Uri) taggedHolder2.primary;
                    builder.mimeType = "application/dash+xml";
                    DrmSessionConfig config2 = new DrmSessionConfig(config);
                    builder.setDrmConfig(config2);
                    MediaItemConfig mediaItem = builder.build();

                    // The engine is reset before the new item is set. With no saved index (-1) and
                    // autoPlay on, the item is set with false and then seeked to the engine's
                    // current index at currentPositionMs. With autoPlay off it is set with true
                    // and no seek follows. With a saved index such as 2, it is set with false and
                    // seeked to index 2.
                    playerController.exoPlayer.reset();
                    if (!(playerController.currentMediaItemIndex != -1)) {
                        PlaybackEngine engine = playerController.exoPlayer;
                        if (playerController.autoPlay) {
                            engine.setMediaItem(mediaItem, false);
                            playerController.exoPlayer.seekTo(playerController.exoPlayer.getCurrentMediaItemIndex(),
                                    playerController.currentPositionMs);
                        } else {
                            engine.setMediaItem(mediaItem, true);
                        }
                    } else {
                        playerController.exoPlayer.setMediaItem(mediaItem, false);
                        playerController.exoPlayer.seekTo(playerController.currentMediaItemIndex,
                                playerController.currentPositionMs);
                    }
                    playerController.exoPlayer.prepare();

                } catch (Exception e) {
                    // Any exception from saving, building or preparing is logged under Player_LC,
                    // and the branch then returns normally.
                    Log.e("Player_LC", "prepare/play failed: " + e);
                }
                return;
            case 18:
                TaggedHolder2 fallbackHolder = (TaggedHolder2) this.first;
                Exception error = (Exception) this.second;
                PlayerController playerController2 = (PlayerController) fallbackHolder.secondary;
                /**
                 * Runs after the license lookup has failed. The error is logged with the video id,
                 * then playback proceeds with a config that has the license uri and releaseKeys
                 * but no keySetId and no saved license.
                 */
                Log.e("Player_LC", "ensureOfflineLicenseAsyncWithSource error for " + playerController2.videoId, error);

                try {
                    MediaItemBuilder mediaItemBuilder = new MediaItemBuilder();
                    mediaItemBuilder.uri = (Uri) fallbackHolder.primary;
                    mediaItemBuilder.mimeType = "application/dash+xml";

                    DrmConfig drmConfig = new DrmConfig(DrmScheme.DEFAULT_SCHEME);
                    drmConfig.setLicenseUri(playerController2.licenseUri);
                    drmConfig.releaseKeys = true;
                    drmConfig.forceOffline = false;

                    DrmSessionConfig drmSessionConfig = new DrmSessionConfig(drmConfig);
                    mediaItemBuilder.setDrmConfig(drmSessionConfig);
                    MediaItemConfig mediaItemConfig = mediaItemBuilder.build();

                    // The reset, item selection, seek and prepare follow the same order and index
                    // rules as the branch above.
                    playerController2.exoPlayer.reset();
                    if (!(playerController2.currentMediaItemIndex != -1)) {
                        PlaybackEngine fallbackEngine = playerController2.exoPlayer;
                        if (playerController2.autoPlay) {
                            fallbackEngine.setMediaItem(mediaItemConfig, false);
                            playerController2.exoPlayer.seekTo(playerController2.exoPlayer.getCurrentMediaItemIndex(), playerController2.currentPositionMs);
                        } else {
                            fallbackEngine.setMediaItem(mediaItemConfig, true);
                        }
                    } else {
                        playerController2.exoPlayer.setMediaItem(mediaItemConfig, false);
                        playerController2.exoPlayer.seekTo(playerController2.currentMediaItemIndex, playerController2.currentPositionMs);
                    }
                    playerController2.exoPlayer.prepare();

                } catch (Exception e) {
                    // A failure here is only logged, so the player stays in whatever state its
                    // last completed call left it.
                    Log.e("Player_LC", "fallback play failed:" + e);
                }
                return;
}
