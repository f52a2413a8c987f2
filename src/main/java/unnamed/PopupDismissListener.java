/*
 * Dismiss handler for popups over the VOD player. It stops and releases the shared HamiApi player,
 * switches the activity to autoplay and moves the seek bar to 1000. When the VOD controller is
 * absent or not ready, it also backs out of the activity. One constructor takes the activity and
 * window directly; the other takes a device popup whose activity and window are read at dismissal.
 */
package unnamed;

import android.widget.PopupWindow;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
  public final PlayerActivityVod activity;
  public final PopupWindow popupWindow;

  public PopupDismissListener(PlayerActivityVod activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
    this.devicePopup = null;
  }

  // The studio device popup (HollywoodDevicePopup), closed without binding this TV: the
  // title can't play, so the player is left the same way. Its activity and window are read then.
  public final HollywoodDevicePopup devicePopup;

  public PopupDismissListener(HollywoodDevicePopup devicePopup, int kind) {
    this.activity = null;
    this.popupWindow = null;
    this.devicePopup = devicePopup;
  }

  @Override
  public final void onDismiss() {
    boolean isForeground = PlayerActivityVod.isForeground;
    PlayerActivityVod activity = this.activity;
    HamiApi.playbackStarted = false;
    PopupWindow popupWindow = this.popupWindow;
    // playbackStarted has already been cleared by the time of this early return, which happens
    // when the device popup's activity is not a PlayerActivityVod.
    if (devicePopup != null) {
      if (!(devicePopup.activity instanceof PlayerActivityVod)) return;
      activity = (PlayerActivityVod) devicePopup.activity;
      popupWindow = devicePopup.popupWindow;
    }
    popupWindow.dismiss();
    if (HamiApi.player != null) HamiApi.player.progressStop();
    activity.seekedFlag = true;
    if (HamiApi.player != null) HamiApi.player.releasePlayer();
    activity.autoPlayMode = true;
    activity.seekBar.setProgress(1000);
    VodInfoArea vodInfoArea = activity.vodController;
    if (vodInfoArea == null || !vodInfoArea.ready) {
      activity.pendingBackExit = true;
      activity.backPressCount = 0;
      activity.onBackPressed();
    }
  }
}
