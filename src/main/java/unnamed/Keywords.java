/*
 * Gson-mapped keyword model holding a title and a list of KeywordCondition objects, plus a nested
 * Response that adds a lastModified string and one Keywords object on top of OttResponse. Both
 * classes are Parcelable: writeToParcel writes fields in a fixed order, and the Parcel
 * constructor, called by CREATOR, reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Keywords implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("conditions")
    private List<KeywordCondition> conditions;

    public Keywords() {
    }

    public Keywords(Parcel in) {
        this.title = in.readString();
        // A flag byte tells whether a list follows; 0 restores conditions as null, while an empty
        // list is written with flag 1 and comes back empty.
        if (in.readByte() == 0x01) {
            conditions = new ArrayList<KeywordCondition>();
            in.readList(this.conditions, (KeywordCondition.class.getClassLoader()));
        } else {
            conditions = null;
        }
    }

    /**
     * Android rebuilds Keywords from a parcel through this CREATOR, which simply calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Keywords> CREATOR = new Parcelable.Creator<Keywords>() {
        @Override
        public Keywords createFromParcel(Parcel in) {
            return new Keywords(in);
        }

        @Override
        public Keywords[] newArray(int size) {
            return new Keywords[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<KeywordCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<KeywordCondition> conditions) {
        this.conditions = conditions;
    }

    @Override
    public String toString() {
        return "Keywords{" +
                "title='" + title + '\'' +
                ", conditions=" + conditions +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Must mirror the Parcel constructor: title, then flag byte 0 or 1, then the list only
        // when present.
        if (conditions == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeList(conditions);
        }
    }

    public static class Response
            extends OttResponse {

        @SerializedName("lastModified")
        private String lastModified;

        @SerializedName("Keywords")
        private Keywords Keywords;

        public Response() {
        }

        public Response(Parcel in) {
            // OttResponse's fields come first, matching super.writeToParcel, followed by
            // lastModified and then Keywords.
            super(in);
            this.lastModified = in.readString();
            // readValue restores whatever writeValue stored, including null, loading classes
            // through the Keywords class loader.
            this.Keywords = ((Keywords) in.readValue((Keywords.class.getClassLoader())));
        }

        public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        public String getLastModified() {
            return lastModified;
        }

        public void setLastModified(String lastModified) {
            this.lastModified = lastModified;
        }

        public Keywords getKeywords() {
            return Keywords;
        }

        public void setKeywords(Keywords Keywords) {
            this.Keywords = Keywords;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "lastModified='" + lastModified + '\'' +
                    ", Keywords=" + Keywords +
                    "} " + super.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the Parcel constructor exactly, or every later field is read
            // from the wrong bytes.
            super.writeToParcel(dest, flags);
            dest.writeString(lastModified);
            dest.writeValue(Keywords);
        }

    }

}
