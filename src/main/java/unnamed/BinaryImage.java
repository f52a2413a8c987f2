/*
 * Value type for a loaded binary image: base address, size, name and optional uuid, with equals,
 * hashCode and toString built from all four fields. The uuid may be null, but name must not be,
 * because equals and hashCode call methods on it.
 */
package unnamed;

public final class BinaryImage extends ImageInfo {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImageInfo) {
            BinaryImage binaryImage = (BinaryImage) obj;
            if (this.baseAddress == binaryImage.baseAddress && this.size == binaryImage.size) {
                if (this.name.equals(binaryImage.name)) {
                    String ownUuid = this.uuid;
                    String otherUuid = binaryImage.uuid;
                    // Two null uuids count as equal, and a null uuid never equals a non-null one.
                    if (ownUuid == null) {
                        if (otherUuid == null) {
                            return true;
                        }
                    } else if (ownUuid.equals(otherUuid)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by xoring its high and low 32-bit halves. The halves are
        // then mixed with the name and uuid by xor and multiplication by 1000003, and a null uuid
        // adds 0.
        long address = this.baseAddress;
        long length = this.size;
        int hashCode = (((((((int) (address ^ (address >>> 32))) ^ 1000003) * 1000003) ^ ((int) ((length >>> 32) ^ length))) * 1000003) ^ this.name.hashCode()) * 1000003;
        String ownUuid = this.uuid;
        return hashCode ^ (ownUuid == null ? 0 : ownUuid.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BinaryImage{baseAddress=");
        sb.append(baseAddress);
        sb.append(", size=");
        sb.append(size);
        sb.append(", name=");
        sb.append(name);
        sb.append(", uuid=");
        sb.append(uuid);
        sb.append("}");
        return sb.toString();
    }
}
