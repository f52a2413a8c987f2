/*
 * Represents an ID3 PRIV frame as an owner string plus raw bytes, compared by exact class, owner
 * and byte contents.
 */
package unnamed;

import java.util.Arrays;

public final class PrivFrame extends Id3Frame {
    public final byte[] data;
    public final String owner;

    public PrivFrame(byte[] data, String owner) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivFrame.class != obj.getClass()) {
            return false;
        }
        PrivFrame that = (PrivFrame) obj;
        return this.owner.equals(that.owner) && Arrays.equals(this.data, that.data);
    }

    @Override
    public final int hashCode() {
        // Folds the owner into a starting value and then adds the array hash, consistent with
        // equals comparing owner and bytes. toString leaves the data out.
        int result = HashCodes.combine(527, 31, this.owner);
        return Arrays.hashCode(this.data) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder(this.id).append(": owner=").append(this.owner).toString();
    }
}
