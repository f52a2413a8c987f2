package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The server status: returnCode for the service, returnCodeApp and countdownApp for this app, and
 * the page url shown while the service is closed.
 */
public class ReturnCodeResponse extends OttResponse {
    @SerializedName("returnCodeApp")
    private String returnCodeApp;
    @SerializedName("countdownApp")
    private String countdownApp;
    @SerializedName("url")
    private String url;

    public String getReturnCodeApp() {
        return returnCodeApp;
    }

    public String getCountdownApp() {
        return countdownApp;
    }

    public String getUrl() {
        return url;
    }
}
