/*
 * Translates Media3 player events into numbered events on the controller's logSink, and on READY
 * rebuilds the controller's per-track tables. A behind-live-window error rejoins the stream. Other
 * errors are sorted into types 1 to 4 and sent as event -1. State changes set playerState to 1, 2,
 * 3 or 5 and send events 0, 1, 2 and 4. Cues go to the subtitle view, and selected audio and text
 * tracks are named in events 21 and 22. Every table lives on the shared controller and is replaced
 * in place on each READY, so readers always see the latest load.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.DefaultTrackNameProvider;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;

public final class PlayerEventListener2 implements Player.Listener {
    public final PlayerController playback;

    /**
     * A HamiVideoPlayer is stored as the controller whose fields every callback reads and writes.
     */
    public PlayerEventListener2(HamiVideoPlayer player) {
        this.playback = player;
    }

    @Override
    public final void onPlayerError(PlaybackException exception) {
        // The cause text is empty when the exception has no cause; it is appended after "/" in the
        // error event.
        String cause;
        if (exception.getCause() != null) {
            cause = exception.getCause().toString();
        } else {
            cause = "";
        }
        int errorCode = exception.errorCode;
        // Seeks to the default position (C.TIME_UNSET) of the current item and prepares again,
        // which brings playback back inside the live window. No error event is sent for this case.
        if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            this.playback.exoPlayer.seekTo(this.playback.exoPlayer.getCurrentMediaItemIndex(), C.TIME_UNSET);
            this.playback.exoPlayer.prepare();
            return;
        }
        int errorType;
        // Classification by message text. "Source error" gives 1. Otherwise, if any of "error",
        // "index=", "format=" or "format_supported=" is missing, the result is 4 when "Remote
        // error" appears and 3 when it does not. Only when all four are present is it 2. For
        // example, "Renderer error, index=0, format=..., format_supported=NO" gives 2.
        if (exception.getMessage().contains("Source error")) {
            errorType = 1;
        } else if (!exception.getMessage().contains("error") || !exception.getMessage().contains("index=") || !exception.getMessage().contains("format=") || !exception.getMessage().contains("format_supported=")) {
            errorType = exception.getMessage().contains("Remote error") ? 4 : 3;
        } else {
            errorType = 2;
        }
        PlaybackCallback playbackCallback = this.playback.logSink;
        if (playbackCallback != null) {
            // Event -1 carries the message and cause joined by "/", the error type and 0.
            playbackCallback.onEvent(-1, exception.getMessage() + "/" + cause, errorType, 0);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlaybackCallback playbackCallback = this.playback.logSink;
        if (playbackCallback != null) {
            // Event 20 carries the new width and height as its two numbers.
            playbackCallback.onEvent(20, "", videoSize.width, videoSize.height);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        PlayerController player = this.playback;
        // getClass() throws a NullPointerException here if playback is null, before any state is
        // touched.
        player.getClass();
        switch (playbackState) {
            case Player.STATE_IDLE: {
                // IDLE is recorded as state 1 and sent as event 0. BUFFERING, READY and ENDED map
                // to 2/1, 3/2 and 5/4 below, and state 4 is never set here.
                player.playerState = 1;
                PlaybackCallback playbackCallback = player.logSink;
                if (playbackCallback != null) {
                    playbackCallback.onEvent(0, "", 0, 0);
                    return;
                }
                return;
            }
            case Player.STATE_BUFFERING: {
                player.playerState = 2;
                PlaybackCallback playbackCallback = player.logSink;
                if (playbackCallback != null) {
                    playbackCallback.onEvent(1, "", 0, 0);
                    return;
                }
                return;
            }
            case Player.STATE_READY: {
                player.playerState = 3;
                DefaultTrackNameProvider trackNameFormatter = player.trackNameProvider;
                ImmutableList trackTypeOrder = PlayerController.TRACK_TYPES;
                if (player.exoPlayer != null) {
                    // The old track lists are cleared and dropped before new ones are built, so
                    // entries from a previous load do not carry over.
                    if (player.tracks != null) {
                        player.tracks.clear();
                        player.tracks = null;
                    }
                    if (player.trackGroups != null) {
                        player.trackGroups.clear();
                        player.trackGroups = null;
                    }
                    Tracks currentTracks = player.exoPlayer.getCurrentTracks();
                    player.tracks = new ArrayList();
                    player.trackGroups = new ArrayList();
                    int type1Count = 0;
                    int type2Count = 0;
                    int type3Count = 0;
                    // First pass: count the tracks of each type to size the arrays.
                    for (int typeIndex = 0; typeIndex < trackTypeOrder.size(); ++typeIndex) {
                        int trackType = ((Integer) trackTypeOrder.get(typeIndex)).intValue();
                        ArrayList matchingStates = new ArrayList();
                        for (Tracks.Group state : currentTracks.getGroups()) {
                            if (state.getType() == trackType) {
                                matchingStates.add(state);
                            }
                        }
                        if (!matchingStates.isEmpty()) {
                            for (int stateIndex = 0; stateIndex < matchingStates.size(); ++stateIndex) {
                                Tracks.Group state = (Tracks.Group) matchingStates.get(stateIndex);
                                for (int trackIndex = 0; trackIndex < state.length; ++trackIndex) {
                                    int type = state.getType();
                                    if (type == C.TRACK_TYPE_AUDIO) {
                                        ++type1Count;
                                    } else if (type == C.TRACK_TYPE_VIDEO) {
                                        ++type2Count;
                                    } else if (type == C.TRACK_TYPE_TEXT) {
                                        ++type3Count;
                                    }
                                }
                            }
                        }
                        matchingStates.clear();
                    }
                    // Each array is four times its track count, and only the first entries up to
                    // the matching cursor are filled. For example, 3 audio tracks give arrays of
                    // 12, and rendererCount ends at 3 with the rest left 0 or null.
                    player.audioChannelCounts = new int[type1Count * 4];
                    player.audioBitrates = new int[type1Count * 4];
                    player.audioTrackSupport = new int[type1Count * 4];
                    player.labels = new String[type1Count * 4];
                    // rendererCount, rendererIndex and videoTrackCount are reset here. The second
                    // pass uses them as write cursors for the audio, video and text arrays.
                    player.rendererCount = 0;
                    player.videoWidths = new int[type2Count * 4];
                    player.videoHeights = new int[type2Count * 4];
                    player.otherRendererIds = new int[type2Count * 4];
                    player.rendererIndex = 0;
                    player.languages = new String[type3Count * 4];
                    player.videoTrackCount = 0;
                    // Second pass: collect the format details of each track.
                    for (int typeIndex = 0; typeIndex < trackTypeOrder.size(); ++typeIndex) {
                        int trackType = ((Integer) trackTypeOrder.get(typeIndex)).intValue();
                        ArrayList matchingStates = new ArrayList();
                        for (Tracks.Group state : currentTracks.getGroups()) {
                            if (state.getType() == trackType) {
                                matchingStates.add(state);
                            }
                        }
                        if (!matchingStates.isEmpty()) {
                            for (int stateIndex = 0; stateIndex < matchingStates.size(); ++stateIndex) {
                                Tracks.Group state = (Tracks.Group) matchingStates.get(stateIndex);
                                TrackGroup trackGroup = state.getMediaTrackGroup();
                                int trackCount = state.length;
                                // The type is taken from the media track group, and it decides
                                // which set of arrays the group's tracks go into.
                                int type = trackGroup.type;
                                if (type == C.TRACK_TYPE_AUDIO) {
                                    // player.tracks gets one TrackMetadata per audio track in the
                                    // same order as the arrays, so list position i matches array
                                    // index i.
                                    for (int trackIndex = 0; trackIndex < trackCount; ++trackIndex) {
                                        String trackName = trackNameFormatter.getTrackName(state.getTrackFormat(trackIndex));
                                        TrackMetadata trackMetadata = new TrackMetadata(state, trackIndex);
                                        player.tracks.add(trackMetadata);
                                        Format format = state.getTrackFormat(trackIndex);
                                        // For each type-1 track, four parallel arrays at the same
                                        // index hold the channel count, the bitrate, the track's
                                        // support level and the formatted name.
                                        player.audioChannelCounts[player.rendererCount] = format.channelCount;
                                        player.audioBitrates[player.rendererCount] = format.bitrate;
                                        player.audioTrackSupport[player.rendererCount] = state.getTrackSupport(trackIndex);
                                        player.labels[player.rendererCount] = trackName;
                                        player.rendererCount = player.rendererCount + 1;
                                    }
                                } else if (type == C.TRACK_TYPE_VIDEO) {
                                    // Each video track stores its width, height and bitrate (the
                                    // bitrate goes in otherRendererIds) at rendererIndex.
                                    for (int trackIndex = 0; trackIndex < trackCount; ++trackIndex) {
                                        Format format = state.getTrackFormat(trackIndex);
                                        player.videoWidths[player.rendererIndex] = format.width;
                                        player.videoHeights[player.rendererIndex] = format.height;
                                        player.otherRendererIds[player.rendererIndex] = format.bitrate;
                                        player.rendererIndex = player.rendererIndex + 1;
                                    }
                                } else if (type == C.TRACK_TYPE_TEXT) {
                                    // Each text track adds a TrackMetadata to trackGroups and its
                                    // language to languages, both at the same position, indexed by
                                    // videoTrackCount.
                                    for (int trackIndex = 0; trackIndex < trackCount; ++trackIndex) {
                                        trackNameFormatter.getTrackName(state.getTrackFormat(trackIndex));
                                        TrackMetadata trackMetadata = new TrackMetadata(state, trackIndex);
                                        player.trackGroups.add(trackMetadata);
                                        Format format = state.getTrackFormat(trackIndex);
                                        player.languages[player.videoTrackCount] = format.language;
                                        player.videoTrackCount = player.videoTrackCount + 1;
                                    }
                                }
                            }
                        }
                        matchingStates.clear();
                    }
                    // Exactly rendererIndex widths and heights are copied, so the padding beyond
                    // the filled entries is left out.
                    player.textRendererIds = new int[player.rendererIndex];
                    player.imageRendererIds = new int[player.rendererIndex];
                    for (int index = 0; index < player.rendererIndex; ++index) {
                        player.textRendererIds[index] = player.videoWidths[index];
                        player.imageRendererIds[index] = player.videoHeights[index];
                    }
                    // The two copies are sorted separately, so index i holds the i-th smallest
                    // width and the i-th smallest height, not one track's pair. For 1080x1920 and
                    // 1280x720, the widths become [1080, 1280] and the heights [720, 1920].
                    if (player.rendererIndex > 0) {
                        Arrays.sort(player.imageRendererIds);
                        Arrays.sort(player.textRendererIds);
                    }
                }
                // When pendingTrackParams is set, the current parameters are rebuilt with a
                // maximum video size of 0 by 0 and applied. The flag is then cleared, so this
                // happens once per time it is set.
                if (player.pendingTrackParams) {
                    player.trackParameters = player.exoPlayer.getTrackSelectionParameters();
                    ExoPlayer engine = player.exoPlayer;
                    TrackSelectionParameters config = player.trackParameters;
                    // getClass() throws if the player returned null parameters, before buildUpon
                    // is reached.
                    config.getClass();
                    TrackSelectionParameters.Builder paramsBuilder = config.buildUpon();
                    paramsBuilder.setMaxVideoSize(0, 0);
                    engine.setTrackSelectionParameters(paramsBuilder.build());
                    player.pendingTrackParams = false;
                }
                PlaybackCallback playbackCallback = player.logSink;
                if (playbackCallback != null) {
                    // Event 2 is sent only after the track tables are rebuilt, so a listener
                    // reacting to it reads the new tables.
                    playbackCallback.onEvent(2, "", 0, 0);
                }
                player.getStreamType();
                return;
            }
            // ENDED is recorded as state 5 and sent as event 4. Other state values fall through
            // with no change.
            case Player.STATE_ENDED: {
                player.playerState = 5;
                PlaybackCallback playbackCallback = player.logSink;
                if (playbackCallback != null) {
                    playbackCallback.onEvent(4, "", 0, 0);
                    return;
                }
                return;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        // Cues are dropped when no subtitle view is attached.
        if (this.playback.subtitleView != null) {
            this.playback.subtitleView.setCues(cueGroup.cues);
        }
    }

    @Override
    public final void onTracksChanged(Tracks currentTracks) {
        // Works on a copy of the groups list and clears that copy at the end.
        ArrayList groups = new ArrayList(currentTracks.getGroups());
        if (!groups.isEmpty()) {
            for (int index = 0; index < groups.size(); ++index) {
                int type = ((Tracks.Group)groups.get(index)).getType();
                // Each selected, non-empty audio group sends event 21 with the name of its first
                // format only. More than one selected group sends more than one event.
                if (type == C.TRACK_TYPE_AUDIO) {
                    if (((Tracks.Group)groups.get(index)).isSelected() && ((Tracks.Group)groups.get(index)).length > 0) {
                        String trackName = this.playback.trackNameProvider.getTrackName(((Tracks.Group)groups.get(index)).getTrackFormat(0));
                        PlaybackCallback playbackCallback = this.playback.logSink;
                        if (playbackCallback != null) {
                            playbackCallback.onEvent(21, trackName, 0, 0);
                        }
                    }
                } else if (type != C.TRACK_TYPE_VIDEO) {
                    // Video groups are skipped. Selected, non-empty text groups send event 22 with
                    // their first format's name.
                    if (type == C.TRACK_TYPE_TEXT && ((Tracks.Group)groups.get(index)).isSelected() && ((Tracks.Group)groups.get(index)).length > 0) {
                        String trackName = this.playback.trackNameProvider.getTrackName(((Tracks.Group)groups.get(index)).getTrackFormat(0));
                        PlaybackCallback playbackCallback = this.playback.logSink;
                        if (playbackCallback != null) {
                            playbackCallback.onEvent(22, trackName, 0, 0);
                        }
                    }
                }
            }
        }
        groups.clear();
    }
}
