package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The app rating settings: whether rating is asked for, and the time span ("yyyy-MM-dd HH:mm:ss")
 * in which it is.
 */
public class RatingConfig {
    @SerializedName("enable")
    private String enabled;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;

    public String getEnabled() {
        return enabled;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The getRateAppConfig answer.
     */
    public static class Response extends OttResponse {
        @SerializedName("rateAppConfig")
        private RatingConfig rateAppConfig;

        public RatingConfig getRateAppConfig() {
            return rateAppConfig;
        }
    }
}
