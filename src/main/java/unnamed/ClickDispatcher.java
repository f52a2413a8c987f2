/*
 * Click listener whose variant selects the action: variant 0 dismisses a WarnPopupController
 * target, while any other variant takes the WebView from a CachedSettingsLoader's installationUuid
 * field, reloads it when it shows a page other than about:blank or calls loadUrl(null) otherwise,
 * then posts a UiActionTask 500 ms later.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ClickDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            default: {
                CachedSettingsLoader loader = (CachedSettingsLoader) this.target;
                WebView webView = (WebView) loader.installationUuid;
                if (webView.getUrl() != null && !webView.getUrl().equals("about:blank")) {
                    webView.reload();
                } else {
                    webView.loadUrl(null);
                }
                webView.postDelayed(new UiActionTask(loader, 1), 500L);
                return;
            }
            case 0: 
        }
        ((WarnPopupController) this.target).dismiss();
    }
}
