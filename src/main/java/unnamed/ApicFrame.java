/*
 * Holds an attached-picture frame under the id "APIC": a MIME type, a description, a picture type
 * and the image bytes, with equality defined over all four.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ApicFrame extends MetadataFrame {
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public final void writeTo(MetadataBuilder builder) {
        // Only the picture type and the bytes are written to the builder; the MIME type and
        // description serve only equality, hashing and toString.
        builder.putPicture(this.pictureType, this.pictureData);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ApicFrame.class != obj.getClass()) {
            return false;
        }
        ApicFrame apicFrame = (ApicFrame) obj;
        // mimeType is compared with equals on this frame, so a null mimeType here throws
        // NullPointerException. description may be null on either side, and the bytes are compared
        // by content.
        return this.pictureType == apicFrame.pictureType && this.mimeType.equals(apicFrame.mimeType) && Objects.equals(this.description, apicFrame.description) && Arrays.equals(this.pictureData, apicFrame.pictureData);
    }

    @Override
    public final int hashCode() {
        int hash = StringUtils.hashWith((527 + this.pictureType) * 31, 31, this.mimeType);
        String description = this.description;
        int result = (hash + (description != null ? description.hashCode() : 0)) * 31;
        // Mixes the same four fields that equals uses, with a null description counting as 0 and
        // the bytes hashed by content, so equal frames hash alike.
        return Arrays.hashCode(this.pictureData) + result;
    }

    @Override
    public final String toString() {
        String frameId = this.id;
        String mimeType = this.mimeType;
        String description = this.description;
        return new StringBuilder(frameId).append(": mimeType=").append(mimeType).append(", description=").append(description).toString();
    }
}
