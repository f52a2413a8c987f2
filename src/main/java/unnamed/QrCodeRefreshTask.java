package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;


import org.joda.time.DateTime;

/**
 * Self-reposting poll of a QR code dialog (posted by DialogShowListener, every retry period until
 * the token expires or the dialog closes). type 0 is the profile-delete QR code; the others are
 * the phone subscription QR codes.
 */
public final class QrCodeRefreshTask implements Runnable {
   public final int type;
   public final QrTokenInfo tokenInfo;
   public final Handler handler;
   public final Dialog dialog;
   public final long expireTime;
   public final int intervalMs;
   public final DialogInterface.OnShowListener showListener;

   /**
    * type 0 needs a DialogShowListener whose owner is StateHolder 20 (the delete dialog's chain);
    * the other types only use the dialog.
    */
   public QrCodeRefreshTask(DialogInterface.OnShowListener showListener, QrTokenInfo tokenInfo, Handler handler, Dialog dialog, long expireTime, int intervalMs, int type) {
      this.type = type;
      this.tokenInfo = tokenInfo;
      this.handler = handler;
      this.dialog = dialog;
      this.expireTime = expireTime;
      this.intervalMs = intervalMs;
      this.showListener = showListener;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0: {
            // The profile-delete QR code (StateHolder 20, from the delete dialog's confirm
            // button): the member approves on the phone; authMemberLogin with the token then
            // answers a session whose authToken deleteUserProfile needs. expireTime is in seconds.
            long now = new DateTime().getMillis() / 1000L;
            final ConfirmDialog deleteDialog = (ConfirmDialog) ((ClickHandler) ((StateHolder) ((DialogShowListener) this.showListener).owner).secondary).owner;
            final Context context = deleteDialog.getContext();
            final String profileId = deleteDialog.title;
            final Dialog qrDialog = this.dialog;
            final Handler qrHandler = this.handler;
            if (now > this.expireTime) {
               qrHandler.removeCallbacksAndMessages(null);
               ToastHelper.makeText(1, context, "QRcode已過期，請重新操作").show();
               qrDialog.dismiss();
               return;
            }
            if (!UserProfileBaseActivity.resumed || !qrDialog.isShowing()) {
               qrHandler.removeCallbacksAndMessages(null);
               qrDialog.dismiss();
               return;
            }
            final QrCodeRefreshTask poll = this;
            RequestHelper.bind(context, ApiRequests.authMemberLogin(context, "7", this.tokenInfo.getQRToken(),
                    LoginPrefs.getLoginAccount(context), "3"), HttpRequests.networkAvailability(context))
                    .subscribeWith(new ApiCallback(context, "authMemberLogin", null) {
                       @Override
                       public void onSuccess(Object result) {
                          LoginSession session = (LoginSession) result;
                          qrHandler.removeCallbacksAndMessages(null);
                          HamiApi.deleteUserProfile(context, profileId, session.getAuthToken(), new ProfileDeleteCallback(qrDialog, deleteDialog));
                       }

                       @Override
                       public void onError(Throwable e) {
                          super.onError(e);
                          // Not approved yet ("01001-001"): ask again after the retry period.
                          if (qrDialog.isShowing()) {
                             qrHandler.postDelayed(poll, intervalMs);
                          }
                       }
                    });
            return;
         }
         default: {
            // 1 to 4: the phone subscription QR codes (MultiTargetHandler's, mode 1, and
            // ActionDispatcher's, mode 4). checkOrderQRToken answers "05002-001" until the order
            // is paid on the phone; then the dialog closes with a toast. expireTime is in seconds.
            long now = new DateTime().getMillis() / 1000L;
            final Dialog qrDialog = this.dialog;
            final Handler qrHandler = this.handler;
            final Context context = qrDialog.getContext();
            if (now > this.expireTime) {
               qrHandler.removeCallbacksAndMessages(null);
               ToastHelper.makeText(1, context, "QRcode已過期，請重新操作").show();
               qrDialog.dismiss();
               return;
            }
            if (!qrDialog.isShowing()) {
               qrHandler.removeCallbacksAndMessages(null);
               return;
            }
            final QrCodeRefreshTask poll = this;
            RequestHelper.bind(context, ApiRequests.checkOrderQrToken(context, LoginPrefs.getSessionId(context),
                    this.tokenInfo.getQRToken()), HttpRequests.networkAvailability(context))
                    .subscribeWith(new ApiCallback(context, "checkOrderQRToken", null) {
                       @Override
                       public void onSuccess(Object result) {
                          qrHandler.removeCallbacksAndMessages(null);
                          qrDialog.dismiss();
                          ToastHelper.makeText(0, context, "訂閱完成").show();
                       }

                       @Override
                       public void onError(Throwable e) {
                          super.onError(e);
                          if (qrDialog.isShowing()) {
                             qrHandler.postDelayed(poll, intervalMs);
                          }
                       }
                    });
            return;
         }
      }
   }
}
