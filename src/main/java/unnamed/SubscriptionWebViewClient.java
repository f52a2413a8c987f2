package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the subscribe page's links inside the MOD subscription popup's web view.
 */
public final class SubscriptionWebViewClient extends WebViewClient {
    public final SubscriptionPopup popup;

    public SubscriptionWebViewClient(SubscriptionPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
