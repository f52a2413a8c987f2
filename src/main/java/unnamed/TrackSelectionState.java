/*
 * Immutable record of a track group with per-track int values and per-track selected flags, both
 * as long as the group. Value equality and hashing cover the group, the adaptive flag and both
 * arrays.
 */
package unnamed;

import java.util.Arrays;

public final class TrackSelectionState{
    public final int length;
    public final SpanInput trackGroup;
    public final boolean adaptive;
    public final int[] tracks;
    public final boolean[] selected;

    static {
      FlagRegistry.keyOf(0);
      FlagRegistry.keyOf(1);
      FlagRegistry.keyOf(3);
      FlagRegistry.keyOf(4);
    }

    public TrackSelectionState(
        SpanInput trackGroup, boolean adaptive, int[] tracks, boolean[] selected) {
      this.length = trackGroup.length;
      // Rejects arrays whose length differs from the group's.
      ArgumentChecks.checkArgument(length == tracks.length && length == selected.length);
      this.trackGroup = trackGroup;
      // Adaptive only when the group holds more than one track.
      this.adaptive = adaptive && length > 1;
      // The copies keep later changes to the caller's arrays from altering this state.
      this.tracks = tracks.clone();
      this.selected = selected.clone();
    }

    /**
     * Returns the {@link DecoderFactory} at the specified index in the {@link #trackGroup}.
     */
    public final DecoderFactory getTrackFormat(int index) {
      // No check on index beyond the array's own bounds.
      return trackGroup.formats[index];
    }

    /** Returns whether any entry of {@link #selected} is set. */
    public final boolean hasSelectedTrack() {
      // Linear scan that stops at the first true entry; an empty array gives false.
      for (boolean trackSelected : selected) {
        if (trackSelected) {
          return true;
        }
      }
      return false;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || TrackSelectionState.class != obj.getClass()) {
        return false;
      }
      TrackSelectionState other = (TrackSelectionState) obj;
      // length is left out because it follows from trackGroup.
      return adaptive == other.adaptive
          && trackGroup.equals(other.trackGroup)
          && Arrays.equals(tracks, other.tracks)
          && Arrays.equals(selected, other.selected);
    }

    @Override
    public final int hashCode() {
      // Combines the same fields as equals, so equal states hash equally.
      int result = trackGroup.hashCode();
      result = 31 * result + (adaptive ? 1 : 0);
      result = 31 * result + Arrays.hashCode(tracks);
      result = 31 * result + Arrays.hashCode(selected);
      return result;
    }

  }
