/*
 * Gson-mapped search data. SearchResult is one result group: data type, data source, a maximum
 * record count and a list of Product items. SearchResponse wraps a list of these groups, with a
 * return type and session id, on top of OttResponse. Both are Parcelable. Each writes its fields
 * in a fixed order, then a presence byte: 0 for a null list, or 1 followed by the list. Each
 * Parcel constructor reads back in exactly that order, and SearchResponse handles its superclass
 * fields first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchResult implements Parcelable {

    public static final Creator<SearchResult> CREATOR = new Creator<SearchResult>() {
        @Override // android.os.Parcelable.Creator
        public SearchResult createFromParcel(Parcel parcel) {
            return new SearchResult(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };

    @SerializedName("dataType")
    private String dataType;
    @SerializedName("dataSource")
    private String dataSource;
    /**
     * Mapped from the JSON key MaxRecCount; if the key is missing, maxCount stays 0.
     */
    @SerializedName("MaxRecCount")
    private int maxCount;
    @SerializedName("result")
    private List<Product> result;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getDataSource() {
        return this.dataSource;
    }

    public String getDataType() {
        return this.dataType;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public List<Product> getResult() {
        return this.result;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setResult(List<Product> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // List contents print through each element's own toString.
        return "SearchResult{dataType='" + this.dataType + "', dataSource='" + this.dataSource + "', maxCount=" + this.maxCount + ", result=" + this.result + "}";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.dataType);
        parcel.writeString(this.dataSource);
        parcel.writeInt(this.maxCount);
        // The presence byte lets the reader restore null apart from an empty list.
        if (this.result == null) {
            parcel.writeByte((byte) 0);
            return;
        }
        parcel.writeByte((byte) 1);
        parcel.writeList(this.result);
    }

    /**
     * Leaves every field null or 0 for Gson or the setters to fill.
     */
    public SearchResult() {
    }

    public static class SearchResponse extends OttResponse {
        public static final Creator<SearchResponse> CREATOR = new Creator<SearchResponse>() {
            @Override // android.os.Parcelable.Creator
            public SearchResponse createFromParcel(Parcel parcel) {
                return new SearchResponse(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public SearchResponse[] newArray(int size) {
                return new SearchResponse[size];
            }
        };

        @SerializedName("returnType")
        private String type;
        @SerializedName("returnSessionId")
        private String sessionId;
        @SerializedName("results")
        private List<SearchResult> results;

        @Override
        public int describeContents() {
            return 0;
        }

        public List<SearchResult> getResults() {
            return this.results;
        }

        public String getSessionId() {
            return this.sessionId;
        }

        public String getType() {
            return this.type;
        }

        public void setResults(List<SearchResult> results) {
            this.results = results;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // The superclass's toString is appended after this class's own fields.
            return "Response{type='" + this.type + "', sessionId='" + this.sessionId + "', results=" + this.results + "} " + super.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Superclass fields go first because the Parcel constructor calls super(parcel) before
            // reading type and sessionId.
            super.writeToParcel(parcel, flags);
            parcel.writeString(this.type);
            parcel.writeString(this.sessionId);
            if (this.results == null) {
                parcel.writeByte((byte) 0);
                return;
            }
            parcel.writeByte((byte) 1);
            parcel.writeList(this.results);
        }

        public SearchResponse(Parcel parcel) {
            super(parcel);
            this.type = parcel.readString();
            this.sessionId = parcel.readString();
            // Any byte other than 1 leaves results null, matching the 0 written for a missing
            // list.
            if (parcel.readByte() != 1) {
                this.results = null;
                return;
            }
            this.results = new ArrayList();
            // SearchResult's class loader lets the parceled elements be rebuilt as SearchResult.
            parcel.readList(this.results, SearchResult.class.getClassLoader());
        }

        public SearchResponse() {
        }
    }

    /**
     * Reads mirror writeToParcel exactly: dataType, dataSource, maxCount, then the presence byte
     * and list.
     */
    public SearchResult(Parcel parcel) {
        this.dataType = parcel.readString();
        this.dataSource = parcel.readString();
        this.maxCount = parcel.readInt();
        if (parcel.readByte() != 1) {
            this.result = null;
            return;
        }
        this.result = new ArrayList();
        // Product's class loader resolves the parceled list elements.
        parcel.readList(this.result, Product.class.getClassLoader());
    }
}
