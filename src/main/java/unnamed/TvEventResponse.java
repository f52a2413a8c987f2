/*
 * Adds to ReturnCodeResponse's fields a tvEventInfo object, which Gson fills from the JSON and
 * which holds two lists of TvEventEntry.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server status with the brand TV promotions: Sony devices and other brands.
 */
public class TvEventResponse extends ReturnCodeResponse {
    @SerializedName("tvEventInfo")
    private TvEventInfo tvEventInfo;

    public TvEventInfo getTvEventInfo() {
        return tvEventInfo;
    }

    /**
     * Each getter returns the parsed list as it is; a key missing from the JSON leaves that field,
     * and so the getter's result, null.
     */
    public static class TvEventInfo {
        @SerializedName("sonyTVEventInfo")
        private List<TvEventEntry> sonyTVEventInfo;
        @SerializedName("allTVEventInfo")
        private List<TvEventEntry> allTVEventInfo;

        public List<TvEventEntry> getSonyTVEventInfo() {
            return sonyTVEventInfo;
        }

        public List<TvEventEntry> getAllTVEventInfo() {
            return allTVEventInfo;
        }
    }
}
