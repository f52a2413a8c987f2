/*
 * Immutable value for a fallback image: pixel width and height, plus alt text, creative type and a
 * static resource URI, each of which may be null. equals and hashCode cover all five fields with
 * null-aware string checks, so equal instances behave alike as map or set keys. writeToParcel
 * writes the two ints, then for each string a marker int and, only when present, the string
 * itself. Whatever reads a parcel back must follow that exact layout. toString builds its text
 * through StringUtils helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IconClickFallbackImage implements Parcelable {

    public static final Creator<IconClickFallbackImage> CREATOR = new t42(17);
    public final String altText;
    public final String creativeType;
    public final int height;

    public final String staticResourceUri;

    public final int width;

    public IconClickFallbackImage(int width, int height, String altText, String creativeType, String staticResourceUri) {
        this.width = width;
        this.height = height;
        this.altText = altText;
        this.creativeType = creativeType;
        this.staticResourceUri = staticResourceUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IconClickFallbackImage) {
            IconClickFallbackImage other = (IconClickFallbackImage) obj;
            // Two null strings count as equal; a null against a non-null never does.
            if (this.width == other.width && this.height == other.height) {
                String otherAltText = other.altText;
                String ownAltText = this.altText;
                if (ownAltText == null ? otherAltText == null : ownAltText.equals(otherAltText)) {
                    String otherCreativeType = other.creativeType;
                    String ownCreativeType = this.creativeType;
                    if (ownCreativeType == null ? otherCreativeType == null : ownCreativeType.equals(otherCreativeType)) {
                        String otherUri = other.staticResourceUri;
                        String ownUri = this.staticResourceUri;
                        if (ownUri == null ? otherUri == null : ownUri.equals(otherUri)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from width, then for each later field in order (height, altText, creativeType,
        // staticResourceUri) multiplies by 1000003 and XORs that field's hash, using 0 for a null
        // string; int overflow just wraps.
        int hashCode = ((((this.width ^ 1000003) * 1000003) ^ this.height) * 1000003) ^ (this.altText == null ? 0 : this.altText.hashCode());
        int hashCode2 = ((hashCode * 1000003) ^ (this.creativeType == null ? 0 : this.creativeType.hashCode())) * 1000003;
        String uri = this.staticResourceUri;
        return hashCode2 ^ (uri != null ? uri.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringUtils.newBuilderWithInts(this.width, this.height, "IconClickFallbackImage{width=", ", height=", ", altText=");
        StringUtils.appendStrings(builder, this.altText, ", creativeType=", this.creativeType, ", staticResourceUri=");
        return StringUtils.finishWith(builder, this.staticResourceUri, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ints go first, then each string as a marker plus optional value; changing this order
        // breaks reading existing parcels.
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        String alt = this.altText;
        if (alt == null) {
            // Marker 1 means null and no string follows; marker 0 means the string comes next.
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(alt);
        }
        String type = this.creativeType;
        if (type == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(type);
        }
        String uri = this.staticResourceUri;
        if (uri == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(uri);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
