/*
 * Runnable whose taskId picks one of two reminder popups: id 3 builds one with a three-minute
 * countdown row and close and continue buttons, id 4 builds one without the countdown, and any
 * other id does nothing. Both branches read the current activity through a weak reference and read
 * the pending content id, title and kind from static fields of AppUtils. Both release the shared
 * player, size every view as a fraction of the screen width, dim the screen with the alpha70
 * overlay and show the popup centred. The pending values are copied into the dismiss listener when
 * the popup is built, so later changes to those static fields do not reach an open popup.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivitySp;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;


import java.lang.ref.Reference;
import java.util.Timer;

import org.joda.time.DateTime;

public final class BackgroundTask implements Runnable {
  /**
   * Selects the branch in run. Values 3 and 4 build popups; every other value, including the 1 set
   * by the owner constructor, makes run return without doing anything.
   */
  public final int taskId;

  /**
   * The owner argument is not stored, and id 1 has no case in run, so a task built this way does
   * nothing when run.
   */
  public BackgroundTask(PlayerController owner) {
    this.taskId = 1;
  }

  public BackgroundTask(int taskId) {
    this.taskId = taskId;
  }

  private void noop() {
  }

  @Override
  public final void run() {
    switch (this.taskId) {
      case 3: {
        // The activity is held weakly, so a cleared reference gives null here, which the check
        // below turns into an early return.
        Reference weakReference = AppUtils.contextRef;
        LifecycleActivity activity = weakReference != null ? (LifecycleActivity) weakReference.get() : null;
        // The player is released unless the activity is a PlayerActivityCh or PlayerActivityVod. A
        // null activity matches neither type, so the player is released in that case too.
        if (!(activity instanceof PlayerActivityCh) && !(activity instanceof PlayerActivityVod)) {
          HamiApi.player.releasePlayer();
        }
        // No popup is built for a missing or finishing activity, because inflating views and
        // showing a window both need a live one.
        if (activity == null || activity.isFinishing()) {
          return;
        }
        // These values are read once into locals so the dismiss listener gets them as they were
        // when the popup was built.
        final BackgroundTask pendingTask = AppUtils.workerPool;
        final String contentId = AppUtils.pendingContentId;
        final String title = AppUtils.pendingTitle;
        final String programName = AppUtils.pendingKind;
        final int width = HamiApi.player.videoView.getWidth();
        final int height = HamiApi.player.videoView.getHeight();
        // The rest runs only when the video view is at least 1920 pixels wide. At a width of 1280
        // the task just returns and nothing is shown, although the player may already have been
        // released above.
        if (!(width < 1920.0F)) {
          final RelativeLayout reminderView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.remind_continue, null);
          final RelativeLayout warnBox = reminderView.findViewById(R.id.warnRelative);
          final FrameLayout.LayoutParams warnParams = (FrameLayout.LayoutParams) warnBox.getLayoutParams();
          // Every size, heights included, scales from the screen width alone. With a width of 1920
          // and a ratio of 0.5, the box would be 960 pixels wide.
          warnParams.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.warnWidthRatio);
          warnParams.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.warnHeightRatio);
          warnBox.setLayoutParams(warnParams);
          final TextView hintText = reminderView.findViewById(R.id.remindHint);
          final RelativeLayout.LayoutParams hintParams = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
          hintParams.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintWidthRatio);
          hintParams.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintHeightRatio);
          hintParams.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintLeftRatio);
          hintParams.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintTopRatio);
          hintText.setLayoutParams(hintParams);
          // A null or empty title falls to the shorter prompt, which has no quoted title and its
          // own text size ratio.
          if (title != null && !"".equals(title)) {
            // setTextSize takes scaled pixels, so the pixel size from the ratio is divided by
            // density. A width of 1920 with a ratio of 0.02 gives 38.4 pixels, which is 19.2 at
            // density 2.
            hintText.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.hintTextRatio) / Dimens.displayMetrics.density);
            // Titles over 20 characters keep their first 10 and last 10 characters with "..."
            // between them. A 25-character title keeps indices 0-9 and 15-24, which makes 23
            // characters in all. A title of exactly 20 characters is shown whole.
            if (title.length() > 20) {
              hintText.setText("\u60a8\u662f\u5426\u4ecd\u5728\u89c0\u770b\u300c" + new StringBuilder(title.substring(0, 10)).append("...").append(title.substring(title.length() - 10)).toString() + "\u300d\u5462\uff1f");
            } else {
              hintText.setText("\u60a8\u662f\u5426\u4ecd\u5728\u89c0\u770b\u300c" + title + "\u300d\u5462\uff1f");
            }
          } else {
            hintText.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.hintTextRatioEmpty) / Dimens.displayMetrics.density);
            hintText.setText("\u60a8\u662f\u5426\u4ecd\u5728\u89c0\u770b\u5462\uff1f");
          }
          final LinearLayout timerRow = reminderView.findViewById(R.id.remindTimerLinear);
          final RelativeLayout.LayoutParams timerParams = (RelativeLayout.LayoutParams) timerRow.getLayoutParams();
          timerParams.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.timerLeftRatio);
          timerParams.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.timerTopRatio);
          timerRow.setLayoutParams(timerParams);
          ((TextView) reminderView.findViewById(R.id.remindTimerHint)).setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.timerTextRatio) / Dimens.displayMetrics.density);
          // This view is handed to the countdown task below as the place to display the time.
          final TextView timerTextView = reminderView.findViewById(R.id.remindTimerTime);
          timerTextView.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.timerTextRatio) / Dimens.displayMetrics.density);
          final TextView closeButton = reminderView.findViewById(R.id.remindClose);
          final RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
          closeParams.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeWidthRatio);
          closeParams.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeHeightRatio);
          closeParams.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeLeftRatio);
          closeParams.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeTopRatio);
          closeButton.setLayoutParams(closeParams);
          closeButton.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.closeTextRatio) / Dimens.displayMetrics.density);
          closeButton.setText("\u95dc\u9589\u983b\u9053");
          final TextView continueButton = reminderView.findViewById(R.id.remindContinue);
          final RelativeLayout.LayoutParams continueParams = (RelativeLayout.LayoutParams) continueButton.getLayoutParams();
          continueParams.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueWidthRatio);
          continueParams.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueHeightRatio);
          continueParams.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueLeftRatio);
          // This reuses the close button's top ratio, so both buttons get the same top margin.
          continueParams.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeTopRatio);
          continueButton.setLayoutParams(continueParams);
          continueButton.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.continueTextRatio) / Dimens.displayMetrics.density);
          // The window is created focusable, so key presses go to its buttons rather than to the
          // activity behind it. Its height, like its width, is derived from the screen width.
          final PopupWindow popupWindow = new PopupWindow(reminderView, (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.popupWidthRatio), (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.popupHeightRatio), true);
          final View rootView = AppUtils.getRootViewFor(activity);
          // When no root view is found, this first show is skipped and the setup below still runs.
          if (rootView != null) {
            try {
              // Zero offsets centre the popup on the root view. A failure here does not stop the
              // setup that follows.
              popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            } catch (Exception e) {
              HamiVideoPlayer player = HamiApi.player;
            }
          }
          // Timer runs its tasks on its own background thread, not the UI thread. The same timer
          // is passed to the countdown task and to both click listeners.
          final Timer timer = new Timer();
          // Countdown ends three minutes from now, in seconds
          Long deadline = (new DateTime().getMillis() + 180000L) / 1000L;
          // The first tick comes with no delay and then one every 1000 ms, and the task gets an
          // absolute deadline. A start at 1,000,000 ms gives (1,000,000 + 180,000) / 1000 = 1180
          // seconds.
          timer.schedule(new CountdownTask(deadline, timerTextView, timer, activity, popupWindow), 0L, 1000L);
          FocusStyleListener focusListener = AppUtils.focusListener;
          closeButton.setOnFocusChangeListener(focusListener);
          continueButton.setOnFocusChangeListener(focusListener);
          // The two listeners are built through different constructors, chosen by argument order.
          // Swapping the arguments changes which constructor each button gets.
          closeButton.setOnClickListener(new TimerPopupClickListener(activity, timer, popupWindow));
          continueButton.setOnClickListener(new TimerPopupClickListener(timer, activity, popupWindow));
          // The continue button starts with focus, so it is the default choice.
          continueButton.requestFocus();
          popupWindow.setContentView(reminderView);
          // The listener receives the values captured earlier, including the pending task, not the
          // current static fields.
          popupWindow.setOnDismissListener(new ChannelReminderDismissListener(activity, contentId, title, programName, pendingTask));
          popupWindow.setFocusable(true);
          // The dim overlay is shown before the popup. The catch below hides it again if showing
          // fails.
          activity.findViewById(R.id.alpha70).setVisibility(View.VISIBLE);
          try {
            // The anchor depends on the activity type: full_frame for the first two types tested
            // and root for PlayerActivityCh and PlayerActivityVod. Any other type gets no show
            // here, only the earlier one at its root view.
            if ((activity instanceof HamiActivity) || (activity instanceof PlayerActivitySp)) {
              popupWindow.showAtLocation((View) activity.findViewById(R.id.full_frame), Gravity.CENTER, 0, 0);
            } else if ((activity instanceof PlayerActivityCh) || (activity instanceof PlayerActivityVod)) {
              popupWindow.showAtLocation((View) activity.findViewById(R.id.root), Gravity.CENTER, 0, 0);
            }
          } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
            // On failure the countdown is stopped and the overlay hidden, so neither outlasts a
            // popup that never appeared.
            timer.cancel();
            activity.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
          }
        }
        return;
      }
      // Same flow without a countdown. The player is always released, the timer row is hidden, and
      // the layout ratios and button listeners differ.
      case 4: {
        Reference weakReference = AppUtils.contextRef;
        LifecycleActivity activity = weakReference != null ? (LifecycleActivity) weakReference.get() : null;
        // The player is released before the activity check, so playback stops even when no
        // activity is available.
        HamiApi.player.releasePlayer();
        if (activity == null || activity.isFinishing()) {
          return;
        }
        final String contentId = AppUtils.pendingContentId;
        final String title = AppUtils.pendingTitle;
        final String programName = AppUtils.pendingKind;
        final int width = HamiApi.player.videoView.getWidth();
        HamiApi.player.videoView.getHeight();
        if (!(width < 1920.0F)) {
          final RelativeLayout reminderView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.remind_continue, null);
          final RelativeLayout warnBox = reminderView.findViewById(R.id.warnRelative);
          final FrameLayout.LayoutParams warnParams = (FrameLayout.LayoutParams) warnBox.getLayoutParams();
          // Here the warn box uses the popup's own ratios, so it matches the popup window's size.
          warnParams.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.popupWidthRatio);
          warnParams.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.popupHeightRatio);
          warnBox.setLayoutParams(warnParams);
          final TextView hintText = reminderView.findViewById(R.id.remindHint);
          final RelativeLayout.LayoutParams hintParams = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
          hintParams.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintWidthRatioAlt);
          hintParams.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintHeightRatio);
          hintParams.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintLeftRatioAlt);
          hintParams.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintTopRatioAlt);
          hintText.setLayoutParams(hintParams);
          // One text size is used for both prompt forms, with or without a title.
          hintText.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.hintTextRatioEmpty) / Dimens.displayMetrics.density);
          if (title != null && !title.equals("")) {
            if (title.length() > 20) {
              hintText.setText("\u60a8\u662f\u5426\u4ecd\u5728\u89c0\u770b\u300c" + new StringBuilder(title.substring(0, 10)).append("...").append(title.substring(title.length() - 10)).toString() + "\u300d\u5462\uff1f");
            } else {
              hintText.setText("\u60a8\u662f\u5426\u4ecd\u5728\u89c0\u770b\u300c" + title + "\u300d\u5462\uff1f");
            }
          } else {
            hintText.setText("\u60a8\u662f\u5426\u4ecd\u5728\u89c0\u770b\u5462\uff1f");
          }
          ((LinearLayout) reminderView.findViewById(R.id.remindTimerLinear)).setVisibility(View.INVISIBLE);
          final TextView closeButton = reminderView.findViewById(R.id.remindClose);
          final RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
          closeParams.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeWidthRatio);
          closeParams.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeHeightRatio);
          closeParams.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeLeftRatioAlt);
          closeParams.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeTopRatioAlt);
          closeButton.setLayoutParams(closeParams);
          closeButton.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.closeTextRatio) / Dimens.displayMetrics.density);
          closeButton.setText("\u95dc\u9589\u5f71\u7247");
          final TextView continueButton = reminderView.findViewById(R.id.remindContinue);
          final RelativeLayout.LayoutParams continueParams = (RelativeLayout.LayoutParams) continueButton.getLayoutParams();
          continueParams.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueWidthRatio);
          continueParams.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueHeightRatio);
          continueParams.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueLeftRatioAlt);
          continueParams.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueTopRatioAlt);
          continueButton.setLayoutParams(continueParams);
          continueButton.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.continueTextRatio) / Dimens.displayMetrics.density);
          final PopupWindow popupWindow = new PopupWindow(reminderView, (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.popupWidthRatio), (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.popupHeightRatio), true);
          FocusStyleListener focusListener = AppUtils.focusListener;
          closeButton.setOnFocusChangeListener(focusListener);
          continueButton.setOnFocusChangeListener(focusListener);
          // Unlike case 3, these listeners receive no timer, because none is created in this
          // branch.
          closeButton.setOnClickListener(new ClickHandler(8, activity, popupWindow));
          continueButton.setOnClickListener(new PopupClickListener(activity, popupWindow, 2));
          continueButton.requestFocus();
          popupWindow.setContentView(reminderView);
          // Unlike case 3, this dismiss listener gets no pending task.
          popupWindow.setOnDismissListener(new VideoReminderDismissListener(activity, contentId, title, programName));
          popupWindow.setFocusable(true);
          activity.findViewById(R.id.alpha70).setVisibility(View.VISIBLE);
          try {
            if ((activity instanceof HamiActivity) || (activity instanceof PlayerActivitySp)) {
              popupWindow.showAtLocation((View) activity.findViewById(R.id.full_frame), Gravity.CENTER, 0, 0);
            } else if ((activity instanceof PlayerActivityCh) || (activity instanceof PlayerActivityVod)) {
              popupWindow.showAtLocation((View) activity.findViewById(R.id.root), Gravity.CENTER, 0, 0);
            }
          } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
            // The overlay is hidden again; there is no timer to cancel in this branch.
            activity.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
          }
        }
        return;
      }
      // Any other id, including 1, falls through and does nothing.
      default:
    }
  }
}
