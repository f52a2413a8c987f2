package unnamed;

/**
 * SwitchRunnable2's app branches that nothing in the tree constructs and that need classes the first commit does not hold: 12 (PlaybackMonitor), 19 (PopupController/PlayerHolder), 23/24 (QrLoginPopup and its time-up dialog), 26/27 and the default (the member page's focus tasks MemberPageTask, MemberTask, MemberMenuTask; 25, the bullet-screen row's retry, and 28, MemberListCallback's, are built; kind 29 comes only from MemberListSubscriber, which nothing constructs). Not built, kept as they stood (fragments).
 */
final class SwitchRunnable2Unreached {
            case 12: {
                PlaybackMonitor monitor = (PlaybackMonitor) this.target;
                // 300000 ms is 5 minutes. The counter resets once the timeout flag is set.
                if (monitor.elapsedMs >= 300000L) {
                    ((PlayerState) monitor.owner.target).timedOut = true;
                    monitor.elapsedMs = 0L;
                }
                return;
            }
            case 19:
                ((PopupWindow) ((PopupController) ((PlayerHolder) this.target).target).popupWindow).dismiss();
                return;
            case 23: {
                QrLoginPopup loginPopup = (QrLoginPopup) this.target;
                // Gravity 17 is CENTER, so the popup shows centred on the anchor's window.
                loginPopup.window.showAtLocation(loginPopup.anchor, 17, 0, 0);
                return;
            }
            case 24: {
                QrLoginPopup loginPopup = (QrLoginPopup) ((QrTimeoutTask) this.target).owner;
                loginPopup.window.dismiss();
                final BaseActivity activity = loginPopup.activity;
                // The time-up dialog appears only if the user still isn't logged in when the QR
                // code expires.
                if (!HamiApi.isLoggedIn(activity)) {
                    final ForgetPasswordDialog forgetPasswordDialog = new ForgetPasswordDialog(activity);
                    forgetPasswordDialog.setTextsFromResources(R.string.login_qrcode_time_up_title, R.string.login_qrcode_time_up_hint,
                            R.string.login_qrcode_time_up_continue, R.string.login_qrcode_time_up_close);
                    forgetPasswordDialog.show(loginPopup.anchor, 4000, 1);
                }
                return;
            }
            case 26: {
                MemberPageTask task = (MemberPageTask) this.target;
                // getChildAt returns null for a missing tab, and the resulting exception is
                // ignored. The same holds for the next two cases.
                try {
                    ((MemberActivity) task.activity).tabContainer.getChildAt(2).requestFocus();
                } catch (Exception ex) {
                    // empty catch block
                }
                return;
            }
            case 27: {
                MemberTask task = (MemberTask) this.target;
                try {
                    task.target.tabContainer.getChildAt(1).requestFocus();
                } catch (Exception ex) {
                    // empty catch block
                }
                return;
            }
            default: {
                MemberActivity activity = ((MemberMenuTask) this.target).activity;
                int page = activity.currentPage;
                // Only pages 9 and 15 move focus. Other pages leave it unchanged.
                if (page == 9) {
                    ((RecyclerView) activity.binding.primaryList).requestFocus();
                } else if (page == 15) {
                    ((RecyclerView) activity.binding.secondaryList).requestFocus();
                }
                return;
            }
}
