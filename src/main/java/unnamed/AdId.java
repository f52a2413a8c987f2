package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One slot of the app config's ad display mapping. The app only carries it along with the
 * mapping, so it holds no fields of its own.
 */
public class AdId implements Parcelable {

    public static final Parcelable.Creator<AdId> CREATOR = new Parcelable.Creator<AdId>() {
        @Override
        public AdId createFromParcel(Parcel parcel) {
            return new AdId();
        }

        @Override
        public AdId[] newArray(int size) {
            return new AdId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
