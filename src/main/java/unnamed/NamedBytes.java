/*
 * Record that pairs a file name with a byte array, with equality, hashing and text built from both
 * values.
 */
package unnamed;

import java.util.Arrays;

public final class NamedBytes extends EncodedRecord {
    public final String filename;
    public final byte[] contents;

    public NamedBytes(byte[] contents, String filename) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof NamedBytes)) return false;
        EncodedRecord other = (EncodedRecord) obj;
        String filename = ((NamedBytes) other).filename;
        // The name must be non-null, here and in hashCode, or a NullPointerException is thrown.
        if (!this.filename.equals(filename)) return false;
        byte[] otherContents = other instanceof NamedBytes ? ((NamedBytes) other).contents : ((NamedBytes) other).contents;
        // Compares the bytes one by one, so separate arrays with equal contents count as equal.
        if (Arrays.equals(this.contents, otherContents)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Both parts are hashed by value, so records that are equal by equals also share a hash.
        return ((this.filename.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.contents);
    }

    @Override
    public final String toString() {
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}
