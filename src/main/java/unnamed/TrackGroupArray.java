/*
 * Ordered, immutable collection of SpanInput track groups with value equality. The constructor
 * copies the varargs into an ImmutableList, records the count and checks every pair for
 * duplicates. The hash code is computed lazily and then cached.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TrackGroupArray {
  /**
   * Shared zero-length instance.
   */
  public static final TrackGroupArray EMPTY = new TrackGroupArray(new SpanInput[0]);
  public final ImmutableList trackGroups;
  public final int length;
  public int cachedHashCode;

  public TrackGroupArray(SpanInput... trackGroups) {
    this.trackGroups = ImmutableList.p(trackGroups);
    this.length = trackGroups.length;
    verifyCorrectness();
  }

  public SpanInput getTrackGroup(int index) {
    return (SpanInput) trackGroups.get(index);
  }

  public int indexOf(SpanInput group) {
    int index = trackGroups.indexOf(group);
    // List.indexOf already yields -1 when absent, so any negative result maps to -1.
    return index >= 0 ? index : -1;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TrackGroupArray other = (TrackGroupArray) obj;
    // The length check is a cheap early exit before comparing the lists element by element.
    return length == other.length && trackGroups.equals(other.trackGroups);
  }

  @Override
  public int hashCode() {
    // Zero means not computed yet; a list whose real hash is 0 is simply rehashed on every call,
    // with the same result.
    if (cachedHashCode == 0) {
      cachedHashCode = trackGroups.hashCode();
    }
    return cachedHashCode;
  }

  private void verifyCorrectness() {
    // Compares every pair of groups. A duplicate's exception is passed to BuildChecks.log rather
    // than thrown here.
    for (int i = 0; i < trackGroups.size(); i++) {
      for (int j = i + 1; j < trackGroups.size(); j++) {
        if (((SpanInput) trackGroups.get(i)).equals((SpanInput) trackGroups.get(j))) {
          BuildChecks.log(
              "TrackGroupArray",
              "",
              new IllegalArgumentException(
                  "Multiple identical TrackGroups added to one TrackGroupArray."));
        }
      }
    }
  }

  @Override
  public String toString() {
    return trackGroups.toString();
  }

  static
  {
    FlagRegistry.register(0);
  }
}
