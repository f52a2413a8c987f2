package unnamed;

import android.view.View;

import com.galvonex.hamivideo.PlayerActivityCh;

/**
 * 依模式切換播放頁元件的顯示狀態。
 */
public final class PlayerUiRunnable implements Runnable {
	public final int mode;
	public final TaskDispatcher3 owner;

	public PlayerUiRunnable(TaskDispatcher3 owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Mode 0 shows the bullet screen layout only while chatRoomId has entries. Any other
		// mode always hides it. Hiding also dismisses the popup and clears the reference, so a
		// later run skips it.
		switch (mode) {
			case 0: {
				PlayerActivityCh activityCh = (PlayerActivityCh) ((MultiTypeHandler2) owner.target).target;
				if (activityCh.chatRoomId.isEmpty()) {
					activityCh.bulletScreenLayout.setVisibility(View.GONE);
					if (activityCh.popupDialog != null) {
						activityCh.popupDialog.dismiss(false);
						activityCh.popupDialog = null;
					}
				} else {
					activityCh.bulletScreenLayout.setVisibility(View.VISIBLE);
				}
				break;
			}
			default: {
				PlayerActivityCh activityCh = (PlayerActivityCh) ((MultiTypeHandler2) owner.target).target;
				activityCh.bulletScreenLayout.setVisibility(View.GONE);
				if (activityCh.popupDialog != null) {
					activityCh.popupDialog.dismiss(false);
					activityCh.popupDialog = null;
				}
				break;
			}
		}
	}
}
