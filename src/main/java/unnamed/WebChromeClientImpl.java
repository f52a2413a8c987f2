/*
 * Puts a page's full-screen video in the activity's webContainer in place of its web view, and
 * swaps back when it ends. onShowCustomView stores the view and its callback, and onHideCustomView
 * uses both to undo the swap. Both fields are cleared there, so a later show is accepted again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.galvonex.hamivideo.OlympicWebViewActivity;

/**
 * Shows a page's full-screen video in the activity's frame layout in place of the web view, and
 * puts the web view back when the page leaves full screen.
 */
public final class WebChromeClientImpl extends WebChromeClient {
    public final OlympicWebViewActivity activity;
    public View customView;
    public CustomViewCallback customViewCallback;

    public WebChromeClientImpl(OlympicWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view at a time: a second one is refused by reporting it hidden at once.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        activity.webContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.webContainer.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.GONE);
    }

    @Override
    public final void onHideCustomView() {
        if (customView == null) {
            return;
        }
        activity.webContainer.removeView(customView);
        activity.webContainer.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
        customView = null;
        // Cleared after use, so the callback runs once for each shown view.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }
}
