/*
 * Acts on a string result received as a ValueCallback for OlympicWebViewActivity: "true" runs
 * window.closePlayer() in its WebView and resets backPressedStatus to None, "false" sets
 * Close_Activity and calls onBackPressed on the activity's activity field, and any other string,
 * null, or an exception in these steps resets the status to None.
 */
package com.galvonex.hamivideo;

import android.webkit.ValueCallback;

public final class ClosePlayerCallback implements ValueCallback {
    public final OlympicWebViewActivity activity;

    public ClosePlayerCallback(OlympicWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        OlympicWebViewActivity.BackPressedStatus noneStatus = OlympicWebViewActivity.BackPressedStatus.None;
        OlympicWebViewActivity olympicWebViewActivity = this.activity;
        try {
            if ("true".equals(result)) {
                olympicWebViewActivity.webView.evaluateJavascript("window.closePlayer()", null);
                olympicWebViewActivity.backPressedStatus = noneStatus;
            } else if ("false".equals(result)) {
                // The status is set before onBackPressed so that call already sees Close_Activity.
                olympicWebViewActivity.backPressedStatus = OlympicWebViewActivity.BackPressedStatus.Close_Activity;
                olympicWebViewActivity.activity.onBackPressed();
            } else {
                olympicWebViewActivity.backPressedStatus = noneStatus;
            }
        } catch (Exception unused) {
            olympicWebViewActivity.backPressedStatus = noneStatus;
        }
    }
}
