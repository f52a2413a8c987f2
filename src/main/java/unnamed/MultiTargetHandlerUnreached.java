/*
 * Handles a result according to the target's kind. Kind 17 closes an AppDialog; in one branch it
 * first reloads the server status when HamiActivity.isSubscribed is false. Kind 3 turns a
 * QrTokenInfo into a full-screen subscription QR dialog for the VOD player held in the target's
 * controller. Kind 9 marks a card as a favourite and shows a toast. In kind 3 the dismiss and show
 * listeners receive the same Handler.
 */
package unnamed;

/**
 * MultiTargetHandler's app branches that nothing in the tree constructs and that need classes the first commit does not hold: 3 (the VOD player's phone subscription QR through GlProgram/ObjectTriple and HandlerCleanupListener; ActionDispatcher 12 draws that QR now), 9 (a card's favourite added: ShowRunnable), 17 (AppDialog); loadCachedResponse, the ConnectionCallback of kind 10, which only MediaUtils' request builders construct (left out; HttpRequests makes those requests), stands in MultiTargetHandlerLibrary.java. Not built, kept as they stood (fragments).
 */
final class MultiTargetHandlerUnreached {
         case 17:
            ((AppDialog)this.target).dismiss();
            return;
         case 3: {
            ObjectTriple holder = ((GlProgram) this.target).controller;
            try {
               QrTokenInfo tokenInfo = (QrTokenInfo)result;
               Handler handler = new Handler();
               String emptyLabel = "";

               String accountLabel;
               try {
                  // If reading the account type's wording fails, the label becomes empty and the
                  // dialog is still built.
                  accountLabel = AppConfig.authLoginTypeWording.getString(LoginPrefs.getLoginAccountType((PlayerActivityVod) holder.tertiary));
               } catch (Exception e) {
                  accountLabel = emptyLabel;
               }

               String sessionId = LoginPrefs.getSessionId((PlayerActivityVod) holder.tertiary);
               VodInfo2 info = ((PlayerActivityVod) holder.tertiary).vodInfo;
               String subscribeUrl = ApiRequests.getSubscribeUrl(sessionId, info.contentId, info.productId, info.contentType, info.source, "", tokenInfo.getQRToken(), LoginPrefs.getLoginToken((PlayerActivityVod) holder.tertiary), accountLabel);
               // The retry period is given in seconds, so "5" becomes 5000 ms. A non-numeric value
               // throws, and the outer catch then ends the branch with no dialog.
               int retryPeriodMillis = Integer.parseInt(tokenInfo.getRetryPeriod()) * 1000;
               // The expire time must also parse as a long, or the outer catch skips the dialog.
               long expireTime = Long.parseLong(tokenInfo.getExpireTime());
               Dialog dialog = new Dialog((PlayerActivityVod) holder.tertiary, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
               dialog.setContentView(R.layout.dialog_subscription_qrcode);
               TextView titleView = (TextView)dialog.findViewById(R.id.subscription_title_textView);
               TextView authDeviceDescView = (TextView)dialog.findViewById(R.id.subscription_authDeviceDesc_textView);
               TextView deviceControlDescView = (TextView)dialog.findViewById(R.id.subscription_deviceControlDesc_textView);
               TextView timeView = (TextView)dialog.findViewById(R.id.subscription_qrcode_time_textView);
               titleView.setText("訂閱" + "「" + ((PlayerActivityVod) holder.tertiary).vodInfo.title + "」");
               authDeviceDescView.setText(((PlayerActivityVod) holder.tertiary).vodInfo.authDeviceDesc);
               // The device-control text is set only when the flag is exactly "1"; otherwise the
               // view keeps its layout text.
               if (((PlayerActivityVod) holder.tertiary).vodInfo.deviceControlFlag.equals("1")) {
                  deviceControlDescView.setText(((PlayerActivityVod) holder.tertiary).vodInfo.deviceControlDesc);
               }

               ImageView qrCodeView = (ImageView)dialog.findViewById(R.id.subscription_qrcode_imageView);
               // If QR encoding fails, the error is printed and the dialog still shows, with no
               // code image.
               try {
                  qrCodeView.setImageBitmap(AppUtils.createQrBitmap(subscribeUrl));
               } catch (WriterException e) {
                  e.printStackTrace();
               }

               // This listener and the show listener get the same Handler and a kind of 1.
               dialog.setOnDismissListener(new HandlerCleanupListener(handler, 1));
               // The show listener receives the expire time, the time view, the token and the
               // retry period in milliseconds.
               dialog.setOnShowListener(new DialogShowListener(this, handler, expireTime, timeView, tokenInfo, dialog, retryPeriodMillis, 1));
               dialog.show();
            } catch (Exception e) {
               // Any failure in this branch, including a bad cast of the result, means no dialog
               // is shown.
               HamiVideoPlayer player = HamiApi.player;
            }
            return;
         }
         case 9: {
            ((ShowRunnable)this.target).card.badgeImage.setVisibility(View.VISIBLE);
            ((ShowRunnable)this.target).card.iconImage.setVisibility(View.INVISIBLE);
            // The favourite background is chosen to match the current focus, so a focused card
            // keeps its focused look.
            if (((ShowRunnable)this.target).card.contentLayout.isFocused()) {
               ((ShowRunnable)this.target).card.contentLayout.setBackgroundResource(R.drawable.card_203_bottom_area_favorite_focus_background);
            } else {
               ((ShowRunnable)this.target).card.contentLayout.setBackgroundResource(R.drawable.card_203_bottom_area_favorite_unfocused_background);
            }

            ((ShowRunnable)this.target).card.hidden = true;
            // The toast shows the listener's self value followed by the success text.
            ToastHelper.makeText( 0, ((ShowRunnable)this.target).card.activity, ((ShowRunnable)this.target).card.listener.self + " 新增成功").show();
            ((ShowRunnable)this.target).card.stopRequested = false;
            return;
         }
         case 17: {
            AppDialog dialog = (AppDialog)this.target;
            // The server status is reloaded only when the user is not subscribed, and this happens
            // before the dialog is dismissed.
            if (!HamiActivity.isSubscribed) {
               HamiApi.loadServerStatus(dialog.getContext(), HamiActivity.defaultRequest);
            }

            dialog.dismiss();
            return;
         }
}
