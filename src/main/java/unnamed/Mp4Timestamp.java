/*
 * Immutable value holding three longs, compared and hashed on all three fields together.
 */
package unnamed;

public final class Mp4Timestamp implements MetadataSource {
  public final long creationTime;
  public final long modificationTime;
  public final long timescale;

  public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
    this.creationTime = creationTime;
    this.modificationTime = modificationTime;
    this.timescale = timescale;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof Mp4Timestamp)) {
      return false;
    }
    Mp4Timestamp other = (Mp4Timestamp) object;
    // Two instances are equal only when all three fields match; a null or any other type returns
    // false.
    return this.creationTime == other.creationTime && this.modificationTime == other.modificationTime && this.timescale == other.timescale;
  }

  @Override
  public final int hashCode() {
    // This is the usual 17-and-31 scheme, where 527 is 17 × 31. If each longHash returned 0, the
    // result would be 527 × 31 × 31 = 506447.
    return ((AdPreferences.longHash(this.creationTime) + 527) * 31 + AdPreferences.longHash(this.modificationTime)) * 31 + AdPreferences.longHash(this.timescale);
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = ((StringBuilder)new StringBuilder("Mp4Timestamp: creation time="));
    stringBuilder.append(this.creationTime);
    stringBuilder.append(", modification time=");
    stringBuilder.append(this.modificationTime);
    stringBuilder.append(", timescale=");
    stringBuilder.append(this.timescale);
    return stringBuilder.toString();
  }
}
