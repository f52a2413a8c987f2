/*
 * Gson fills each private field from the JSON key named in its SerializedName, and each getter
 * returns that field unchanged. A key missing from the answer leaves its field null, so callers
 * check before use.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The app settings that come with the server status: ads, the play URL cache, low latency
 * defaults, sign-in wording and the customer service and subscription pages.
 */
public class AppConfigResponse extends TvEventResponse {
    @SerializedName("adDisable")
    private String adDisable;
    /**
     * Held as a String, not a boolean, so whatever reads it decides which values mean enabled.
     */
    @SerializedName("cacheEnableForGetContentURL")
    private String cacheEnableForGetContentURL;
    @SerializedName("mrCacheSetting")
    private AndroidTvInfo mrCacheSetting;
    @SerializedName("adDisplayMapping")
    private AdDisplayMapping adDisplayMapping;
    @SerializedName("authLoginTypeWording")
    private AuthLoginWording authLoginTypeWording;
    @SerializedName("customerServiceUrl")
    private CustomerServiceUrl customerServiceUrl;
    @SerializedName("modSubscribeUrl")
    private String modSubscribeUrl;
    /**
     * Gson matches keys case-sensitively, so this annotation must keep the leading capitals that
     * the server sends.
     */
    @SerializedName("LLHlsDefaultSetting")
    private AndroidTvInfo LLHlsDefaultSetting;

    public String getAdDisable() {
        return adDisable;
    }

    public String getCacheEnableForGetContentURL() {
        return cacheEnableForGetContentURL;
    }

    public AndroidTvInfo getMrCacheSetting() {
        return mrCacheSetting;
    }

    public AdDisplayMapping getAdDisplayMapping() {
        return adDisplayMapping;
    }

    public AuthLoginWording getAuthLoginTypeWording() {
        return authLoginTypeWording;
    }

    public CustomerServiceUrl getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public String getModSubscribeUrl() {
        return modSubscribeUrl;
    }

    public AndroidTvInfo getLLHlsDefaultSetting() {
        return LLHlsDefaultSetting;
    }

    /**
     * The customerServiceUrl value is a nested JSON object. Only its customerServiceTVUrl key is
     * read, and Gson skips any other keys.
     */
    public static class CustomerServiceUrl {
        @SerializedName("customerServiceTVUrl")
        private String customerServiceTVUrl;

        public String getCustomerServiceTVUrl() {
            return customerServiceTVUrl;
        }
    }
}
