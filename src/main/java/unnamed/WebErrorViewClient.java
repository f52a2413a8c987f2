/*
 * WebView client that blanks the page when the main frame fails to load. Timeouts, connection
 * failures and host lookup failures also raise a warning popup over the host activity. HTTP 404 or
 * 500 responses for the main frame only blank the view.
 */
package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvonex.hamivideo.HamiActivity;

import hami.androidtv.R;

public final class WebErrorViewClient extends WebViewClient {
   public final CachedSettingsLoader hostHolder;

   public WebErrorViewClient(CachedSettingsLoader holder) {
      super();
      this.hostHolder = holder;
   }

   @Override
   public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      // The activity comes from the holder's sdkVersion field and is cast before any check, so a
      // value that is not a BaseActivity throws ClassCastException even for ignored errors.
      BaseActivity activity = (BaseActivity)this.hostHolder.sdkVersion;
      super.onReceivedError(view, request, error);
      // Only a matching failure of the page itself, not of a resource the page loads, blanks the
      // view.
      int errorCode = error.getErrorCode();
      if(request.isForMainFrame() && (errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_HOST_LOOKUP)) {
         view.loadUrl("about:blank");
         WarnPopupController popup = new WarnPopupController(HamiActivity.instance);
         // The popup uses fixed title and message texts, with the i_know string as the button
         // label.
         popup.setTexts("\u9023\u7dda\u903e\u671f", "\u9023\u7dda\u903e\u671f,\u8acb\u78ba\u8a8d\u9023\u7dda\u72c0\u614b", activity.getResources().getString(R.string.i_know), "");
         popup.showPopup(AppUtils.getRootViewFor(activity), 9000, 4);
      }

   }

   @Override
   public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
      super.onReceivedHttpError(view, request, response);
      int statusCode = response.getStatusCode();
      // Other status codes, and failures of subresources, leave the page as loaded and show no
      // popup.
      if(request.isForMainFrame() && (404 == statusCode || 500 == statusCode)) {
         view.loadUrl("about:blank");
      }

   }
}
