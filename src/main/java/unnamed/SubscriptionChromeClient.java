package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The subscribe page's window.close() closes the MOD subscription popup.
 */
public final class SubscriptionChromeClient extends WebChromeClient {
    public final PopupCallback callback;

    public SubscriptionChromeClient(PopupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCloseWindow(WebView window) {
        this.callback.run();
    }
}
