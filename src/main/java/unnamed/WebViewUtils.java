/*
 * Static wrappers that read the current WebView provider package, a view's chrome and view
 * clients, and the Safe Browsing setting. Every wrapped call is an API level 26 platform method.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class WebViewUtils {
    public static PackageInfo getWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }

    public static boolean isSafeBrowsingEnabled(android.webkit.WebSettings settings) {
        return settings.getSafeBrowsingEnabled();
    }

    public static WebChromeClient getChromeClient(android.webkit.WebView view) {
        return view.getWebChromeClient();
    }

    public static WebViewClient getViewClient(android.webkit.WebView view) {
        return view.getWebViewClient();
    }

    public static void setSafeBrowsingEnabled(android.webkit.WebSettings settings, boolean enabled) {
        settings.setSafeBrowsingEnabled(enabled);
    }
}
