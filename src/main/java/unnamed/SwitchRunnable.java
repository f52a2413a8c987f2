package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.VodKeyListener;
import com.galvonex.hamivideo.VodPlayerListener;
import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Runs one of several unrelated actions, picked by kind. The type that target must have depends on
 * kind, and a mismatched pair fails with ClassCastException when run() casts it. Any kind outside
 * 0 to 27 falls through to the card-playback branch at the end.
 */
public final class SwitchRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public SwitchRunnable(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   /**
    * The first argument is not stored. Only kind and the runnable are kept.
    */
   public SwitchRunnable(int ignored, int kind, Runnable runnable) {
      super();
      this.kind = kind;
      this.target = runnable;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         ProfileImageCallback callback = (ProfileImageCallback)this.target;

         // This loop never returns, so it holds whichever thread runs it for good. An interrupt
         // only restores the thread's flag, and the loop then goes back to blocking on the queue.
         while(true) {
            try {
               callback.processReference((CleanerReference)((ReferenceQueue)callback.referenceQueue).remove());
            } catch (InterruptedException e) {
               Thread.currentThread().interrupt();
            }
         }
      }
      case 1: {
         MemberActivity memberActivity = (MemberActivity)this.target;
         HamiApi.startProfileFetch(memberActivity, new MemberListCallback(memberActivity, 0));
         return;
      }
      case 2: {
         FlingAnimator flingAnimator = (FlingAnimator)this.target;
         ListHostView listView = flingAnimator.listView;
         AnimationCurve curve = flingAnimator.curve;
         if(flingAnimator.running) {
            // This resets the curve once per run. A fadeOutStart of -1 means no fade-out has
            // begun, and delay holds the time of the last frame that was sampled.
            if(flingAnimator.needsStart) {
               flingAnimator.needsStart = false;
               curve.startTime = AnimationUtils.currentAnimationTimeMillis();
               curve.fadeOutStart = -1L;
               curve.delay = curve.startTime;
               curve.finalAlpha = 0.5F;
            }

            finished: {
               // Once a fade-out has started and its full duration has passed, the fling stops and
               // running is cleared.
               if(curve.fadeOutStart > 0L) {
                  long now = AnimationUtils.currentAnimationTimeMillis();
                  long fadeOutDuration = curve.fadeOutDuration;
                  if(now > curve.fadeOutStart + fadeOutDuration) {
                     break finished;
                  }
               }

               if(flingAnimator.canScroll()) {
                  // The list gets one cancel event per run, before the first scroll step.
                  if(flingAnimator.touchPending) {
                     flingAnimator.touchPending = false;
                     long uptime = SystemClock.uptimeMillis();
                     // ACTION_CANCEL sent to the list so it drops any pending touch state
                     MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0F, 0.0F, 0);
                     listView.onTouchEvent(cancelEvent);
                     cancelEvent.recycle();
                  }

                  // A delay of 0 means the curve was never started, so there is no previous frame
                  // to measure elapsed time from.
                  if(curve.delay == 0L) {
                     Logger3.debug("Cannot compute scroll delta before calling start()");
                  } else {
                     long now = AnimationUtils.currentAnimationTimeMillis();
                     float value = curve.alphaAt(now);
                     long elapsed = now - curve.delay;
                     // Storing now makes the next elapsed value cover just one frame.
                     curve.delay = now;
                     // The factor 4v(1-v) is 0 at v=0 and v=1 and peaks at 1 when v=0.5. For
                     // example, with 16 ms elapsed and v=0.25, the list scrolls 16 * 0.75 *
                     // endScale pixels.
                     flingAnimator.scroller.scrollListBy((int)(elapsed * (value * 4.0F + -4.0F * value * value) * curve.endScale));
                     WeakHashMap viewMap = ViewUtils.viewMap;
                     // The runnable reposts itself every frame until the fade-out ends or
                     // canScroll() turns false.
                     listView.postOnAnimation(this);
                  }

                  return;
               }
            }

            flingAnimator.running = false;
         }

         return;
      }
      case 3: {
         ProgramCardHolder cardHolder = (ProgramCardHolder)((Pair)this.target).second;
         if(!(cardHolder.liveIndicator.getHeight() != 0) && !(cardHolder.rentIndicator.getHeight() != 0)) {
            ;
         }

         if(cardHolder.liveIndicator.getVisibility() != 0 && cardHolder.rentIndicator.getVisibility() != 0) {
            ;
         }

         if(cardHolder.dateText.getHeight() != 0) {
            ;
         }

         if(cardHolder.dateText.getVisibility() != 0 && cardHolder.timeText.getVisibility() != 0) {
            ;
         }

         if(cardHolder.startLabel.getHeight() != 0) {
            ;
         }

         if(cardHolder.remarkText.getHeight() != 0) {
            ;
         }

         return;
      }
      case 4: {
         ProgramCardHolder2 cardHolder = ((CardDelayedTask)this.target).target;
         if(!(cardHolder.liveIcon.getHeight() != 0) && !(cardHolder.rentIcon.getHeight() != 0)) {
            ;
         }

         if(cardHolder.liveIcon.getVisibility() != 0 && cardHolder.rentIcon.getVisibility() != 0) {
            ;
         }

         if(cardHolder.dateText.getHeight() != 0) {
            ;
         }

         if(cardHolder.dateText.getVisibility() != 0 && cardHolder.timeText.getVisibility() != 0) {
            ;
         }

         if(cardHolder.titleText.getHeight() != 0) {
            ;
         }

         if(cardHolder.subtitleText.getHeight() != 0) {
            ;
         }

         return;
      }
      case 5: {
         TextView marqueeText = (TextView)this.target;
         // With a repeat limit of 1, the text scrolls through once. A TextView only runs its
         // marquee while it is selected or focused, hence setSelected(true).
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
            // A value of 0 means the pivot base has not been captured yet, so the front panel's
            // first pivot is read once and reused afterwards.
            if (controller.pivotBaseY == 0.0F) {
               controller.pivotBaseY = controller.frontPanel.getPivotY();
            }

            // The int cast happens before halving. For example, with widthPixels 1920 and a ratio
            // of 0.1, 192 / 2 = 96 is added to the base.
            int pivot = (int)(controller.pivotBaseY + (float)((int)(Dimens.displayMetrics.widthPixels * Dimens.pivotRatio) / 2));

            View frontPanel = controller.frontPanel;
            frontPanel.setPivotY((float)pivot);
            controller.backPanel.setPivotY((float)pivot);
            controller.messageText.setY(controller.pivotBaseY + (float)controller.messageText.getHeight());
            String title;
            String shortTitle;
            String content;
            if(controller.messages != null && controller.messages.size() > controller.messageIndex) {
               title = ((Message2)controller.messages.get(controller.messageIndex)).getTitle();
               shortTitle = title;
               // The short title keeps at most the first 3 characters. A 5-character title keeps
               // only its first 3.
               if(shortTitle.length() > 3) {
                  shortTitle = shortTitle.substring(0, 3);
               }
               content = ((Message2)controller.messages.get(controller.messageIndex)).getContent();
            } else {
               title = "";
               shortTitle = "";
               content = "";
            }

            if(controller.styleDefault) {
               controller.backgroundImage.setImageResource(R.drawable.my_message_unfocused);
               controller.indicatorView.setVisibility(4);
               controller.titleText.setText(shortTitle);
               controller.messageText.setText(content);
            } else if(controller.style3) {
               controller.backgroundImage.setImageResource(R.drawable.my_message_unfocused_3);
               controller.indicatorView.setVisibility(0);
               controller.titleText.setText("");
               controller.messageText.setText(title);
            } else {
               styled: {
                  if(controller.style3301) {
                     controller.backgroundImage.setImageResource(R.drawable.my_message_unfocused_3301);
                     controller.indicatorView.setVisibility(4);
                     controller.titleText.setText("");
                     controller.messageText.setText(title);
                     RelativeLayout.LayoutParams messageParams = (RelativeLayout.LayoutParams)controller.messageText.getLayoutParams();
                     messageParams.leftMargin = (int)((float)Dimens.displayMetrics.widthPixels * Dimens.leftMarginRatio);
                     controller.messageText.setLayoutParams(messageParams);
                  } else {
                     if(controller.style3302 || controller.style3302Alt) {
                        controller.backgroundImage.setImageResource(R.drawable.my_message_unfocused_3302_1);
                        controller.indicatorView.setVisibility(4);
                        controller.titleText.setText("");
                        controller.messageText.setText(title);
                        break styled;
                     }

                     if(controller.style3304) {
                        controller.backgroundImage.setImageResource(R.drawable.my_message_unfocused_3304);
                        controller.indicatorView.setVisibility(4);
                        controller.titleText.setText("");
                        controller.titleText.setVisibility(8);
                        RelativeLayout.LayoutParams backgroundParams = (RelativeLayout.LayoutParams)controller.backgroundImage.getLayoutParams();
                        RelativeLayout.LayoutParams messageParams = (RelativeLayout.LayoutParams)controller.messageText.getLayoutParams();
                        messageParams.width = (int)((float)Dimens.displayMetrics.widthPixels * Dimens.widthRatio);
                        controller.messageText.setLayoutParams(messageParams);
                        controller.messageText.setText(title);
                     }
                  }
               }
            }

            controller.messageText.setVisibility(4);
            controller.messageText.animate().translationY(0.0F).setDuration(30L).withStartAction(new ActionRunnable(this, 7)).setStartDelay(0L).start();
            // This wraps around, so with 3 messages, index 2 goes back to 0. A null or empty list
            // throws here, and the catch below returns without reposting, which ends the rotation.
            controller.messageIndex = (controller.messageIndex + 1) % controller.messages.size();
            // 显示 icon
            String iconImageId = "";
            // The icon shown is the one for the message after the one just displayed.
            if (controller.messages != null && controller.messages.size() > controller.messageIndex) {
               iconImageId = ((Message2)controller.messages.get(controller.messageIndex)).getIconImageId();
            }
            if (!(iconImageId == null) && !iconImageId.equals("")) {
               String iconUrl = ApiRequests.getImageUrl(iconImageId);

               try {
                  ((GlideRequest)((GlideRequest)com.bumptech.glide.a.f(controller.context).p(iconUrl).w(AppUtils.glideOptions)).c()).J(new ImageLoadListener(this)).I(controller.iconImage);
               } catch (IllegalArgumentException e) {
               }
            } else {
               controller.iconContainer.setVisibility(8);
            }

            controller.refreshViews();
            // The front and back panels both get the next message's texts in advance.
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

            // The default style rotates every 7 s and the other known styles every 17 s. With no
            // style flag set, nothing is reposted and the rotation stops.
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
      case 7: {
         androidx.activity.a activity = (androidx.activity.a)this.target;

         try {
            androidx.activity.a.n(activity);
         } catch (Exception e) {
            String message = e.getMessage();
            if(e instanceof IllegalStateException) {
               // Only two failures are swallowed: this state-loss IllegalStateException, and the
               // NullPointerException below with its exact message. Matching is done on the
               // message text, so any other wording is rethrown.
               if("Can not perform this action after onSaveInstanceState".equals(message)) {
                  return;
               }

               throw e;
            }

            if(!(e instanceof NullPointerException)) {
               throw e;
            }

            if(!"Attempt to invoke virtual method \'android.os.Handler android.app.FragmentHostCallback.getHandler()\' on a null object reference".equals(message)) {
               throw e;
            }
         }

         return;
      }
      case 8:
         while(true) {
            ScheduledTaskQueue queue = (ScheduledTaskQueue)this.target;
            long now = System.nanoTime();
            long waitNanos;
            evaluated: {
               ScheduledTask oldest;
               // The scan and any removal happen under the queue's lock. The removed task's
               // resource is closed after the lock is released.
               synchronized(queue) {
                  long longestIdle = Long.MIN_VALUE;
                  int idleCount = 0;
                  int busyCount = 0;
                  oldest = null;

                  for(ScheduledTask task : (ArrayDeque<ScheduledTask>) queue.tasks) {
                     // Busy tasks are only counted. Among idle tasks, the one idle longest becomes
                     // the candidate for eviction.
                     if(queue.useCount(task, now) > 0) {
                        ++busyCount;
                        continue;
                     }

                     ++idleCount;
                     long idleTime = now - task.idleSince;
                     if(idleTime > longestIdle) {
                        oldest = task;
                        longestIdle = idleTime;
                     }
                  }

                  waitNanos = queue.keepAliveNanos;
                  // The oldest idle task is evicted once it has been idle for keepAliveNanos or
                  // longer, or once the idle count exceeds maxIdle. After an eviction the loop
                  // runs again at once.
                  if(longestIdle < waitNanos && idleCount <= queue.maxIdle) {
                     if(idleCount > 0) {
                        // This sleeps until the oldest idle task reaches its keep-alive. For
                        // example, with a keep-alive of 5 min and 2 min idle, it waits 3 min.
                        waitNanos -= longestIdle;
                        break evaluated;
                     }

                     // With only busy tasks, the wait is one full keep-alive period.
                     if(busyCount > 0) {
                        break evaluated;
                     }

                     // With no tasks at all, the cleanup flag is cleared under the same lock as
                     // the scan and the loop exits.
                     queue.cleanupRunning = false;
                     waitNanos = -1L;
                     break evaluated;
                  }

                  queue.tasks.remove(oldest);
               }

               ErrorFactory.closeQuietly(oldest.resource);
               waitNanos = 0L;
            }

            if(waitNanos == -1L) {
               return;
            }

            if(waitNanos > 0L) {
               // Object.wait takes milliseconds plus a nanosecond part of 0 to 999999. For
               // example, 2_500_000 ns becomes 2 ms and 500_000 ns.
               long millis = waitNanos / 1000000L;
               long nanos = waitNanos - 1000000L * millis;
               synchronized(queue) {
                  try {
                     // An interrupt or an early wakeup just leads to a fresh scan.
                     queue.wait(millis, (int)nanos);
                  } catch (InterruptedException e) {
                  }
               }
            }
         }
      case 9:
         ((ThreadLocal)((ProfileImageCallback)this.target).flagHolder).set(Boolean.TRUE);
         return;
      case 10: {
         ViewTransitionEnd transitionEnd = (ViewTransitionEnd)this.target;
         // The view transition is ended before the finisher is told.
         transitionEnd.parent.endViewTransition(transitionEnd.child);
         transitionEnd.finisher.finish();
         return;
      }
      case 11:
         ListHandler.handle(4, (ArrayList)this.target);
         return;
      case 12: {
         androidx.fragment.app.i dialogFragment = (androidx.fragment.app.i)this.target;
         dialogFragment.k.onDismiss(dialogFragment.s);
         return;
      }
      case 13: {
         ListHostView hostView = (ListHostView)this.target;
         // pendingAdapter is cleared before the drawable-state refresh so that the refresh no
         // longer sees it.
         hostView.pendingAdapter = null;
         hostView.drawableStateChanged();
         return;
      }
      case 14: {
         Animated animated = (Animated)this.target;
         ValueAnimator valueAnimator = animated.animator;
         switch (animated.animationState) {
            // State 1 cancels the running animation and then falls through to state 2 on purpose.
            // Both animate from the current value down to 0 over 500 ms and mark the state as 3.
            // Other states do nothing.
            case 1:
               valueAnimator.cancel();
            case 2:
               animated.animationState = 3;
               // getAnimatedValue() must hold a Float here, or the unboxing fails.
               valueAnimator.setFloatValues(new float[]{(Float)valueAnimator.getAnimatedValue(), 0.0F});
               valueAnimator.setDuration(500L);
               valueAnimator.start();
               return;
            default:
               return;
         }
      }
      case 15: {
         androidx.fragment.app.h fragmentHelper = (androidx.fragment.app.h)this.target;
         fragmentHelper.d();
         return;
      }
      case 16: {
         androidx.fragment.app.q fragmentManager = (androidx.fragment.app.q)this.target;
         fragmentManager.y(true);
         return;
      }
      case 17: {
         HamiActivity hamiActivity = (HamiActivity)this.target;
         // The connectivity check uses the static instance as its context, not the target
         // activity.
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

         if(validated) {
            hamiActivity.pendingVideoMode = 0;
            // Going online clears the pending video mode and drops the queued layout runnable
            // before the UI-thread task runs.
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
         devicePopup.scrollToDevice(devicePopup.selectedIndex, 1.5F);
         return;
      }
      case 19: {
         RenewController renewController = (RenewController)this.target;
         // A license renewal is only requested while the controller is active.
         if(renewController.active) {
            LicenseInfo licenseInfo = renewController.licenseInfo;
            String token = renewController.token;
            HamiApi.renewPlayingLicense(renewController, renewController.resultCallback, licenseInfo, token, "renew");
            return;
         }

         return;
      }
      case 20:
         ((DisposableTask) this.target).dispose();
         return;
      case 21:
         // Clearing the flag first means the hint is shown only once each time the flag is set.
         // The icon is hidden again after 5 s.
         if(PlayerActivityCh.channelListLoaded) {
            PlayerActivityCh.channelListLoaded = false;
            HamiApi.player.reportError("EVENT_NETWORK CH網路不佳提示");
            View qualityIcon = ((PlayerActivityCh)((MultiListener)this.target).delegate).findViewById(R.id.ch_network_quality_imageView);
            qualityIcon.setVisibility(0);
            // new Handler() binds to the calling thread's Looper, so this branch must run on a
            // thread that has one.
            Handler hintHandler = new Handler();
            UiActionTask hideTask = new UiActionTask(this, 7);
            hintHandler.postDelayed(hideTask, 5000L);
            return;
         }

         return;
      case 22: {
         PlayerActivityVod vodActivity = ((VodKeyListener)this.target).activity;

         try {
            vodActivity.noMoreChannelLayout.setVisibility(4);
            vodActivity.showControls();
            return;
         } catch (Exception e) {
            return;
         }
      }
      case 23: {
         PlayerActivityVod vodActivity = ((VodPlayerListener)this.target).activity;
         HamiApi.postDelayedTracking(vodActivity, "audio_track_selected", HamiPlayer.eventCategory, "auto", vodActivity.eventLabel);
         return;
      }
      case 24:
         try {
            // This is the same one-shot hint for VOD. Any exception is swallowed.
            if(PlayerActivityVod.networkHintPending) {
               PlayerActivityVod.networkHintPending = false;
               HamiApi.player.reportError("EVENT_NETWORK VOD網路不佳提示");
               View qualityIcon = ((PlayerEventListener)this.target).activity.findViewById(R.id.vod_network_quality_imageView);
               qualityIcon.setVisibility(0);
               Handler hintHandler = new Handler();
               UiActionTask hideTask = new UiActionTask(this, 10);
               hintHandler.postDelayed(hideTask, 5000L);
            }

            return;
         } catch (Exception e) {
            return;
         }
      case 25: {
         PlayerController playerController = (PlayerController)this.target;
         // Without a player there is nothing to adjust.
         if(playerController.exoPlayer == null) {
            return;
         }

         Uri streamUri = Uri.parse(playerController.streamUrl);
         if(streamUri != null) {
            int uriType = FlagRegistry.getUriType(streamUri);
            // For URI types 0, 1 and 2, a player that is not playable is left untouched.
            if(uriType == 0 || uriType == 1 || uriType == 2) {
               PlayerEngine currentPlayer = playerController.exoPlayer;
               if(currentPlayer != null && !currentPlayer.isPlayable()) {
                  return;
               }
            }
         }

         PlayerEngine player = playerController.exoPlayer;
         // Each read of stateHolder comes after checkThread().
         player.checkThread();
         VolumeState previousState = player.stateHolder.volumeState;
         PlayerEngine checkedPlayer = playerController.exoPlayer;
         checkedPlayer.checkThread();
         // The volume is reset to 1.0 only when it differs, which avoids a redundant state update.
         if(checkedPlayer.stateHolder.volumeState.volume != 1.0F) {
            VolumeState defaultState = new VolumeState(1.0F);
            playerController.exoPlayer.setVolumeState(defaultState);
         }

         PlayerEngine updatedPlayer = playerController.exoPlayer;
         updatedPlayer.checkThread();
         VolumeState updatedState = updatedPlayer.stateHolder.volumeState;
         return;
      }
      case 26:
         ((RefreshTarget)this.target).refresh();
         return;
      case 27: {
         Subscriber subscriber = (Subscriber)this.target;
         subscriber.dispatcher.dispatch(subscriber);
         return;
      }
      default: {
         VideoCardHolder cardHolder = (VideoCardHolder)this.target;
         ActivityHost host = cardHolder.activity;

         // Each step has its own try block, so a failure in one step never skips the ones after
         // it.
         try {
            HamiApi.player.videoView.setVisibility(8);
            HamiApi.playbackStarted = false;
            HamiApi.player.pause();
            HamiApi.releasePlayer();
            HamiApi.currentChannelId = null;
            // The previous playback is torn down first: the shared player's view is hidden, the
            // player is paused and released, and the current channel and pending callback are
            // cleared.
            HamiApi.mainHandler.removeCallbacks(HamiApi.pendingRunnable);
         } catch (Exception e) {
         }

         try {
            host.findViewById(R.id.video_view_t).setVisibility(8);
         } catch (Exception e) {
         }

         try {
            host.findViewById(R.id.video_view).setVisibility(8);
         } catch (Exception e) {
         }

         try {
            // The shared player is pointed at this card's video view before playback restarts from
            // position 0.
            cardHolder.videoView.setVisibility(0);
            HamiApi.player.videoView = cardHolder.videoView;
            ContentUrl contentUrl = new ContentUrl();
            contentUrl.setEncryptType("ae");
            String url = cardHolder.listener.url;
            contentUrl.setUrl(url);
            // playbackStarted is set before startPlayback is called. It stays true even if
            // startPlayback throws.
            HamiApi.playbackStarted = true;
            HamiApi.startPlayback(0L, contentUrl);
         } catch (Exception e) {
         }

         try {
            HamiApi.player.pendingTimeout = cardHolder.timeoutTask;
            return;
         } catch (Exception e) {
            return;
         }
      }
      }
   }
}
