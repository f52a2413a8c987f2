package unnamed;

/**
 * ClickHandler's app branch that nothing in the tree constructs and that needs a class the first commit does not hold: 3 (a sign-out popup on PopupHolder). Not built, kept as it stood (fragment).
 */
final class ClickHandlerUnreached {
            case 3:
                activity = (LifecycleActivity) data;
                PopupHolder holder = (PopupHolder) owner;
                PopupWindow popup = (PopupWindow) holder.popup;
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
                // Only when the profile screen is resumed is the activity finished and the menu
                // login state refreshed.
                if (UserProfileBaseActivity.resumed) {
                    activity.finish();
                    LeftMenuController.updateLoginState(3);
                }

                // If the main activity is gone, it is restarted with needsLogin set instead of
                // logging out through HamiActivity.instance.
                if (HamiActivity.isDestroyed) {
                    HamiActivity.needsLogin = true;
                    activity.startActivity(new Intent(activity, HamiActivity.class));
                } else {
                    HamiApi.logoutMember(HamiActivity.instance, null);
                }
                HamiApi.postDelayedTracking(HamiActivity.instance, "HamiVideo登入登出事件", "_", "手動登出", "_");
                return;

            // member: kind 4 (a message's action dialog) is not built: nothing opens that dialog.
}
