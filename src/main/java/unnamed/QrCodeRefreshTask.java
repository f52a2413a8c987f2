package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

import io.reactivex.Flowable;

import org.joda.time.DateTime;

/**
 * Self-reposting poll tied to a QR token dialog. The type picks where the context comes from and
 * what keeps the loop going.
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
    * type must match the kind of showListener passed in. Each case casts the owner chain
    * differently, and a mismatch throws ClassCastException.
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
            // now is h divided by 1000, so expireTime must be in that same unit.
            long now = new DateTime().getMillis() / 1000L;
            Context context = ((ConfirmDialog)((ClickHandler)((StateHolder)((DialogShowListener)this.showListener).owner).secondary).owner).getContext();
            String qrToken = this.tokenInfo.getQRToken();
            String title = ((ConfirmDialog)((ClickHandler)((StateHolder)((DialogShowListener)this.showListener).owner).secondary).owner).title;
            TaggedHolder callbackPoller = new TaggedHolder(this, this.handler, this.dialog, 9, false);
            HamiVideoPlayer player = HamiApi.player;
            if (context != null) {
               String loginAccount = LoginPrefs.getLoginAccount(context);
               Flowable networkObservable = HttpRequests.lifecycleSource(context);
               // Skipped when context is null, but the expiry check and rescheduling still run.
               // The request goes out before the expiry check, so the run that detects expiry
               // still sends one last request.
               RequestHelper.bind(context, ApiRequests.authMemberLogin(context, "7", qrToken, loginAccount, "3"), networkObservable)
                       .subscribeWith(new ResultSubscriber(context, context, title, callbackPoller, 1));
            }

            if (now > this.expireTime) {
               // Dropping pending posts of this runnable stops the loop before the dialog closes.
               this.handler.removeCallbacks(this);
               ToastHelper.makeText(1, ((ConfirmDialog)((ClickHandler)((StateHolder)((DialogShowListener)this.showListener).owner).secondary).owner).getContext(), "QRcode已過期，請重新操作").show();
               this.dialog.dismiss();
            } else {
               boolean resumed = UserProfileBaseActivity.resumed;
               Handler handler = this.handler;
               // Type 0 keeps polling while the profile activity is resumed, not while the dialog
               // is showing.
               if (resumed) {
                  handler.postDelayed(this, this.intervalMs);
               } else {
                  // Clears every callback and message on this handler, not only this runnable.
                  handler.removeCallbacksAndMessages(null);
                  this.dialog.dismiss();
               }
            }

            return;
         }
         case 1: {
            boolean showing;
            try {
               long now = new DateTime().getMillis() / 1000L;
               HamiApi.fetchUserStatus((PlayerActivityVod)((TargetHolder)((MultiTargetHandler)((DialogShowListener)this.showListener).owner).target).host.activity, this.tokenInfo.getQRToken(), new TaggedHolder(this, this.handler, this.dialog, 12, false));
               if (now > this.expireTime) {
                  this.handler.removeCallbacks(this);
                  ToastHelper.makeText(1, (PlayerActivityVod)((TargetHolder)((MultiTargetHandler)((DialogShowListener)this.showListener).owner).target).host.activity, "QRcode已過期，請重新操作").show();
                  this.dialog.dismiss();
                  return;
               }

               showing = this.dialog.isShowing();
            } catch (Exception e) {
               return;
            }

            Handler handler = this.handler;
            try {
               if (showing) {
                  handler.postDelayed(this, this.intervalMs);
               } else {
                  handler.removeCallbacksAndMessages(null);
                  this.dialog.dismiss();
               }
            } catch (Exception e) {
               // ignored
            }

            return;
         }
         case 2: {
            boolean showing;
            try {
               long now = new DateTime().getMillis() / 1000L;
               // Same flow as type 1, with the activity taken from a different owner chain.
               HamiApi.fetchUserStatus((PlayerActivityVod)((TaggedHolder)((ClickActionListener)((PopupHolder)((DialogShowListener)this.showListener).owner).clickHandler).data).tertiary, this.tokenInfo.getQRToken(), new TaggedHolder(this, this.handler, this.dialog, 14, false));
               if (now > this.expireTime) {
                  this.handler.removeCallbacks(this);
                  ToastHelper.makeText(1, (PlayerActivityVod)((TaggedHolder)((ClickActionListener)((PopupHolder)((DialogShowListener)this.showListener).owner).clickHandler).data).tertiary, "QRcode已過期，請重新操作").show();
                  this.dialog.dismiss();
                  return;
               }

               showing = this.dialog.isShowing();
            } catch (Exception e) {
               return;
            }

            Handler handler = this.handler;
            try {
               if (showing) {
                  handler.postDelayed(this, this.intervalMs);
               } else {
                  handler.removeCallbacksAndMessages(null);
                  this.dialog.dismiss();
               }
            } catch (Exception e) {
               // ignored
            }

            return;
         }
         case 3: {
            boolean showing;
            try {
               // Same flow as type 1, except the clock is read after the request is sent.
               HamiApi.fetchUserStatus(((ErrorDialog)((TaggedHolder)((DialogShowListener)this.showListener).owner).tertiary).getContext(), this.tokenInfo.getQRToken(), new TaggedHolder(this, this.handler, this.dialog, 19, false));
               if (new DateTime().getMillis() / 1000L > this.expireTime) {
                  this.handler.removeCallbacks(this);
                  ToastHelper.makeText(1, ((ErrorDialog)((TaggedHolder)((DialogShowListener)this.showListener).owner).tertiary).getContext(), "QRcode已過期，請重新操作").show();
                  this.dialog.dismiss();
                  return;
               }

               showing = this.dialog.isShowing();
            } catch (Exception e) {
               return;
            }

            Handler handler = this.handler;
            try {
               if (showing) {
                  handler.postDelayed(this, this.intervalMs);
               } else {
                  handler.removeCallbacksAndMessages(null);
                  this.dialog.dismiss();
               }
            } catch (Exception e) {
               // ignored
            }

            return;
         }
         // Any type other than 0 to 3 lands here. The result goes to RefreshCallback instead of a
         // TaggedHolder, and exceptions are not caught.
         default: {
            long now = new DateTime().getMillis() / 1000L;
            HamiApi.fetchUserStatus(((VodBookmarkCallback)((ClickHandler)((ActionDispatcher)((DialogShowListener)this.showListener).owner).target).owner).holder.context, this.tokenInfo.getQRToken(), new RefreshCallback(0, this, this.handler, this.dialog));
            if (now > this.expireTime) {
               this.handler.removeCallbacks(this);
               ToastHelper.makeText(1, ((VodBookmarkCallback)((ClickHandler)((ActionDispatcher)((DialogShowListener)this.showListener).owner).target).owner).holder.context, "QRcode已過期，請重新操作").show();
               this.dialog.dismiss();
            } else {
               boolean showing = this.dialog.isShowing();
               Handler handler = this.handler;
               if (showing) {
                  handler.postDelayed(this, this.intervalMs);
               } else {
                  handler.removeCallbacksAndMessages(null);
                  this.dialog.dismiss();
               }
            }

            return;
         }
      }
   }
}
