package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectTermsOfServiceFragment;
import com.google.zxing.WriterException;

import hami.androidtv.R;

import java.util.List;


/**
 * One object serves many callback interfaces. Each method casts target to the type it expects, and
 * switch methods branch on kind, so a target of the wrong type fails only when that method is
 * called.
 */
public final class MultiTargetHandler implements ResultCallback4, ActionListener {

   public final int kind;

   public Object target;

   public MultiTargetHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public void onEvent(Object value) {
      PlayerActivityVod activity = (PlayerActivityVod)this.target;
      activity.scheduleAutoPlayPreview();
      RatingFeedback.showRatingIfEligible(activity);
   }

   @Override
   public void onSuccess(Object result) {
      // Branches on kind. onFailure must stay in step for kinds 3, 9, 12 and 17.
      switch (this.kind) {
         case 3: {
            ObjectTriple holder = ((GlProgram) this.target).controller;
            try {
               QrTokenInfo tokenInfo = (QrTokenInfo)result;
               Handler handler = new Handler();
               String emptyLabel = "";

               String accountLabel;
               try {
                  // If the account label cannot be looked up, the URL is built with an empty
                  // label.
                  accountLabel = AppConfig.authLoginTypeWording.getString(LoginPrefs.getLoginAccountType((PlayerActivityVod) holder.tertiary));
               } catch (Exception e) {
                  accountLabel = emptyLabel;
               }

               String sessionId = LoginPrefs.getSessionId((PlayerActivityVod) holder.tertiary);
               VodInfo2 info = ((PlayerActivityVod) holder.tertiary).vodInfo;
               String subscribeUrl = ApiRequests.getSubscribeUrl(sessionId, info.contentId, info.productId, info.contentType, info.source, "", tokenInfo.getQRToken(), LoginPrefs.getLoginToken((PlayerActivityVod) holder.tertiary), accountLabel);
               // The retry period arrives in seconds, so "30" becomes 30000 ms. Non-numeric text
               // throws, the outer catch takes it, and no dialog is shown.
               int retryPeriodMillis = Integer.parseInt(tokenInfo.getRetryPeriod()) * 1000;
               long expireTime = Long.parseLong(tokenInfo.getExpireTime());
               Dialog dialog = new Dialog((PlayerActivityVod) holder.tertiary, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
               dialog.setContentView(R.layout.dialog_subscription_qrcode);
               TextView titleView = (TextView)dialog.findViewById(R.id.subscription_title_textView);
               TextView authDeviceDescView = (TextView)dialog.findViewById(R.id.subscription_authDeviceDesc_textView);
               TextView deviceControlDescView = (TextView)dialog.findViewById(R.id.subscription_deviceControlDesc_textView);
               TextView timeView = (TextView)dialog.findViewById(R.id.subscription_qrcode_time_textView);
               titleView.setText("訂閱" + "「" + ((PlayerActivityVod) holder.tertiary).vodInfo.title + "」");
               authDeviceDescView.setText(((PlayerActivityVod) holder.tertiary).vodInfo.authDeviceDesc);
               // The device control text is shown only when the flag is exactly "1".
               if (((PlayerActivityVod) holder.tertiary).vodInfo.deviceControlFlag.equals("1")) {
                  deviceControlDescView.setText(((PlayerActivityVod) holder.tertiary).vodInfo.deviceControlDesc);
               }

               ImageView qrCodeView = (ImageView)dialog.findViewById(R.id.subscription_qrcode_imageView);
               try {
                  // If QR encoding fails, it is logged and the dialog still appears without an
                  // image.
                  qrCodeView.setImageBitmap(AppUtils.createQrBitmap(subscribeUrl));
               } catch (WriterException e) {
                  e.printStackTrace();
               }

               // Both listeners are set before show(), so the show callback is not missed.
               dialog.setOnDismissListener(new HandlerCleanupListener(handler, 1));
               dialog.setOnShowListener(new DialogShowListener(this, handler, expireTime, timeView, tokenInfo, dialog, retryPeriodMillis, 1));
               dialog.show();
            } catch (Exception e) {
               HamiVideoPlayer player = HamiApi.player;
            }
            return;
         }
         case 9: {
            ((ShowRunnable)this.target).card.badgeImage.setVisibility(View.VISIBLE);
            ((ShowRunnable)this.target).card.iconImage.setVisibility(View.INVISIBLE);
            if (((ShowRunnable)this.target).card.contentLayout.isFocused()) {
               ((ShowRunnable)this.target).card.contentLayout.setBackgroundResource(R.drawable.card_203_bottom_area_favorite_focus_background);
            } else {
               ((ShowRunnable)this.target).card.contentLayout.setBackgroundResource(R.drawable.card_203_bottom_area_favorite_unfocused_background);
            }

            ((ShowRunnable)this.target).card.hidden = true;
            // The toast is built from the card's listener text.
            ToastHelper.makeText( 0, ((ShowRunnable)this.target).card.activity, ((ShowRunnable)this.target).card.listener.self + " 新增成功").show();
            ((ShowRunnable)this.target).card.stopRequested = false;
            return;
         }
         case 12: {
            String couponCode;
            boolean emptyCode;
            try {
               // Uses the first coupon only. An empty list, a null entry or a wrong type throws
               // and shows the failure dialog.
               couponCode = ((CouponInfo)((List)result).get(0)).getCouponCode();
               emptyCode = "".equals(couponCode);
            } catch (Exception e) {
               ((SonyTvProjectTermsOfServiceFragment) this.target).loadingProgressBar.setVisibility(View.INVISIBLE);
               ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(View.VISIBLE);
               ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.paused = true;
               return;
            }

            SonyTvProjectTermsOfServiceFragment fragment = (SonyTvProjectTermsOfServiceFragment)this.target;
            try {
               // An empty code is treated like a failed request: the same three fields are set as
               // in onFailure.
               if (emptyCode) {
                  fragment.loadingProgressBar.setVisibility(View.INVISIBLE);
                  ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(View.VISIBLE);
                  ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.paused = true;
                  return;
               }
               fragment.presenter.getClass();
               HamiApi.loadMessageData((LifecycleActivity) fragment.owner.getActivity(), couponCode, fragment.touchListener);
               return;
            } catch (Exception e) {
               ((SonyTvProjectTermsOfServiceFragment) this.target).loadingProgressBar.setVisibility(View.INVISIBLE);
               ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(View.VISIBLE);
               ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.paused = true;
               return;
            }
         }
         case 17: {
            AppDialog dialog = (AppDialog)this.target;
            // Server status is reloaded only when the user is not subscribed. The dialog is
            // dismissed in both cases.
            if (!HamiActivity.isSubscribed) {
               HamiApi.loadServerStatus(dialog.getContext(), HamiActivity.defaultRequest);
            }

            dialog.dismiss();
            return;
         }
         default:
            try {
               // Replaces the adapter's items before refresh. A wrong result type is only logged.
               LikeVodAdapter adapter = (LikeVodAdapter)this.target;
               adapter.items = ((RecommendVodProfiles)result).getRecommendVodUserProfile();
               adapter.notifyDataChanged();
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
      }
   }

   /**
    * Kinds 3 and 9 ignore failures, 12 shows the failure dialog, and 17 only dismisses.
    */
   @Override
   public void onError(Object error) {
      switch (this.kind) {
         case 3:
         case 9:
            break;
         case 12:
            ((SonyTvProjectTermsOfServiceFragment) this.target).loadingProgressBar.setVisibility(View.INVISIBLE);
            ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(View.VISIBLE);
            ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.paused = true;
            break;
         case 17:
            ((AppDialog)this.target).dismiss();
            return;
         default:
            return;
      }
   }

   // player
   /**
    * The PIN dialog's confirm (kind 4, PlayerActivityVod's parental check): the title plays.
    */
   @Override
   public void onAction(Object value) {
      onEvent(value);
   }
}
