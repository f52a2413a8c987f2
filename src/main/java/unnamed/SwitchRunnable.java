/*
 * Runs one of several UI or playback actions, chosen by the integer kind given at construction,
 * and casts the stored target to whatever type that kind's branch expects; a mismatched pair fails
 * with ClassCastException only when run() executes. Kind 6 rotates home-page messages and reposts
 * itself on the controller's handler, so it keeps running until an exception or an unknown style
 * stops it. Kind 17 checks whether the active network is validated and passes the result to a
 * RunnableTask on the UI thread. Any kind not matched by a case falls to the default branch, which
 * moves the global player onto a card's preview view.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.VodKeyListener;
import com.galvonex.hamivideo.VodPlayerListener;
import com.galvonex.hamivideo.membersetting.MemberActivity;

import com.galvonex.hamivideo.ImageLoadListener;

import hami.androidtv.R;

public final class SwitchRunnable implements Runnable {
   /**
    * Selects the branch in run(); values without a case go to the default branch, which casts
    * target to VideoCardHolder.
    */
   public final int kind;
   /**
    * Stored untyped and cast per branch, so the caller must pair each kind with the matching
    * target type.
    */
   public final Object target;

   public SwitchRunnable(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   /**
    * The first argument is discarded; only kind and the Runnable are kept.
    */
   public SwitchRunnable(int ignored, int kind, Runnable runnable) {
      super();
      this.kind = kind;
      this.target = runnable;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 1: {
         MemberActivity memberActivity = (MemberActivity)this.target;
         HamiApi.fetchFavoriteCategories(memberActivity, new MemberListCallback(memberActivity, 0));
         return;
      }
      case 5: {
         TextView marqueeText = (TextView)this.target;
         // A marquee scrolls only while the TextView is selected, so setSelected(true) is needed
         // for the one-repeat scroll to start.
         marqueeText.setMarqueeRepeatLimit(1);
         marqueeText.setHorizontallyScrolling(true);
         marqueeText.setSelected(true);
         marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
         return;
      }
      case 6: {
         HomePageController controller = (HomePageController)this.target;
         Handler handler = controller.handler;

         try {
            // A value of 0 means the base pivot is not cached yet; caching it once stops each run
            // from adding the offset again.
            if (controller.pivotBaseY == 0.0F) {
               controller.pivotBaseY = controller.frontPanel.getPivotY();
            }

            // The width product is truncated to int before the integer halving: for widthPixels
            // 1920 and a ratio giving 201.6, this becomes 201, then 100, so pivot = pivotBaseY +
            // 100.
            int pivot = (int)(controller.pivotBaseY + (float)((int)(Dimens.displayMetrics.widthPixels * Dimens.pivotRatio) / 2));

            View frontPanel = controller.frontPanel;
            frontPanel.setPivotY((float)pivot);
            controller.backPanel.setPivotY((float)pivot);
            controller.messageText.setY(controller.pivotBaseY + (float)controller.messageText.getHeight());
            String title;
            String shortTitle;
            String content;
            // A null list or an index past the end gives blank text rather than an exception here.
            if(controller.messages != null && controller.messages.size() > controller.messageIndex) {
               title = ((Message2)controller.messages.get(controller.messageIndex)).getTitle();
               shortTitle = title;
               // Keeps at most three characters, so "ABCDE" shows as "ABC".
               if(shortTitle.length() > 3) {
                  shortTitle = shortTitle.substring(0, 3);
               }
               content = ((Message2)controller.messages.get(controller.messageIndex)).getContent();
            } else {
               title = "";
               shortTitle = "";
               content = "";
            }

            // Style flags are tested in order and the first true one wins; only the default style
            // shows the short title and the content, while the others put the full title in
            // messageText.
            if(controller.styleDefault) {
               controller.backgroundImage.setImageResource(R.drawable.my_message_unfocused);
               controller.indicatorView.setVisibility(View.INVISIBLE);
               controller.titleText.setText(shortTitle);
               controller.messageText.setText(content);
            } else if(controller.style3) {
               controller.backgroundImage.setImageResource(R.drawable.my_message_unfocused_3);
               controller.indicatorView.setVisibility(View.VISIBLE);
               controller.titleText.setText("");
               controller.messageText.setText(title);
            } else {
               // The label lets the 3302 branch jump past the 3304 check, so if both flags are set
               // only the 3302 layout is applied.
               styled: {
                  if(controller.style3301) {
                     controller.backgroundImage.setImageResource(R.drawable.my_message_unfocused_3301);
                     controller.indicatorView.setVisibility(View.INVISIBLE);
                     controller.titleText.setText("");
                     controller.messageText.setText(title);
                     RelativeLayout.LayoutParams messageParams = (RelativeLayout.LayoutParams)controller.messageText.getLayoutParams();
                     // Left margin is the screen width times the ratio, truncated toward zero.
                     messageParams.leftMargin = (int)((float)Dimens.displayMetrics.widthPixels * Dimens.leftMarginRatio);
                     controller.messageText.setLayoutParams(messageParams);
                  } else {
                     if(controller.style3302 || controller.style3302Alt) {
                        controller.backgroundImage.setImageResource(R.drawable.my_message_unfocused_3302_1);
                        controller.indicatorView.setVisibility(View.INVISIBLE);
                        controller.titleText.setText("");
                        controller.messageText.setText(title);
                        break styled;
                     }

                     if(controller.style3304) {
                        controller.backgroundImage.setImageResource(R.drawable.my_message_unfocused_3304);
                        controller.indicatorView.setVisibility(View.INVISIBLE);
                        controller.titleText.setText("");
                        controller.titleText.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams backgroundParams = (RelativeLayout.LayoutParams)controller.backgroundImage.getLayoutParams();
                        RelativeLayout.LayoutParams messageParams = (RelativeLayout.LayoutParams)controller.messageText.getLayoutParams();
                        messageParams.width = (int)((float)Dimens.displayMetrics.widthPixels * Dimens.widthRatio);
                        controller.messageText.setLayoutParams(messageParams);
                        controller.messageText.setText(title);
                     }
                  }
               }
            }

            // The text is hidden before the 30 ms animation, whose start action is an
            // ActionRunnable built with kind 7.
            controller.messageText.setVisibility(View.INVISIBLE);
            controller.messageText.animate().translationY(0.0F).setDuration(30L).withStartAction(new ActionRunnable(this, 7)).setStartDelay(0L).start();
            // Wraps the index: with 3 messages, index 2 becomes 0. A null or empty list throws
            // here, and the catch ends the rotation without reposting.
            controller.messageIndex = (controller.messageIndex + 1) % controller.messages.size();
            // 显示 icon
            String iconImageId = "";
            // The index has already advanced, so this icon belongs to the next message, not the
            // one whose text was just set.
            if (controller.messages != null && controller.messages.size() > controller.messageIndex) {
               iconImageId = ((Message2)controller.messages.get(controller.messageIndex)).getIconImageId();
            }
            // A null or empty id hides the icon container instead of loading.
            if (!(iconImageId == null) && !iconImageId.equals("")) {
               String iconUrl = ApiRequests.getImageUrl(iconImageId);

               try {
                  // AppUtils.startTime is the Glide cache signature; an IllegalArgumentException
                  // only skips the icon, and the rotation continues.
                  com.bumptech.glide.Glide.with(controller.context).load(iconUrl).signature(AppUtils.startTime).centerCrop().listener(new ImageLoadListener(this)).into(controller.iconImage);
               } catch (IllegalArgumentException e) {
               }
            } else {
               controller.iconContainer.setVisibility(View.GONE);
            }

            // Fills the front and back panels with the next message's title and content,
            // truncating the title the same way.
            controller.refreshViews();
            if(controller.messages != null && controller.messages.size() > controller.messageIndex) {
               String nextTitle = ((Message2)controller.messages.get(controller.messageIndex)).getTitle();
               if(nextTitle.length() > 3) {
                  nextTitle = nextTitle.substring(0, 3);
               }

               controller.frontTitle.setText(nextTitle);
               controller.backTitle.setText(nextTitle);
               String nextContent = ((Message2)controller.messages.get(controller.messageIndex)).getContent();
               controller.frontContent.setText(nextContent);
               controller.backContent.setText(nextContent);
            }

            // The default style reposts after 7 s and the other known styles after 17 s; with no
            // style flag set, nothing is posted and the rotation stops.
            if(controller.styleDefault) {
               handler.postDelayed(this, 7000L);
               return;
            }

            if(!controller.style3 && !controller.style3301 && !controller.style3302 && !controller.style3302Alt && !controller.style3304) {
               return;
            }

            handler.postDelayed(this, 17000L);
            return;
         } catch (Exception e) {
            if(HamiApi.player != null) {
               ;
            }
            return;
         }
      }
      case 17: {
         HamiActivity hamiActivity = (HamiActivity)this.target;
         // Connectivity is read through the static HamiActivity.instance, not through the target.
         Context context = HamiActivity.instance;
         Handler appHandler = AppUtils.handler;
         boolean validated;

         try {
            ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
            // 16 = NetworkCapabilities.NET_CAPABILITY_VALIDATED
            validated = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()).hasCapability(16);
         } catch (Exception e) {
            if(HamiApi.player != null) {
               ;
            }
            validated = false;
         }

         // A validated network clears pendingVideoMode and cancels the pending layoutRunnable
         // before a RunnableTask with mode 1 runs; otherwise mode 0. Both go through runOnUiThread
         // because this may run off the UI thread.
         if(validated) {
            hamiActivity.pendingVideoMode = 0;
            hamiActivity.handler.removeCallbacks(hamiActivity.layoutRunnable);
            RunnableTask onlineTask = new RunnableTask(this, 1);
            hamiActivity.runOnUiThread(onlineTask);
            return;
         }

         RunnableTask offlineTask = new RunnableTask(this, 0);
         hamiActivity.runOnUiThread(offlineTask);
         return;
      }
      case 18: {
         HollywoodDevicePopup devicePopup = (HollywoodDevicePopup)this.target;
         // Re-scrolls to the currently selected device.
         devicePopup.scrollToDevice(devicePopup.selectedIndex, 1.5F);
         return;
      }
      case 19: {
         LicenseRenewer renewController = (LicenseRenewer)this.target;
         // Does nothing once the renewer is inactive.
         if(renewController.active) {
            LifecycleActivity licenseInfo = renewController.activity;
            String token = renewController.license;
            HamiApi.consumeRenewal(renewController, renewController.resultCallback, licenseInfo, token, "renew");
            return;
         }

         return;
      }
      case 21:
         // The static flag makes the hint one-shot: it is cleared before showing, so later calls
         // skip it until other code sets it again.
         if(PlayerActivityCh.channelListLoaded) {
            PlayerActivityCh.channelListLoaded = false;
            HamiApi.player.reportError("EVENT_NETWORK CH網路不佳提示");
            View qualityIcon = ((PlayerActivityCh)((MultiListener)this.target).delegate).findViewById(R.id.ch_network_quality_imageView);
            qualityIcon.setVisibility(View.VISIBLE);
            // A Handler made without arguments uses the current thread's Looper; after 5 s it runs
            // a UiActionTask with kind 7.
            Handler hintHandler = new Handler();
            UiActionTask hideTask = new UiActionTask(this, 7);
            hintHandler.postDelayed(hideTask, 5000L);
            return;
         }

         return;
      case 22: {
         PlayerActivityVod vodActivity = ((VodKeyListener)this.target).activity;

         try {
            // Any exception from the VOD views is swallowed and the controls stay as they were.
            vodActivity.noMoreChannelLayout.setVisibility(View.INVISIBLE);
            vodActivity.showControls();
            return;
         } catch (Exception e) {
            return;
         }
      }
      case 23: {
         PlayerActivityVod vodActivity = ((VodPlayerListener)this.target).activity;
         HamiApi.postDelayedTracking(vodActivity, "audio_track_selected", "播放VOD", "auto", vodActivity.programName);
         return;
      }
      case 24:
         try {
            // Same one-shot hint as case 21 for VOD, with the static flag cleared first and a kind
            // 10 UiActionTask posted after 5 s.
            if(PlayerActivityVod.allowVolumeHint) {
               PlayerActivityVod.allowVolumeHint = false;
               HamiApi.player.reportError("EVENT_NETWORK VOD網路不佳提示");
               View qualityIcon = ((PlayerEventListener)this.target).activity.findViewById(R.id.vod_network_quality_imageView);
               qualityIcon.setVisibility(View.VISIBLE);
               Handler hintHandler = new Handler();
               UiActionTask hideTask = new UiActionTask(this, 10);
               hintHandler.postDelayed(hideTask, 5000L);
            }

            return;
         } catch (Exception e) {
            return;
         }
      default: {
         VideoCardHolder cardHolder = (VideoCardHolder)this.target;
         ActivityHost host = cardHolder.activity;

         try {
            // Tears down the current playback; because these steps share one try, a failure skips
            // the remaining steps in this block.
            HamiApi.player.videoView.setVisibility(View.GONE);
            HamiApi.playbackStarted = false;
            HamiApi.player.pause();
            HamiApi.releasePlayer();
            HamiApi.currentChannelId = null;
            HamiApi.mainHandler.removeCallbacks(AppUtils.pendingRunnable);
         } catch (Exception e) {
         }

         try {
            // Each view is hidden in its own try, so a missing view does not block the others.
            host.findViewById(R.id.video_view_t).setVisibility(View.GONE);
         } catch (Exception e) {
         }

         try {
            host.findViewById(R.id.video_view).setVisibility(View.GONE);
         } catch (Exception e) {
         }

         try {
            cardHolder.videoView.setVisibility(View.VISIBLE);
            // Points the shared player at this card's view before starting its preview URL.
            HamiApi.player.videoView = cardHolder.videoView;
            ContentUrl contentUrl = new ContentUrl();
            contentUrl.setEncryptType("ae");
            String url = cardHolder.content.previewUrl;
            contentUrl.setUrl(url);
            // playbackStarted is set before startPlayback is called. It is cleared again if
            // startPlayback throws.
            HamiApi.playbackStarted = true;
            HamiApi.startPlayback(0L, contentUrl);
         } catch (Exception e) {
            HamiApi.playbackStarted = false;
         }

         try {
            // Kept in its own try, so the timeout task is attached even if starting playback
            // failed.
            HamiApi.player.logSink = cardHolder.timeoutTask;
            return;
         } catch (Exception e) {
            return;
         }
      }
      }
   }
}
