/*
 * Turns a QR token result into a fullscreen subscription dialog. onValue takes the VOD details
 * from the owner of the target ClickHandler and builds a subscribe URL from the session, the login
 * token and the QR token. It renders that URL as a QR bitmap and shows the dialog. The show and
 * dismiss listeners share one Handler, so both work on the same message queue. Every kind takes
 * the same path in onValue, onEvent does nothing for any kind, and onSuccess and onError are
 * empty.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

public final class ActionDispatcher implements ValueCallback2, ResultCallback4 {

  public final int kind;

  public final Object target;

  @Override
  public void onValue(Object result) {
    switch (this.kind) {
      default:
        // This cast is outside the try, so a target that is not a ClickHandler owned by a
        // VodBookmarkCallback throws out of onValue.
        VodBookmarkCallback bookmarkCallback = (VodBookmarkCallback) ((ClickHandler) this.target).owner;
        try {
          Handler handler2 = new Handler();

          // A result of another type is caught by the outer catch, and no dialog appears.
          final QrTokenInfo qrTokenInfo = (QrTokenInfo) result;
          // Stays empty when the account-type lookup throws, and the subscribe URL is still built.
          String id_jwt = "";
          try {
            id_jwt = AppConfig.authLoginTypeWording.getString(LoginPrefs.getLoginAccountType(bookmarkCallback.holder.activity));
          } catch (Exception ignored) {
          }
          String subscribeUrl =
              ApiRequests.getSubscribeUrl(
                  LoginPrefs.getSessionId(bookmarkCallback.holder.activity),
                  bookmarkCallback.holder.vodInfo.contentId,
                  bookmarkCallback.holder.vodInfo.productId,
                  bookmarkCallback.holder.vodInfo.contentType,
                  bookmarkCallback.holder.vodInfo.source,
                  "",
                  qrTokenInfo.getQRToken(),
                  LoginPrefs.getLoginToken(bookmarkCallback.holder.activity),
                  id_jwt);
          // For example, a retry period of "5" gives 5000 ms. Non-numeric text throws, and the
          // outer catch skips the dialog.
          int parseInt =
              Integer.parseInt(qrTokenInfo.getRetryPeriod())
                  * 1000;  // QR Code call 传服务器的轮循时间，单位秒
          // The expiry is handed to the show listener together with the time text view.
          long parseLong =
              Long.parseLong(qrTokenInfo.getExpireTime());
          Dialog dialog =
              new Dialog(
                  bookmarkCallback.holder.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
          dialog.setContentView(R.layout.dialog_subscription_qrcode);
          TextView textViewTitle = dialog.findViewById(R.id.subscription_title_textView);
          TextView textViewDeviceDesc =
              dialog.findViewById(R.id.subscription_authDeviceDesc_textView);
          TextView textViewControlDesc =
              dialog.findViewById(R.id.subscription_deviceControlDesc_textView);
          TextView textViewQRCodeTime =
              dialog.findViewById(R.id.subscription_qrcode_time_textView);
          textViewTitle.setText("訂閱「" + bookmarkCallback.holder.vodInfo.title + "」");
          textViewDeviceDesc.setText(bookmarkCallback.holder.vodInfo.authDeviceDesc);
          // When the flag is not "1", the control description keeps the layout's default text.
          if (bookmarkCallback.holder.vodInfo.deviceControlFlag.equals("1")) {
            textViewControlDesc.setText(bookmarkCallback.holder.vodInfo.deviceControlDesc);
          }
          ImageView imageView = dialog.findViewById(R.id.subscription_qrcode_imageView);
          // A failed QR render is only logged, and the dialog still opens without the image.
          try {
            imageView.setImageBitmap(AppUtils.createQrBitmap(subscribeUrl));
          } catch (Exception e) {
            e.printStackTrace();
          }
          // Uses the same handler2 as the show listener, so both act on one queue.
          dialog.setOnDismissListener(
              new HandlerDismissListener(handler2, 4));
          dialog.setOnShowListener(
              new DialogShowListener(
                  this, handler2, parseLong, textViewQRCodeTime, qrTokenInfo, dialog, parseInt, 4));
          dialog.show();
        } catch (Exception e) {
          HamiVideoPlayer player = HamiApi.player;
        }
        break;
    }
  }

  public void onEvent(Object event) {
    switch (this.kind) {
      case 2:
        return;
    }
  }

  /**
   * The kind selects behaviour in onEvent, and the target is cast only when onValue runs.
   */
  public ActionDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /** The phone's order is polled by QrCodeRefreshTask (DialogShowListener 4); its answers need nothing here. */
  @Override
  public void onSuccess(Object result) {
  }

  @Override
  public void onError(Object error) {
  }
}
