package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs one of several deferred tasks chosen by mode, with up to three untyped arguments. Each mode
 * casts first, second and third to its own types, so the caller must pass matching objects or run
 * throws ClassCastException.
 */
public final class TaskRunnable5 implements Runnable {
   public final int mode;
   public final Object first;
   public final Object second;
   public final Object third;

   public TaskRunnable5(int mode, Object object, Object object2, Object object3) {
      this.mode = mode;
      this.first = object;
      this.second = object2;
      this.third = object3;
   }

   /**
    * This constructor is for mode 3 only. The activity goes into second and the first string into
    * first, which matches the casts in case 3.
    */
   public TaskRunnable5(Activity activity, String string, String string2) {
      mode = 3;
      second = activity;
      first = string;
      third = string2;
   }

   // The mode selects which deferred task this runnable performs.
   @Override
   public final void run() {
      // Any mode outside 0 to 15 falls to the default branch and runs the decoder-factory task; it
      // is not ignored.
      switch (this.mode) {
      case 0: {
         OttResponse response = (FavoriteCategory.Response) this.first;
         Activity activity = (Activity) this.second;
         ResultCallback callback = (ResultCallback) this.third;
         // Codes are matched by substring, and the checks run in order. A code containing "-008"
         // or "-201" only triggers device authorization, even if it also contains "-003".
         if (!response.getCode().contains("-008") && !response.getCode().contains("-201")) {
            if (response.getCode().contains("-003")) {
               HamiApi.checkSessionStatus(activity, new Callback(0, activity, callback));
            } else if (response.getCode().contains("-007")) {
               HamiApi.showUserProfileMsgDialog(activity);
            } else if (response.getCode().contains("-010")) {
               HamiApi.showUserProfileMsgDialog(activity);
            }
         } else {
            HamiApi.authorizeDevice(activity);
         }

         // callback may be null. When it is set, it is always called with an empty string after
         // whichever branch ran, including when no code matched.
         if (callback != null) {
            callback.onResult("");
         }

         return;
      }
      case 1: {
         Context ctx = (Context) this.first;
         String query = (String) this.second;
         TaskCallback callback = (TaskCallback) this.third;

         try {
            ChatRoomSchedule.ListResponse response = ApiRequests.getChatRoomScheduleList(ctx, query);
            // Only the exact code "1" counts as success. Any other code ends in onError with that
            // code.
            if ("1".equals(response.getCode())) {
               if (!response.getChatRoomScheduleList().isEmpty()) {
                  Iterator iterator = response.getChatRoomScheduleList().iterator();

                  String chatRoomId;
                  // The first schedule whose isValid(query) is true wins. If none match,
                  // handleResult receives an empty string rather than onError. An empty list goes
                  // to onError("") instead.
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

                  callback.handleResult(chatRoomId);
                  break;
               }

               callback.onError("");
               break;
            }

            // "-008" also starts device authorization before the error code is reported.
            if (response.getCode().contains("-008")) {
               HamiApi.authorizeDevice(ctx);
            }

            callback.onError(response.getCode());
         } catch (Exception e) {
            callback.onError("");
         }
         break;
      }
      case 2: {
         String memId = (String) this.first;
         MemberActivity memberActivity = (MemberActivity) this.second;
         String title = (String) this.third;

         try {
            if (HamiApi.pendingCache.get(memId) != null) {
               HamiApi.pendingCache.remove(memId);
            }

            // new Handler() binds to the current thread's Looper. On a thread without one it
            // throws, and the catch below swallows it. The follow-up runnable runs 100 ms after
            // the toast is shown.
            CustomToast.make(0, memberActivity, String.valueOf(title) + " 取消我的收藏成功").show();
            (new Handler()).postDelayed(new SwitchRunnable(memberActivity, 1), 100L);
         } catch (Exception e) {
         }
         break;
      }
      case 3: {
         Activity cxt = (Activity) this.second;
         String id = (String) this.first;
         String fav = (String) this.third;

         try {
            // Both outcomes are posted to the activity's UI thread. Code "1" and any other code go
            // to different runnables.
            OttResponse response = ApiRequests.getMyFavorite(cxt, id, fav, "/新版UX/Hami電視", "", "0");
            if ("1".equals(response.getCode())) {
               cxt.runOnUiThread(new SwitchRunnable2(response, 2));
            } else {
               cxt.runOnUiThread(new SwitchRunnable3(1, response, cxt));
            }
         } catch (Exception e) {
         }
         break;
      }
      case 4:
         HamiApi.loadVodInfo((Context) this.first, (String) this.second, (VodDetailHolder) this.third);
         break;
      case 6: {
         CardAdapter3 adapter = (CardAdapter3) this.first;
         ArrayList items = (ArrayList) this.second;
         RecyclerView view = (RecyclerView) this.third;

         try {
            // Items are set first, then the row at adapter.index is resized. A height of -2 is
            // WRAP_CONTENT and a width of -1 is MATCH_PARENT.
            adapter.setItems(items);
            LinearLayout row = (LinearLayout) HamiActivity.instance.pageState.groupLayouts.get(adapter.index);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) row.getLayoutParams();
            layoutParams.height = -2;
            layoutParams.width = -1;
            row.setLayoutParams(layoutParams);
            // With two items or fewer, one shared scroll runnable is rescheduled 100 ms later. Any
            // earlier pending one is removed first, so only the latest call triggers it.
            if (items.size() <= 2) {
               Handler handler = AppUtils.mainHandler;
               AppUtils.ticks = 50;
               if (AppUtils.pendingRunnable != null) {
                  handler.removeCallbacks(AppUtils.pendingRunnable);
               }

               AppUtils.pendingRunnable = new ScrollRunnable(view, 2);
               handler.postDelayed(AppUtils.pendingRunnable, 100L);
            }
         } catch (Exception e) {
         }
         break;
      }
      case 12: {
         MemberActivity memberActivity = (MemberActivity) this.first;
         ParentalAdapter parentalAdapter = (ParentalAdapter) this.second;
         ViewGroup parentalList = (RecyclerView) this.third;
         boolean active = MemberActivity.isActivityActive;

         try {
            TextView emptyText = (TextView) memberActivity.findViewById(R.id.nonResult);
            int currentTab = memberActivity.currentTab;
            // Only tabs 5 and 7 act. Tab 2 and every other tab leave focus and views unchanged.
            if (currentTab != 2) {
               if (currentTab == 5) {
                  if (memberActivity.favoriteProductAdapter.itemCount() > 0) {
                     // The child index is selectedId minus 24000, for example 24003 gives child 3.
                     // A missing child sends focus to left menu item 1.
                     int position = memberActivity.favoriteProductAdapter.selectedId - 24000;
                     View child = memberActivity.favoriteProductView.getChildAt(position);
                     if (child == null) {
                        memberActivity.leftMenuView.getChildAt(1).requestFocus();
                     } else {
                        child.requestFocus();
                     }
                  } else {
                     // setVisibility(4) is View.INVISIBLE, and 0 is View.VISIBLE.
                     memberActivity.findViewById(R.id.memberFavorite).setVisibility(4);
                     emptyText.setText("無我的收藏資料");
                     memberActivity.leftMenuView.getChildAt(1).requestFocus();
                  }
               } else if (currentTab == 7) {
                  if (parentalAdapter.itemCount() > 0) {
                     memberActivity.findViewById(R.id.memberMyParental).setVisibility(0);
                     int savedPosition = memberActivity.savedPosition;
                     // A negative savedPosition leaves focus where it is.
                     if (savedPosition >= 0) {
                        View parentalChild = parentalList.getChildAt(savedPosition);
                        if (parentalChild == null) {
                           // If the saved child is gone, savedPosition is decremented for good and
                           // the previous child is tried. From 0 it becomes -1, getChildAt(-1)
                           // gives null, and the empty state is shown.
                           View previousChild = parentalList.getChildAt(--memberActivity.savedPosition);
                           if (previousChild == null) {
                              memberActivity.findViewById(R.id.memberMyParental).setVisibility(4);
                              emptyText.setText("無家長管控資料");
                              memberActivity.leftMenuView.getChildAt(2).requestFocus();
                           } else {
                              previousChild.requestFocus();
                           }
                        } else {
                           parentalChild.requestFocus();
                        }
                     }
                  } else {
                     memberActivity.findViewById(R.id.memberMyParental).setVisibility(4);
                     emptyText.setText("無家長管控資料");
                     memberActivity.leftMenuView.getChildAt(2).requestFocus();
                  }
               }
            }
         } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
         }
         break;
      }
      case 15: {
         LifecycleActivity act = (HostActivity) this.first;
         TextView timeText = (TextView) this.second;
         PopupWindow popupWindow = (PopupWindow) this.third;
         // Player activities only reset the time label. Elsewhere the popup is dismissed and
         // alpha70 hidden. Both paths clear playbackStarted and release the player.
         if (act instanceof PlayerActivityCh || act instanceof PlayerActivityVod) {
            timeText.setText("00:00");
         } else {
            popupWindow.dismiss();
            act.findViewById(R.id.alpha70).setVisibility(4);
         }

         HamiApi.playbackStarted = false;
         HamiApi.player.releasePlayer();
         break;
      }
      default:
      }

   }
}
