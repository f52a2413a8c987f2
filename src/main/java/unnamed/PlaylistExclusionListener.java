/*
 * Reacts to a playlist load error by asking the tracker's error policy for a fallback. When that
 * fallback is an exclusion, the failing playlist is excluded for the returned duration. detach
 * removes this listener from the tracker's listener list. onLoadError returns false on every path.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;

public final class PlaylistExclusionListener implements PlaylistCallback {
  public final PlaylistTracker tracker;

  public PlaylistExclusionListener(PlaylistTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public void detach() {
    tracker.listeners.remove(this);
  }

  @Override
  public boolean onLoadError(Uri url, DynamicHolder error, boolean forceRetry) {
    PlaylistTracker tracker = this.tracker;
    HashMap<Uri, SegmentTracker> trackers = tracker.segmentTrackers;
    // While the tracker holds an active snapshot, no exclusion is attempted.
    if (tracker.activeSnapshot != null) {
      return false;
    }
    long elapsedRealtime = SystemClock.elapsedRealtime();
    MasterPlaylist masterPlaylist = tracker.masterPlaylist;
    List<Variant> variants = masterPlaylist.variants;
    int j = 0;
    // Counts the variants whose excludedUntil is still after now; variants with no tracker entry
    // are not counted.
    for (int i = 0; i < variants.size(); i++) {
      SegmentTracker playlistBundle = trackers.get(variants.get(i).url);
      if (playlistBundle != null && elapsedRealtime < playlistBundle.excludedUntil) {
        j++;
      }
    }
    // Describes the exclusion state to the policy. For example, 4 variants with one currently
    // excluded gives (1, 0, 4, 1).
    Version ExclusionDescriptor =
        new Version(
            1,
            0,
            tracker.masterPlaylist.variants.size(),
            j);
    LoadErrorPolicy defaultLoadErrorHandlingPolicy = tracker.policy;
    defaultLoadErrorHandlingPolicy.getClass();
    ResultInfo decision =
        LoadErrorPolicy.getFallback(ExclusionDescriptor, error);
    // Only fallback type 2 leads to exclusion; a null decision or any other type leaves every
    // playlist as it is.
    if (decision == null || decision.type != 2) {
      return false;
    }

    // If the failing url has no tracker entry, nothing is excluded.
    SegmentTracker stream = trackers.get(url);
    if (stream != null) {
      stream.exclude(decision.duration);
    }
    return false;
  }

}
