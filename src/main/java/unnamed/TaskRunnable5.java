/*
 * Runs one of three deferred tasks chosen by mode, reading its inputs from three untyped fields
 * that each case casts to its own types; any other mode does nothing. Mode 1 looks up a chat room
 * schedule list and reports a chat room id through a callback, mode 2 forgets a deleted favourite
 * and notifies the user, and mode 3 fetches the favourite list and hands the result to the UI
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;

import java.util.Iterator;

public final class TaskRunnable5 implements Runnable {
   /**
    * first, second and third carry mode-specific arguments whose types are fixed only by the casts
    * in run.
    */
   public final int mode;
   public final Object first;
   public final Object second;
   public final Object third;

   public TaskRunnable5(int mode, Object first, Object second, Object third) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * This constructor is for mode 3 only. The activity goes into second and the user id into
    * first, which matches the casts in case 3.
    */
   public TaskRunnable5(Activity activity, String userId, String userProfileId) {
      mode = 3;
      second = activity;
      first = userId;
      third = userProfileId;
   }

   // The mode selects which deferred task this runnable performs.
   @Override
   public final void run() {
      switch (this.mode) {
      case 1: {
         Context ctx = (Context) this.first;
         String query = (String) this.second;
         ResultCallback4 callback = (ResultCallback4) this.third;

         try {
            // Only code "1" leads to onSuccess; an empty list, any exception or any other code
            // ends in onError.
            ChatRoomSchedule.ListResponse response = ApiRequests.getChatRoomScheduleList(ctx, query);
            if ("1".equals(response.getCode())) {
               if (!response.getChatRoomScheduleList().isEmpty()) {
                  Iterator iterator = response.getChatRoomScheduleList().iterator();

                  String chatRoomId;
                  // The first schedule whose isValid(query) is true wins: for [invalid A, valid B,
                  // valid C] the result is B's id; if none is valid, onSuccess still gets an empty
                  // string.
                  while (true) {
                     if (!iterator.hasNext()) {
                        chatRoomId = "";
                        break;
                     }

                     ChatRoomSchedule schedule = (ChatRoomSchedule) iterator.next();
                     if (schedule.isValid(query)) {
                        chatRoomId = schedule.getChatRoomId();
                        break;
                     }
                  }

                  callback.onSuccess(chatRoomId);
                  break;
               }

               callback.onError("");
               break;
            }

            // Codes containing "-008" call authorizeDevice before the code is passed to onError.
            if (response.getCode().contains("-008")) {
               HamiApi.authorizeDevice(ctx);
            }

            callback.onError(response.getCode());
         } catch (Exception e) {
            callback.onError("");
         }
         break;
      }
      // A favourite was deleted (MemberActionTask 0).
      case 2: {
         String productId = (String) this.first;
         MemberActivity memberActivity = (MemberActivity) this.second;
         String title = (String) this.third;

         try {
            if (HamiApi.favoriteIds.get(productId) != null) {
               HamiApi.favoriteIds.remove(productId);
            }

            // Shows a short toast with the title; new Handler() binds to the calling thread's
            // Looper, so this mode needs a thread that has one, and the follow-up runs 100 ms
            // later.
            ToastHelper.makeText(Toast.LENGTH_SHORT, memberActivity, String.valueOf(title) + " 取消我的收藏成功").show();
            (new Handler()).postDelayed(new SwitchRunnable(memberActivity, 1), 100L);
         } catch (Exception e) {
         }
         break;
      }
      case 3: {
         Activity activity = (Activity) this.second;
         String userId = (String) this.first;
         String userProfileId = (String) this.third;

         try {
            OttResponse response = ApiRequests.getMyFavorite(activity, userId, userProfileId, "/新版UX/Hami電視", "", "0");
            // The response reaches the UI thread either way, in SwitchRunnable2 on code "1" and
            // SwitchRunnable3 otherwise; exceptions end the task without a callback.
            if ("1".equals(response.getCode())) {
               activity.runOnUiThread(new SwitchRunnable2(response, 2));
            } else {
               activity.runOnUiThread(new SwitchRunnable3(1, response, activity));
            }
         } catch (Exception e) {
         }
         break;
      }
      default:
      }

   }
}
