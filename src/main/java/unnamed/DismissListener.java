/*
 * Runs cleanup when a popup closes, and kind picks how target is cast and what is undone.
 * Billing-related kinds set the shared HamiApi notifier inactive when it exists. Others clear the
 * controller's stored popup or timer reference, remove a dimming overlay, or finish an activity.
 * Each case returns right after its own work, so no case falls into another.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.Timer;

public final class DismissListener implements PopupWindow.OnDismissListener {
	public final int kind;
	public final Object target;

	public DismissListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onDismiss() {
		int i = kind;
		Object target = this.target;
		switch (i) {
		case 0:
			LeftMenuController leftMenuController = (LeftMenuController) target;
			((PopupWindow) leftMenuController.changeAccountView).dismiss();
			// Clearing the reference means a later check on the controller sees no open
			// change-account popup.
			leftMenuController.changeAccountView = null;
			return;
		case 1:
			PayDialogHolder payDialogHolder = (PayDialogHolder) target;
			// The notifier is released only when the holder isn't hidden, but the popup is
			// dismissed in both cases.
			if (!payDialogHolder.hidden) {
				Notifier notifier = HamiApi.notifier;
				if (notifier != null) {
					notifier.setActive(false);
				}
			}
			((PopupWindow) payDialogHolder.popupWindow).dismiss();
			return;
		case 2:
			BillingPopupController billingPopupController = (BillingPopupController) target;
			((PopupWindow) billingPopupController.popupWindow).dismiss();
			Notifier notifier2 = HamiApi.notifier;
			if (notifier2 != null) {
				notifier2.setActive(false);
			}
			LifecycleActivity activity = (LifecycleActivity) billingPopupController.activity;
			// A VOD player closes with the popup when it has a contentId. Without one, it closes
			// only when whereSource is "CONTINUE". Any other activity stays open.
			if (activity instanceof PlayerActivityVod) {
				PlayerActivityVod playerActivityVod = (PlayerActivityVod) activity;
				if (playerActivityVod.contentId == null) {
					String str = playerActivityVod.whereSource;
					if (str != null && str.equals("CONTINUE")) {
						playerActivityVod.finish();
						return;
					}
					return;
				}
				playerActivityVod.finish();
				return;
			}
			return;
		case 3:
			PopupWindow2 popupWindow2 = (PopupWindow2) target;
			Timer timer = popupWindow2.timer;
			if (timer != null) {
				timer.cancel();
				// Nulled after cancelling, because a cancelled Timer can't be scheduled again.
				popupWindow2.timer = null;
			}
			TaskRunnable6.cancelPending();
			return;
		case 6:
			// The players' language and picture quality dialogs: the dimming shown as they opened goes.
			View dimming = ((Activity) target).findViewById(R.id.alpha08);
			if (dimming != null) {
				dimming.setVisibility(View.GONE);
			}
			return;
		default:
			// Kind 4 hides the MemberActivity overlay. Every other unlisted kind finishes the
			// warning's activity and, 500 ms later, runs an ExitCallback with this process id on a
			// Handler tied to the calling thread's looper.
			if (i != 4) {
				((WarnPopupController) target).activity.finish();
				int myPid = android.os.Process.myPid();
				new Handler().postDelayed(new ExitCallback(myPid, 3), 500L);
				return;
			}
			((MemberActivity) target).findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
			return;
		}
	}
}
