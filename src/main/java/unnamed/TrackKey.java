/*
 * Immutable key that identifies a track by a non-empty id, two DecoderFactory values and two
 * track-type ints. Equality compares all five values. The constructor requires at least one of the
 * two track types to be 0 and both factories to be non-null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public final class TrackKey {

  public final String id;

  public final DecoderFactory primaryRendererType;

  public final DecoderFactory secondaryRendererType;

  public final int primaryRendererTrackType;

  public final int secondaryRendererTrackType;

  public TrackKey(
      String id,
      DecoderFactory primaryRendererType,
      DecoderFactory secondaryRendererType,
      int primaryRendererTrackType,
      int secondaryRendererTrackType) {
    // Allowed pairs include (0, 0), (2, 0) and (0, 5); (1, 2) fails because neither side is 0.
    Assertions.checkArgument(
        primaryRendererTrackType == 0
            || secondaryRendererTrackType == 0);
    // Null and empty ids both count as empty and are rejected through Checks.
    if (TextUtils.isEmpty(id)) {
      Checks.throwArgumentError();
      throw null;
    }
    this.id = id;
    this.primaryRendererType = Objects.requireNonNull(primaryRendererType);
    this.secondaryRendererType = Objects.requireNonNull(secondaryRendererType);
    this.primaryRendererTrackType = primaryRendererTrackType;
    this.secondaryRendererTrackType = secondaryRendererTrackType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes rather than using instanceof; because the class is final, both give
    // the same result.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    TrackKey trackKey = (TrackKey) o;
    // Compares the cheap int fields first, then id and both factories with equals, matching the
    // fields that hashCode mixes.
    return primaryRendererTrackType == trackKey.primaryRendererTrackType
        && secondaryRendererTrackType == trackKey.secondaryRendererTrackType
        && id.equals(trackKey.id)
        && primaryRendererType.equals(trackKey.primaryRendererType)
        && secondaryRendererType.equals(trackKey.secondaryRendererType);
  }

  @Override
  public int hashCode() {
    // Starts from 527 (17 times 31) and folds in both track types, then passes the running value,
    // 31 and id to HashCodes.combine. For example, types 1 and 0 give ((527 + 1) * 31 + 0) * 31 =
    // 507408 before combine.
    int result =
        HashCodes.combine(
            ((527 + primaryRendererTrackType) * 31 + secondaryRendererTrackType) * 31, 31, id);
    // Each factory hash is added to the running value, with a multiplication by 31 in between, so
    // swapping the two factories changes the hash.
    result = (primaryRendererType.hashCode() + result) * 31;
    return secondaryRendererType.hashCode() + result;
  }
}
