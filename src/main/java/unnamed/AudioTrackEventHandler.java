/*
 * Relays stream events from an AudioTrack to holder state reached through the owning
 * BackendRequest, ignoring any event whose track is not the holder's current audioTrack. Tear-down
 * and data-request events both flush the player context's pipeline when a listener is set and the
 * holder is active, while presentation-end only sets a flag on the holder.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackEventHandler extends AudioTrack.StreamEventCallback {
    public final BackendRequest owner;

    public AudioTrackEventHandler(BackendRequest backendRequest) {
        owner = backendRequest;
    }

    @Override
    public final void onTearDown(AudioTrack track) {
        BackendRequest request = owner;
        // Callbacks for a track the holder no longer refers to are dropped, so a stale track
        // cannot affect the current session's state.
        if (!track.equals(((ExecutorHolder2) request.holder).audioTrack)) {
            return;
        }
        ExecutorHolder2 holder = (ExecutorHolder2) request.holder;
        MultiListener listener = holder.listener;
        if (listener != null && holder.active) {
            SessionFlusher flusher = ((PlayerContext) listener.delegate).pipeline;
            if (flusher != null) {
                flusher.flush();
            }
        }
    }

    @Override
    public final void onPresentationEnded(AudioTrack track) {
        BackendRequest request = owner;
        if (!track.equals(((ExecutorHolder2) request.holder).audioTrack)) {
            return;
        }
        ((ExecutorHolder2) request.holder).presentationEnded = true;
    }

    @Override
    public final void onDataRequest(AudioTrack track, int size) {
        BackendRequest request = owner;
        if (!track.equals(((ExecutorHolder2) request.holder).audioTrack)) {
            return;
        }
        ExecutorHolder2 holder = (ExecutorHolder2) request.holder;
        MultiListener listener = holder.listener;
        if (listener != null && holder.active) {
            SessionFlusher flusher = ((PlayerContext) listener.delegate).pipeline;
            if (flusher != null) {
                flusher.flush();
            }
        }
    }
}
