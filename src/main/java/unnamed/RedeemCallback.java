package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;

/**
 * Handles the result of redeeming a single code, showing success or the server's message.
 */
public final class RedeemCallback extends ApiCallback {
   public final MemberActivity activity;
   public final String redeemCode;

   public RedeemCallback(Context context, MemberActivity activity, String redeemCode) {
      this.activity = activity;
      this.redeemCode = redeemCode;
   }

   @Override
   public final void onSuccess(Object result) {
      ApiResponse response = (RedeemInfo.SingleRedeemWrapper)result;
      String code = this.redeemCode;
      HamiVideoPlayer player = HamiApi.player;
      boolean succeeded;
      // If reading the code fails, e.g. a null code, the method returns without showing any toast.
      try {
         // Only "1" means success; any other code shows the server's message instead.
         succeeded = response.getCode().equals("1");
      } catch (Exception e) {
         return;
      }

      MemberActivity activity = this.activity;
      try {
         if (succeeded) {
            ToastHelper.makeText(0, activity, code.concat(" 兌換成功!")).show();
            // On success a tracking event is posted with the code and the member profile is
            // reloaded.
            HamiApi.postDelayedTracking(activity, "REDEEM_SUCCESS", "成功", "兌換序號", code);
            HamiApi.loadMemberProfile(activity);
            return;
         }
         ToastHelper.makeText(0, activity, response.getMessage()).show();
      } catch (Exception e) {
      }
   }

   @Override
   public final void onError(Throwable error) {
      super.onError(error);
      HamiVideoPlayer player = HamiApi.player;
      // Only a ResponseException with a non-null code gets extra handling; other errors get only
      // the base handling.
      if (error instanceof ResponseException) {
         String code = ((ResponseException)error).code;
         if (code != null) {
            // Codes are matched with contains, so the suffix may appear anywhere. "-003" checks
            // the session and passes a retry task carrying the same code.
            boolean contains = code.contains("-003");
            MemberActivity activity = this.activity;
            if (contains) {
               HamiApi.checkSessionStatus(activity, new RedeemRetryTask(activity, this.redeemCode, 0));
               return;
            }
            // "-007" and "-010" both show the profile message dialog; any other code does nothing
            // more.
            if (code.contains("-007")) {
               HamiApi.showUserProfileMsgDialog(activity);
               return;
            }
            if (code.contains("-010")) {
               HamiApi.showUserProfileMsgDialog(activity);
            }
         }
      }

   }
}
