/*
 * Pairs wrapped byte data with an org id. Equality and hashing look only at files.data and orgId,
 * so two payloads holding equal data and equal org ids are equal.
 */
package unnamed;

public final class FilesPayload extends Request2 {
  public final ByteData files;
  public final String orgId;

  public FilesPayload(ByteData files, String orgId) {
    this.files = files;
    this.orgId = orgId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FilesPayload) {
      FilesPayload that = (FilesPayload) o;
      // the wrapped data is compared with the other payload's wrapped data
      return (this.files.data.equals(that.files.data))
           && ((this.orgId == null) ? (that.orgId == null) : this.orgId.equals(that.orgId));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // files must be non-null here and in equals, since both read files.data. A null orgId adds 0
    // in the last xor.
    int h = 1;
    h *= 1000003;
    h ^= files.data.hashCode();
    h *= 1000003;
    h ^= (orgId == null) ? 0 : orgId.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "FilesPayload{"
         + "files=" + files + ", "
         + "orgId=" + orgId
         + "}";
  }

}
