/*
 * Forwards each status code reported by a UrlRequest to the StatusReceiver, unchanged.
 */
package unnamed;

import android.net.http.UrlRequest;

public final class RequestStatusListener implements UrlRequest.StatusListener {
  public final StatusReceiver callback;

  public RequestStatusListener(StatusReceiver callback) {
    this.callback = callback;
  }

  @Override
  public void onStatus(int status) {
    callback.onStatusChanged(status);
  }
}
