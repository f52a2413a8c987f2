/*
 * Holds ICY stream metadata as raw bytes together with a title and a url. applyMetadata writes
 * only a non-null title into the builder and leaves its other fields alone.
 */
package unnamed;

import java.util.Arrays;

public final class IcyMetadata implements MetadataSource {
   public final byte[] rawMetadata;
   public final String title;
   public final String url;

   public IcyMetadata(byte[] rawMetadata, String title, String url) {
      this.rawMetadata = rawMetadata;
      this.title = title;
      this.url = url;
   }

   @Override
   public final void applyMetadata(MetadataBuilder builder) {
      String title = this.title;
      if (title != null) {
         builder.title = title;
      }

   }

   /**
    * Equality compares only the raw bytes by content. Two instances with equal bytes but different
    * titles or urls are equal, which matches hashCode.
    */
   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && IcyMetadata.class == obj.getClass()) {
         IcyMetadata other = (IcyMetadata)obj;
         return Arrays.equals(this.rawMetadata, other.rawMetadata);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.rawMetadata);
   }

   /**
    * Prints the title, the url and the byte count, not the bytes themselves. A null rawMetadata
    * makes this throw.
    */
   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("ICY: title=\"");
      sb.append(this.title);
      sb.append("\", url=\"");
      sb.append(this.url);
      sb.append("\", rawMetadata.length=\"");
      return StringUtils.appendAll(sb, this.rawMetadata.length, "\"");
   }
}
