/*
 * Picture metadata entry holding the picture type, MIME type, description, size, colour depth and
 * count, and the image bytes. read parses these from a ByteBuffer2 in a fixed order, and
 * populateMetadata hands only the type and bytes to the builder. equals compares every field, the
 * bytes by content, and hashCode mixes the same fields.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ck1 implements MetadataEntry {
  public final int colorCount;
  public final int colorDepth;
  public final String description;
  public final byte[] data;
  public final int height;
  public final String mimeType;
  public final int type;
  public final int width;

  public ck1(
      int type,
      String mimeType,
      String description,
      int width,
      int height,
      int colorDepth,
      int colorCount,
      byte[] data) {
    this.type = type;
    this.mimeType = mimeType;
    this.description = description;
    this.width = width;
    this.height = height;
    this.colorDepth = colorDepth;
    this.colorCount = colorCount;
    this.data = data;
  }

  /**
   * Read order is: type, a length-prefixed ASCII MIME type, a length-prefixed UTF-8 description,
   * four ints for width, height, depth and count, then a length-prefixed byte block. A length of
   * 10 before the MIME type means ten ASCII bytes follow.
   */
  public static ck1 read(ByteBuffer2 data) {
    int type = data.readInt();
    String mimeType =
        ta1.p(
              data.readString(data.readInt(), StandardCharsets.US_ASCII));
    String description = data.readString(data.readInt(), StandardCharsets.UTF_8);
    int width = data.readInt();
    int height = data.readInt();
    int colorDepth = data.readInt();
    int colorCount = data.readInt();
    int pictureDataLength = data.readInt();
    // A negative length read from the data makes this allocation throw NegativeArraySizeException.
    byte[] pictureData = new byte[pictureDataLength];
    data.readBytes(0, pictureData, pictureDataLength);
    return new ck1(
        type, mimeType, description, width, height, colorDepth, colorCount, pictureData);
  }

  @Override
  public void populateMetadata(MetadataBuilder mediaMetadataBuilder) {
    mediaMetadataBuilder.setArtworkData(this.type, this.data);
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || ck1.class != o.getClass()) {
      return false;
    }
    ck1 other = (ck1)o;
    // mimeType and description are compared with equals, so both must be non-null on this object.
    if (this.type == other.type
            && this.mimeType.equals(other.mimeType)
            && this.description.equals(other.description)
            && this.width == other.width
            && this.height == other.height
            && this.colorDepth == other.colorDepth
            && this.colorCount == other.colorCount
            && Arrays.equals(this.data, other.data)) {
      return true;
    }
    return false;
  }

  public int hashCode() {
    int hash  = StringUtils.hashCombine(StringUtils.hashCombine((527 + this.type) * 31, 31,
                this.mimeType), 31, this.description);
      hash = hash + this.width;
      hash = (hash * 31) + this.height;
      hash = (hash * 31) + this.colorDepth;
      hash = (hash * 31) + this.colorCount;
      return (hash * 31) + Arrays.hashCode(this.data);
  }

  public String toString() {
    return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
  }
}
