package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The app settings that come with the server status: ads, the play URL cache, low latency
 * defaults, sign-in wording and the customer service and subscription pages.
 */
public class AppConfigResponse extends TvEventResponse {
    @SerializedName("adDisable")
    private String adDisable;
    @SerializedName("cacheEnableForGetContentURL")
    private String cacheEnableForGetContentURL;
    @SerializedName("mrCacheSetting")
    private DeviceSetting mrCacheSetting;
    @SerializedName("adDisplayMapping")
    private Map adDisplayMapping;
    @SerializedName("authLoginTypeWording")
    private Map authLoginTypeWording;
    @SerializedName("customerServiceUrl")
    private CustomerServiceUrl customerServiceUrl;
    @SerializedName("modSubscribeUrl")
    private String modSubscribeUrl;
    @SerializedName("LLHlsDefaultSetting")
    private DeviceSetting LLHlsDefaultSetting;

    public String getAdDisable() {
        return adDisable;
    }

    public String getCacheEnableForGetContentURL() {
        return cacheEnableForGetContentURL;
    }

    public DeviceSetting getMrCacheSetting() {
        return mrCacheSetting;
    }

    public Map getAdDisplayMapping() {
        return adDisplayMapping;
    }

    public Map getAuthLoginTypeWording() {
        return authLoginTypeWording;
    }

    public CustomerServiceUrl getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public String getModSubscribeUrl() {
        return modSubscribeUrl;
    }

    public DeviceSetting getLLHlsDefaultSetting() {
        return LLHlsDefaultSetting;
    }

    /**
     * A setting given per device family; the app reads the androidTV value.
     */
    public static class DeviceSetting {
        @SerializedName("androidTV")
        private String androidTV;

        public String getAndroidTV() {
            return androidTV;
        }
    }

    public static class CustomerServiceUrl {
        @SerializedName("customerServiceTVUrl")
        private String customerServiceTVUrl;

        public String getCustomerServiceTVUrl() {
            return customerServiceTVUrl;
        }
    }
}
