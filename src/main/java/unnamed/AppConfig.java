package unnamed;

import org.json.JSONObject;

/**
 * The app's runtime settings, filled from the app-config answer (SwitchingResponseObserver), and
 * the client tokens that the requests send.
 */
public final class AppConfig {

    /** The TV customer service page. */
    public static String customerServiceUrl;
    /** The wording of each login account type, keyed by LoginPrefs.getLoginAccountType. */
    public static JSONObject authLoginTypeWording;
    /** Low-latency HLS when the viewer has chosen nothing. */
    public static boolean llHlsDefaultEnabled;
    /** "0" plays the preroll ad that getContentURL names; empty or absent plays no ad. */
    public static String adDisable;
    /** "1" asks for the secure decoder on DRM content. */
    public static String mrCacheSetting = "";
    /** Whether getContentURL answers are cached for as long as their Cache-Control allows. */
    public static boolean cacheEnabled;

    /**
     * The client tokens are the maker's secrets and are not in the code: none is sent, and the
     * requests go without the token header.
     */
    public static String apiToken() {
        return "";
    }

    public static String getSccClientConfig() {
        return "";
    }

    public static String getCdnClientConfig() {
        return "";
    }

    public static String logToken() {
        return "";
    }

    private AppConfig() {
    }

    /** Set by HamiActivity.onResume (an ActivityCallback). */
    public static Object callback;
}
