/*
 * Handles the result of redeeming a coupon code for the member screen. On a successful response,
 * code "1" shows a success toast, posts a tracking event and reloads the coupon history, and any
 * other code shows the server's message. On error, a ResponseException's code chooses the path: a
 * session check followed by a retry, a profile dialog, or a toast with the message.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;

public final class RedeemCallback extends ApiCallback {
   public final MemberActivity activity;
   public final String redeemCode;

   public RedeemCallback(Context context, MemberActivity activity, String redeemCode) {
      this.activity = activity;
      this.redeemCode = redeemCode;
   }

   @Override
   public final void onSuccess(Object result) {
      OttResponse response = (OttResponse) result;
      String code = this.redeemCode;
      HamiVideoPlayer player = HamiApi.player;
      boolean succeeded;
      try {
         // If getCode or equals throws, for example because the code is null, the method returns
         // without showing anything.
         succeeded = response.getCode().equals("1");
      } catch (Exception e) {
         return;
      }

      MemberActivity activity = this.activity;
      try {
         if (succeeded) {
            ToastHelper.makeText(0, activity, code.concat(" 兌換成功!")).show();
            HamiApi.postDelayedTracking(activity, "REDEEM_SUCCESS", "成功", "兌換序號", code);
            HamiApi.loadCouponHistory(activity);
            return;
         }
         // Any response code other than "1" shows the server's message instead.
         ToastHelper.makeText(0, activity, response.getMessage()).show();
      } catch (Exception e) {
      }
   }

   @Override
   public final void onError(Throwable error) {
      super.onError(error);
      HamiVideoPlayer player = HamiApi.player;
      if (error instanceof ResponseException) {
         String code = ((ResponseException)error).code;
         // A ResponseException with a null code, and any other kind of error, gets no further
         // handling here after super.onError.
         if (code != null) {
            boolean contains = code.contains("-003");
            MemberActivity activity = this.activity;
            if (contains) {
               // A renewed session redeems the same code again.
               final String retryCode = this.redeemCode;
               HamiApi.checkSessionStatus(activity, new ResultCallback4() {
                  @Override
                  public void onSuccess(Object result) {
                     // The retry runs only if the session check succeeds. A failed check leaves
                     // the redeem silently unfinished.
                     HamiApi.redeemCoupon(activity, retryCode);
                  }

                  @Override
                  public void onError(Object result) {
                  }
               });
               return;
            }
            // "-007" and "-010" both show the profile message dialog; any other code (a wrong or
            // used coupon, "07001-001" / "07001-002") shows the server's message.
            if (code.contains("-007") || code.contains("-010")) {
               HamiApi.showUserProfileMsgDialog(activity);
               return;
            }
            String message = error.getMessage();
            // A null or empty server message falls back to a fixed failure text.
            ToastHelper.makeText(0, activity, message == null || message.isEmpty() ? "兌換失敗" : message).show();
         }
      }

   }
}
