package unnamed;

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

/**
 * One Runnable shared by unrelated jobs. taskId picks the job in run, so the id given at
 * construction decides all of the behaviour.
 */
public final class BackgroundTask implements Runnable {
  public final int taskId;

  /**
   * The owner argument is not stored. This constructor always gives task id 1, which run treats as
   * a no-op.
   */
  public BackgroundTask(PlayerController owner) {
    this.taskId = 1;
  }

  /**
   * Ids 0 to 7 each select a fixed job in run. Any other id toggles the idle handler.
   */
  public BackgroundTask(int taskId) {
    this.taskId = taskId;
  }

  private void noop() {
  }

  @Override
  public final void run() {
    switch (this.taskId) {
      case 3: {
        // The activity is held only weakly. A cleared reference gives null, and the task then ends
        // after the player release below.
        Reference weakReference = AppUtils.contextRef;
        LifecycleActivity activity = weakReference != null ? (LifecycleActivity) weakReference.get() : null;
        // The player is released unless the activity is a channel or VOD player. This runs before
        // the null and finishing check, so it also happens when no reminder is shown.
        if (!(activity instanceof PlayerActivityCh) && !(activity instanceof PlayerActivityVod)) {
          HamiApi.player.releasePlayer();
        }
        if (activity == null || activity.isFinishing()) {
          return;
        }
        // The pending values are read into locals now. The dismiss listener gets them as they are
        // at this moment, even if the static fields are reassigned later.
        final BackgroundTask pendingTask = AppUtils.workerPool;
        final String str = AppUtils.pendingLabel;
        final String str2 = AppUtils.pendingCode;
        final String str3 = AppUtils.pendingKind;
        final int width = HamiApi.player.videoView.getWidth();
        final int height = HamiApi.player.videoView.getHeight();
        // The reminder is only built when the video view is at least 1920 px wide. Narrower views
        // just return.
        if (!(width < 1920.0F)) {
          final RelativeLayout relativeLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.remind_continue, null);
          final RelativeLayout relativeLayout2 = (RelativeLayout) relativeLayout.findViewById(R.id.warnRelative);
          final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relativeLayout2.getLayoutParams();
          // Every size, margin and text size scales from the display width, heights included. For
          // example, a width of 1920 and a ratio of 0.5 give 960 px.
          layoutParams.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.warnWidthRatio);
          layoutParams.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.warnHeightRatio);
          relativeLayout2.setLayoutParams(layoutParams);
          final TextView textView = (TextView) relativeLayout.findViewById(R.id.remindHint);
          final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
          layoutParams2.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintWidthRatio);
          layoutParams2.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintHeightRatio);
          layoutParams2.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintLeftRatio);
          layoutParams2.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintTopRatio);
          textView.setLayoutParams(layoutParams2);
          // A null or empty label gets the shorter message and the empty-label text ratio.
          if (str2 != null && !"".equals(str2)) {
            // setTextSize takes scaled units, so the pixel size is divided by density. For
            // example, 1920 * 0.02 = 38.4 px at density 2.0 gives 19.2.
            textView.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.hintTextRatio) / Dimens.displayMetrics.density);
            // Labels over 20 characters keep their first 10 and last 10 around "...". A
            // 30-character label becomes 23 characters.
            if (str2.length() > 20) {
              textView.setText("\u60a8\u662f\u5426\u4ecd\u5728\u89c0\u770b\u300c" + new StringBuilder(str2.substring(0, 10)).append("...").append(str2.substring(str2.length() - 10)).toString() + "\u300d\u5462\uff1f");
            } else {
              textView.setText("\u60a8\u662f\u5426\u4ecd\u5728\u89c0\u770b\u300c" + str2 + "\u300d\u5462\uff1f");
            }
          } else {
            textView.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.hintTextRatioEmpty) / Dimens.displayMetrics.density);
            textView.setText("\u60a8\u662f\u5426\u4ecd\u5728\u89c0\u770b\u5462\uff1f");
          }
          final LinearLayout linearLayout = (LinearLayout) relativeLayout.findViewById(R.id.remindTimerLinear);
          final RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
          layoutParams3.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.timerLeftRatio);
          layoutParams3.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.timerTopRatio);
          linearLayout.setLayoutParams(layoutParams3);
          ((TextView) relativeLayout.findViewById(R.id.remindTimerHint)).setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.timerTextRatio) / Dimens.displayMetrics.density);
          final TextView timerTextView = (TextView) relativeLayout.findViewById(R.id.remindTimerTime);
          timerTextView.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.timerTextRatio) / Dimens.displayMetrics.density);
          final TextView textView4 = (TextView) relativeLayout.findViewById(R.id.remindClose);
          final RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) textView4.getLayoutParams();
          layoutParams4.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeWidthRatio);
          layoutParams4.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeHeightRatio);
          layoutParams4.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeLeftRatio);
          layoutParams4.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeTopRatio);
          textView4.setLayoutParams(layoutParams4);
          textView4.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.closeTextRatio) / Dimens.displayMetrics.density);
          textView4.setText("\u95dc\u9589\u983b\u9053");
          final TextView textView5 = (TextView) relativeLayout.findViewById(R.id.remindContinue);
          final RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) textView5.getLayoutParams();
          layoutParams5.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueWidthRatio);
          layoutParams5.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueHeightRatio);
          layoutParams5.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueLeftRatio);
          // The continue button uses closeTopRatio, so both buttons get the same top margin.
          layoutParams5.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeTopRatio);
          textView5.setLayoutParams(layoutParams5);
          textView5.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.continueTextRatio) / Dimens.displayMetrics.density);
          // The focusable popup takes key input from the activity while it is shown.
          final PopupWindow popupWindow2 = new PopupWindow(relativeLayout, (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.popupWidthRatio), (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.popupHeightRatio), true);
          final View rootViewFor = AppUtils.getRootViewFor(activity);
          if (rootViewFor != null) {
            try {
              // Gravity 17 is CENTER, so zero offsets centre the popup on the root view. A failure
              // here does not stop the setup that follows.
              popupWindow2.showAtLocation(rootViewFor, 17, 0, 0);
            } catch (Exception e2) {
              HamiVideoPlayer player = HamiApi.player;
            }
          }
          final Timer timer = new Timer();
          // Countdown ends three minutes from now, in seconds
          Long deadline = (new DateTime().getMillis() + 180000L) / 1000L;
          // The countdown ticks every 1000 ms, starting at once. It is handed the timer and the
          // popup.
          timer.schedule(new CountdownTask(deadline, timerTextView, timer, activity, popupWindow2), 0L, 1000L);
          FocusStyleListener focusListener = AppUtils.focusListener;
          textView4.setOnFocusChangeListener(focusListener);
          textView5.setOnFocusChangeListener(focusListener);
          // Both buttons get the same timer and popup as the countdown.
          textView4.setOnClickListener(new TimerPopupClickListener(activity, timer, popupWindow2));
          textView5.setOnClickListener(new TimerPopupClickListener(timer, activity, popupWindow2));
          // Initial focus goes to the continue button, not the close button.
          textView5.requestFocus();
          popupWindow2.setContentView(relativeLayout);
          // The dismiss listener receives the values captured at the start of this branch.
          popupWindow2.setOnDismissListener(new ChannelReminderDismissListener(activity, str, str2, str3, pendingTask));
          popupWindow2.setFocusable(true);
          activity.findViewById(R.id.alpha70).setVisibility(View.VISIBLE);
          try {
            // The anchor view depends on the activity type. Other activity types reach neither
            // call.
            if ((activity instanceof HamiActivity) || (activity instanceof PlayerActivitySp)) {
              popupWindow2.showAtLocation((View) activity.findViewById(R.id.full_frame), 17, 0, 0);
            } else if ((activity instanceof PlayerActivityCh) || (activity instanceof PlayerActivityVod)) {
              popupWindow2.showAtLocation((View) activity.findViewById(R.id.root), 17, 0, 0);
            }
          } catch (Exception e3) {
            HamiVideoPlayer player = HamiApi.player;
            timer.cancel();
            activity.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
          }
        }
        return;
      }
      case 4: {
        Reference weakReference = AppUtils.contextRef;
        LifecycleActivity activity = weakReference != null ? (LifecycleActivity) weakReference.get() : null;
        // Unlike id 3, this branch releases the player for every activity type.
        HamiApi.player.releasePlayer();
        if (activity == null || activity.isFinishing()) {
          return;
        }
        final String str = AppUtils.pendingLabel;
        final String str2 = AppUtils.pendingCode;
        final String str3 = AppUtils.pendingKind;
        final int width = HamiApi.player.videoView.getWidth();
        HamiApi.player.videoView.getHeight();
        if (!(width < 1920.0F)) {
          final RelativeLayout relativeLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.remind_continue, null);
          final RelativeLayout relativeLayout2 = (RelativeLayout) relativeLayout.findViewById(R.id.warnRelative);
          final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relativeLayout2.getLayoutParams();
          // This variant sizes the warning box with the popup ratios and uses the Alt ratios for
          // the hint and buttons.
          layoutParams.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.popupWidthRatio);
          layoutParams.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.popupHeightRatio);
          relativeLayout2.setLayoutParams(layoutParams);
          final TextView textView = (TextView) relativeLayout.findViewById(R.id.remindHint);
          final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
          layoutParams2.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintWidthRatioAlt);
          layoutParams2.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintHeightRatio);
          layoutParams2.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintLeftRatioAlt);
          layoutParams2.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.hintTopRatioAlt);
          textView.setLayoutParams(layoutParams2);
          // Text size is set once with the empty-label ratio, whether or not a label is present.
          textView.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.hintTextRatioEmpty) / Dimens.displayMetrics.density);
          if (str2 != null && !str2.equals("")) {
            if (str2.length() > 20) {
              textView.setText("\u60a8\u662f\u5426\u4ecd\u5728\u89c0\u770b\u300c" + new StringBuilder(str2.substring(0, 10)).append("...").append(str2.substring(str2.length() - 10)).toString() + "\u300d\u5462\uff1f");
            } else {
              textView.setText("\u60a8\u662f\u5426\u4ecd\u5728\u89c0\u770b\u300c" + str2 + "\u300d\u5462\uff1f");
            }
          } else {
            textView.setText("\u60a8\u662f\u5426\u4ecd\u5728\u89c0\u770b\u5462\uff1f");
          }
          ((LinearLayout) relativeLayout.findViewById(R.id.remindTimerLinear)).setVisibility(View.INVISIBLE);
          final TextView textView2 = (TextView) relativeLayout.findViewById(R.id.remindClose);
          final RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) textView2.getLayoutParams();
          layoutParams3.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeWidthRatio);
          layoutParams3.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeHeightRatio);
          layoutParams3.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeLeftRatioAlt);
          layoutParams3.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.closeTopRatioAlt);
          textView2.setLayoutParams(layoutParams3);
          textView2.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.closeTextRatio) / Dimens.displayMetrics.density);
          textView2.setText("\u95dc\u9589\u5f71\u7247");
          final TextView textView3 = (TextView) relativeLayout.findViewById(R.id.remindContinue);
          final RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) textView3.getLayoutParams();
          layoutParams4.width = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueWidthRatio);
          layoutParams4.height = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueHeightRatio);
          layoutParams4.leftMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueLeftRatioAlt);
          layoutParams4.topMargin = (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.continueTopRatioAlt);
          textView3.setLayoutParams(layoutParams4);
          textView3.setTextSize((Dimens.displayMetrics.widthPixels * ScreenRatios.continueTextRatio) / Dimens.displayMetrics.density);
          final PopupWindow popupWindow = new PopupWindow(relativeLayout, (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.popupWidthRatio), (int) ((float) Dimens.displayMetrics.widthPixels * ScreenRatios.popupHeightRatio), true);
          FocusStyleListener focusListener = AppUtils.focusListener;
          textView2.setOnFocusChangeListener(focusListener);
          textView3.setOnFocusChangeListener(focusListener);
          textView2.setOnClickListener(new ClickHandler(8, activity, popupWindow));
          textView3.setOnClickListener(new PopupClickListener(activity, popupWindow, 2));
          textView3.requestFocus();
          popupWindow.setContentView(relativeLayout);
          popupWindow.setOnDismissListener(new VideoReminderDismissListener(activity, str, str2, str3));
          popupWindow.setFocusable(true);
          activity.findViewById(R.id.alpha70).setVisibility(View.VISIBLE);
          try {
            if ((activity instanceof HamiActivity) || (activity instanceof PlayerActivitySp)) {
              popupWindow.showAtLocation((View) activity.findViewById(R.id.full_frame), 17, 0, 0);
            } else if ((activity instanceof PlayerActivityCh) || (activity instanceof PlayerActivityVod)) {
              popupWindow.showAtLocation((View) activity.findViewById(R.id.root), 17, 0, 0);
            }
          } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
            activity.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
          }
        }
        return;
      }
      default:
    }
  }
}
