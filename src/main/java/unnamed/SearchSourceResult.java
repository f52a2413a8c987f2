/*
 * Models search results that Gson maps from JSON and that pass between Android components as
 * Parcels. SearchSourceResult is one result group holding products and, recursively, nested
 * sections of the same type. SearchResponse wraps a list of groups together with request echoes
 * and update stamps on top of OttResponse. Each class writes its fields in a fixed order and reads
 * them back in that same order, with a one-byte flag before every list so null and present lists
 * survive the round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchSourceResult implements Parcelable {
    /**
     * Required by Parcelable; Parcel.readList uses it, through the class loader, to rebuild nested
     * instances such as sections.
     */
    public static final Creator<SearchSourceResult> CREATOR = new Creator<SearchSourceResult>() {
        public SearchSourceResult createFromParcel(Parcel in) {
            return new SearchSourceResult(in);
        }

        public SearchSourceResult[] newArray(int size) {
            return new SearchSourceResult[size];
        }
    };
    @SerializedName("dataSource")
    private String dataSource;
    @SerializedName("dataType")
    private String dataType;
    /**
     * The JSON key MaxRecCount maps here, kept as a string rather than a number.
     */
    @SerializedName("MaxRecCount")
    private String maxCount;
    @SerializedName("result")
    private List<Product> result;
    /**
     * Underscore-prefixed keys such as _chsm map to the tl-prefixed fields.
     */
    @SerializedName("_chsm")
    private String tlChsm;
    @SerializedName("title")
    private String title;
    /**
     * Nested groups reuse this class, so parceling recurses through writeList and readList.
     */
    @SerializedName("sections")
    private List<SearchSourceResult> sections;

    public SearchSourceResult() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: dataType, dataSource, maxCount, flagged
     * result, tlChsm, title, flagged sections. A mismatch shifts every later field.
     */
    public SearchSourceResult(Parcel parcel) {
        this.dataType = parcel.readString();
        this.dataSource = parcel.readString();
        this.maxCount = parcel.readString();
        // A flag of 1 means a list follows and 0 restores null, so an empty list and null stay
        // distinct.
        if (parcel.readByte() == 1) {
            ArrayList products = new ArrayList();
            this.result = products;
            parcel.readList(products, Product.class.getClassLoader());
        } else {
            this.result = null;
        }
        this.tlChsm = parcel.readString();
        this.title = parcel.readString();
        if (parcel.readByte() == 1) {
            ArrayList sections = new ArrayList();
            this.sections = sections;
            // Uses this class's loader so nested groups are rebuilt with the same CREATOR.
            parcel.readList(sections, SearchSourceResult.class.getClassLoader());
            return;
        }
        this.sections = null;
    }

    /**
     * No file descriptors are parceled, so the contents mask is 0.
     */
    public int describeContents() {
        return 0;
    }

    public String getDataSource() {
        return this.dataSource;
    }

    public String getDataType() {
        return this.dataType;
    }

    public String getMaxCount() {
        return this.maxCount;
    }

    public List<Product> getResult() {
        return this.result;
    }

    public List<SearchSourceResult> getSections() {
        return this.sections;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTlChsm() {
        return this.tlChsm;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * No setters exist for tlChsm, title or sections; they are filled from JSON or a parcel.
     */
    public void setResult(List<Product> result) {
        this.result = result;
    }

    /**
     * Builds a debug string that includes the nested lists through their own toString.
     */
    public String toString() {
        return "SearchSourceResult{dataType='" + this.dataType + "', dataSource='" + this.dataSource + "', maxCount=" + this.maxCount + "', result=" + this.result + "', tlChsm=" + this.tlChsm + "', title=" + this.title + "', sections=" + this.sections + '}';
    }

    /**
     * Flag bytes for result and sections are written in the same slots the constructor checks.
     * Product values go through writeList, so they must be types Parcel can write.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.dataType);
        parcel.writeString(this.dataSource);
        parcel.writeString(this.maxCount);
        if (this.result == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(this.result);
        }
        parcel.writeString(this.tlChsm);
        parcel.writeString(this.title);
        if (this.sections == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(this.sections);
        }
    }

    /**
     * Response envelope whose parcel layout starts with OttResponse's fields, written and read by
     * super before its own.
     */
    public static class SearchResponse extends OttResponse {
        public static final Creator<SearchResponse> CREATOR = new Creator<SearchResponse>() {
            public SearchResponse createFromParcel(Parcel in) {
                return new SearchResponse(in);
            }

            public SearchResponse[] newArray(int size) {
                return new SearchResponse[size];
            }
        };
        /**
         * lastUpdateTime and _lastUpdateTime are distinct JSON keys stored in separate fields.
         */
        @SerializedName("lastUpdateTime")
        private String sccLastUpdateTime;
        @SerializedName("results")
        private List<SearchSourceResult> results;
        @SerializedName("_chsm")
        private String tlChsm;
        @SerializedName("_lastUpdateTime")
        private String tlLastUpdateTime;
        @SerializedName("_reqDataSource")
        private List<String> tlReqDataSource;
        @SerializedName("_reqKeyword")
        private String tlReqKeyword;
        @SerializedName("_reqKeywordExpand")
        private List<String> tlReqKeywordExpand;
        @SerializedName("_reqSorting")
        private String tlReqSorting;

        public SearchResponse() {
        }

        /**
         * super(parcel) must consume the OttResponse part first, matching writeToParcel's super
         * call. Then the strings, flagged keyword expansions, sorting, flagged data sources and
         * flagged results follow in write order.
         */
        public SearchResponse(Parcel parcel) {
            super(parcel);
            this.sccLastUpdateTime = parcel.readString();
            this.tlLastUpdateTime = parcel.readString();
            this.tlChsm = parcel.readString();
            this.tlReqKeyword = parcel.readString();
            if (parcel.readByte() == 1) {
                ArrayList keywords = new ArrayList();
                this.tlReqKeywordExpand = keywords;
                parcel.readList(keywords, String.class.getClassLoader());
            } else {
                this.tlReqKeywordExpand = null;
            }
            this.tlReqSorting = parcel.readString();
            if (parcel.readByte() == 1) {
                ArrayList dataSources = new ArrayList();
                this.tlReqDataSource = dataSources;
                parcel.readList(dataSources, String.class.getClassLoader());
            } else {
                this.tlReqDataSource = null;
            }
            if (parcel.readByte() == 1) {
                ArrayList results = new ArrayList();
                this.results = results;
                parcel.readList(results, SearchSourceResult.class.getClassLoader());
                return;
            }
            this.results = null;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * May return null when the JSON or parcel carried no results.
         */
        public List<SearchSourceResult> getResults() {
            return this.results;
        }

        public String getSCCLastUpdateTime() {
            return this.sccLastUpdateTime;
        }

        public String getTLChsm() {
            return this.tlChsm;
        }

        public String getTLLastUpdateTime() {
            return this.tlLastUpdateTime;
        }

        public List<String> getTLReqDataSource() {
            return this.tlReqDataSource;
        }

        public String getTLReqSorting() {
            return this.tlReqSorting;
        }

        public String getTlReqKeyword() {
            return this.tlReqKeyword;
        }

        public List<String> getTlReqKeywordExpand() {
            return this.tlReqKeywordExpand;
        }

        /**
         * Only results can be replaced; the request echoes and stamps have getters only.
         */
        public void setResults(List<SearchSourceResult> results) {
            this.results = results;
        }

        public String toString() {
            return "Response{sccLastUpdateTime='" + this.sccLastUpdateTime + "', tlLastUpdateTime='" + this.tlLastUpdateTime + "', tlChsm='" + this.tlChsm + "', tlReqKeyword='" + this.tlReqKeyword + "', tlReqKeywordExpand='" + this.tlReqKeywordExpand + "', tlReqSorting='" + this.tlReqSorting + "', tlReqDataSource='" + this.tlReqDataSource + "', results=" + this.results + "} " + super.toString();
        }

        /**
         * Calling super first keeps the layout aligned with the Parcel constructor; each list gets
         * a 1 or 0 flag so null survives.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeString(this.sccLastUpdateTime);
            parcel.writeString(this.tlLastUpdateTime);
            parcel.writeString(this.tlChsm);
            parcel.writeString(this.tlReqKeyword);
            if (this.tlReqKeywordExpand == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeList(this.tlReqKeywordExpand);
            }
            parcel.writeString(this.tlReqSorting);
            if (this.tlReqDataSource == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeList(this.tlReqDataSource);
            }
            if (this.results == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeList(this.results);
            }
        }
    }
}
