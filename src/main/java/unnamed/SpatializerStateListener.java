/*
 * Forwards Android Spatializer state changes to a TrackSelector, which decides whether audio track
 * selection must be redone.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final TrackSelector owner;

    public SpatializerStateListener(TrackSelector owner) {
        this.owner = owner;
    }

    /**
     * Both the enabled and the available callbacks call maybeInvalidateForAudio whatever the new
     * boolean value is.
     */
    @Override
    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        com.google.common.collect.y value = TrackSelector.EMPTY_VALUES;
        owner.maybeInvalidateForAudio();
    }

    @Override
    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        com.google.common.collect.y value = TrackSelector.EMPTY_VALUES;
        owner.maybeInvalidateForAudio();
    }
}
