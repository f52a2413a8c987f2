package com.galvonex.hamivideo;

import android.webkit.ValueCallback;

/**
 * Receives the result of a JavaScript query that the web view makes during back handling.
 */
public final class ClosePlayerCallback implements ValueCallback {
    public final OlympicWebViewActivity activity;

    public ClosePlayerCallback(OlympicWebViewActivity olympicWebViewActivity) {
        this.activity = olympicWebViewActivity;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // evaluateJavascript returns a JSON-encoded value, so a boolean result arrives as the text
        // "true" or "false".
        String str = (String) obj;
        OlympicWebViewActivity.BackPressedStatus backPressedStatus = OlympicWebViewActivity.BackPressedStatus.None;
        OlympicWebViewActivity olympicWebViewActivity = this.activity;
        try {
            // "true" asks the page to close its player and resets the status to None. "false"
            // marks Close_Activity and calls onBackPressed again to leave. Any other value, or an
            // exception, resets the status to None.
            if ("true".equals(str)) {
                olympicWebViewActivity.webView.evaluateJavascript("window.closePlayer()", null);
                olympicWebViewActivity.backPressedStatus = backPressedStatus;
            } else if ("false".equals(str)) {
                olympicWebViewActivity.backPressedStatus = OlympicWebViewActivity.BackPressedStatus.Close_Activity;
                olympicWebViewActivity.activity.onBackPressed();
            } else {
                olympicWebViewActivity.backPressedStatus = backPressedStatus;
            }
        } catch (Exception unused) {
            olympicWebViewActivity.backPressedStatus = backPressedStatus;
        }
    }
}
