/*
 * Handles the outcome of an API call made for a player screen. On success, when the activity is a
 * PlayerActivityVod, it passes the returned DeviceBuilder and the callback to
 * HamiApi.loadHollywoodCopyright, and swallows any exception from that call. On error, after the
 * superclass handling, a ResponseException code containing "-003" triggers a session status check,
 * and a code containing "-007" or "-010" shows the user profile message dialog.
 */
package unnamed;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideoframework.exception.ResponseException;

public final class PlayerResponseObserver extends ApiCallback {


   public final LifecycleActivity activity;
   public final AdsController callback;
   
   /**
    * The caller argument is not stored; only activity and callback are kept.
    */
   public PlayerResponseObserver(LifecycleActivity caller, LifecycleActivity activity, AdsController callback) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object result) {
      BoundDevice.DeviceBuilder device = (BoundDevice.DeviceBuilder)result;
      
      try {
         LifecycleActivity activity = this.activity;
         if(activity instanceof PlayerActivityVod) {
            HamiApi.loadHollywoodCopyright(activity, device, this.callback);
         }
      } catch (Exception e) {
         // ignored
      }

   }

   @Override
   public final void onError(Throwable error) {
      super.onError(error);
      
      if(error instanceof ResponseException) 
      {
         String code = ((ResponseException)error).code;
         if (code != null) 
         {
           if (code.contains("-003"))
           {
             HamiApi.checkSessionStatus(this.activity, new Callback(8, this.activity, this.callback));
           } 
           else if (code.contains("-007"))
           {
             HamiApi.showUserProfileMsgDialog(this.activity);
           } 
           else if (code.contains("-010"))
           {
             HamiApi.showUserProfileMsgDialog(this.activity);
           }
         }
      }
   }
   
}
