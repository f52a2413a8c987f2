/*
 * Runs one of several UI or API steps chosen by a kind number, each reading its three inputs from
 * the untyped fields first, second and third and casting them to the types that kind expects. Kind
 * 0 reacts to a failed response code, kind 4 starts a VOD info load, kind 6 fills a row and
 * resizes it, kind 12 puts focus back on the member page after its list changes, and kind 15
 * resets the player UI and releases the player. Every branch reads or writes shared static state,
 * such as HamiActivity.instance, AppUtils' handler fields or HamiApi.player.
 */
package unnamed;

/**
 * TaskRunnable5's app branches that nothing in the tree constructs and that need classes or members the first commit does not hold: 0 (FavoriteCategory.Response), 4 (VodDetailHolder), 6 (a row's scroll runnable of another form), 12 (the member page's parental list: ParentalAdapter), 15 (HostActivity). Not built, kept as they stood (fragments).
 */
final class TaskRunnable5Unreached {
      /**
       * The response code is matched by substring in a fixed order. A code containing "-008" or
       * "-201" always goes to device authorization. Otherwise "-003" starts a session check whose
       * Callback of kind 0 carries the same activity and callback, and "-007" or "-010" shows the
       * profile message dialog. Any other code does nothing here.
       */
      case 0: {
         OttResponse response = (FavoriteCategory.Response) this.first;
         Activity activity = (Activity) this.second;
         ResultCallback callback = (ResultCallback) this.third;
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

         // The callback may be null. When it is present, it always gets "" once, whichever branch
         // above ran.
         if (callback != null) {
            callback.onResult("");
         }

         return;
      }
      case 4:
         HamiApi.loadVodInfo((Context) this.first, (String) this.second, (VodDetailHolder) this.third);
         break;
      case 6: {
         CardAdapter3 adapter = (CardAdapter3) this.first;
         ArrayList items = (ArrayList) this.second;
         RecyclerView view = (RecyclerView) this.third;

         try {
            adapter.setItems(items);
            // The row is looked up in the shared groupLayouts by the adapter's index. Height -2
            // and width -1 are WRAP_CONTENT and MATCH_PARENT, so after the new items are set the
            // row keeps the parent's width and takes its content's height.
            LinearLayout row = (LinearLayout) HamiActivity.instance.pageState.groupLayouts.get(adapter.index);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) row.getLayoutParams();
            layoutParams.height = -2;
            layoutParams.width = -1;
            row.setLayoutParams(layoutParams);
            // For two items or fewer a scroll is scheduled. Only one pending runnable is kept in
            // AppUtils.pendingRunnable, so removing the old one before posting makes repeated
            // calls collapse into a single ScrollRunnable that runs 100 ms after the last call.
            // AppUtils.ticks is set back to 50 each time.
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
      /**
       * Only tabs 5 and 7 act. Tab 2 and any other tab leave focus as it is. Any exception in here
       * is caught, so a missing view or child does not propagate.
       */
      case 12: {
         MemberActivity memberActivity = (MemberActivity) this.first;
         ParentalAdapter parentalAdapter = (ParentalAdapter) this.second;
         ViewGroup parentalList = (RecyclerView) this.third;
         boolean active = MemberActivity.isActivityActive;

         try {
            TextView emptyText = (TextView) memberActivity.findViewById(R.id.nonResult);
            int currentTab = memberActivity.currentTab;
            if (currentTab != 2) {
               if (currentTab == 5) {
                  if (memberActivity.favoriteProductAdapter.itemCount() > 0) {
                     // The favorite's child index is its selected id minus 24000. For example,
                     // selectedId 24003 gives child 3 of favoriteProductView.
                     int position = memberActivity.favoriteProductAdapter.selectedId - 24000;
                     View child = memberActivity.favoriteProductView.getChildAt(position);
                     // If that child is not laid out, focus falls back to left menu entry 1.
                     if (child == null) {
                        memberActivity.leftMenuView.getChildAt(1).requestFocus();
                     } else {
                        child.requestFocus();
                     }
                  } else {
                     // Visibility 4 is INVISIBLE and 0 is VISIBLE. An empty favorites list hides
                     // the panel, shows the empty text and focuses left menu entry 1.
                     memberActivity.findViewById(R.id.memberFavorite).setVisibility(4);
                     emptyText.setText("無我的收藏資料");
                     memberActivity.leftMenuView.getChildAt(1).requestFocus();
                  }
               } else if (currentTab == 7) {
                  if (parentalAdapter.itemCount() > 0) {
                     memberActivity.findViewById(R.id.memberMyParental).setVisibility(0);
                     int savedPosition = memberActivity.savedPosition;
                     // A negative saved position leaves focus unchanged, even though the list is
                     // shown.
                     if (savedPosition >= 0) {
                        View parentalChild = parentalList.getChildAt(savedPosition);
                        if (parentalChild == null) {
                           // When the saved child is gone, for example savedPosition 3 after the
                           // last of four rows was removed, the position is decremented in
                           // memberActivity itself and child 2 is tried. The decrement persists
                           // even when that child is also missing, and the list is then treated as
                           // empty and focus goes to left menu entry 2.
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
         // Inside either player activity only the time text is reset. Anywhere else the popup is
         // dismissed and the alpha70 overlay is made INVISIBLE.
         if (act instanceof PlayerActivityCh || act instanceof PlayerActivityVod) {
            timeText.setText("00:00");
         } else {
            popupWindow.dismiss();
            act.findViewById(R.id.alpha70).setVisibility(4);
         }

         // In both cases the shared playbackStarted flag is cleared before the player is released.
         HamiApi.playbackStarted = false;
         HamiApi.player.releasePlayer();
         break;
      }
}
