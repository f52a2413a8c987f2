/*
 * Handles two click kinds, picked by the value switched on. Kind 3 signs the member out: it closes
 * the PopupHolder's popup, finishes the screen while a profile screen is resumed, restarts or logs
 * out through HamiActivity, and posts a tracking event. Kind 4 answers an action button on a
 * member message's dialog. It dismisses the dialog and acts on the adapter's current item
 * according to its action type. Any exception is logged and shown as a failure toast.
 */
package unnamed;

import android.util.Log;

/**
 * ClickHandler's app branches that nothing in the tree constructs and that need classes the first commit does not hold: 3 (a sign-out popup on PopupHolder) and 4 (the action buttons of a member message's dialog on FocusKeyListener/MemberMessageAdapter: UrlLauncher, NodeHelper). Not built, kept as they stood (fragments).
 */
final class ClickHandlerUnreached {
            case 3:
                activity = (LifecycleActivity) data;
                PopupHolder holder = (PopupHolder) owner;
                PopupWindow popup = (PopupWindow) holder.popup;
                /**
                 * The popup may be null or already closed, so it is dismissed only while it is
                 * showing.
                 */
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
                if (UserProfileBaseActivity.resumed) {
                    activity.finish();
                    LeftMenuController.updateLoginState(3);
                }

                /**
                 * When HamiActivity is destroyed, the logout goes through a fresh start of it with
                 * needsLogin set. Otherwise logoutMember runs on the live instance with no
                 * callback.
                 */
                if (HamiActivity.isDestroyed) {
                    HamiActivity.needsLogin = true;
                    activity.startActivity(new Intent(activity, HamiActivity.class));
                } else {
                    HamiApi.logoutMember(HamiActivity.instance, null);
                }
                HamiApi.postDelayedTracking(HamiActivity.instance, "HamiVideo登入登出事件", "_", "手動登出", "_");
                return;

            case 4: {
                FocusKeyListener focusholder = (FocusKeyListener) owner;
                MemberMessageAdapter adapter = (MemberMessageAdapter) focusholder.owner;
                try {
                    Dialog dialog = (Dialog) data;
                    dialog.dismiss();
                    // Each branch compares getActionType with equals, so a null action type throws
                    // into the catch below and gives the failure toast. An unknown type only
                    // dismisses the dialog.
                    if (adapter.currentItem.getActionType().equals("1")) {
                        UrlLauncher.open(adapter.activity, adapter.currentItem.getParamContent());
                    } else if (adapter.currentItem.getActionType().equals("2")) {
                        // Action 2 shows the progress view before the purchase dialog starts,
                        // passes HamiActivity's current pageState, and keeps the adapter's columns
                        // on the activity.
                        adapter.activity.findViewById(R.id.member_progressRelative).setVisibility(View.VISIBLE);
                        HamiApi.startPurchaseDialog(adapter.activity, null, adapter.currentItem.getParamContent(), adapter.currentItem.getParamType(), "", "", HamiActivity.instance.pageState);
                        adapter.activity.pendingColumns = adapter.columns;
                    } else if (adapter.currentItem.getActionType().equals("3")) {
                        if (HamiApi.isLoggedIn(adapter.activity)) {
                            // Action 3 needs a signed-in member and a non-empty content id. It
                            // then starts the VOD player for a result with request code 1, as
                            // action 4 does.
                            if (adapter.currentItem.getParamContent() != null && !adapter.currentItem.getParamContent().isEmpty()) {
                                Intent intent = new Intent(adapter.activity, PlayerActivityVod.class);
                                intent.putExtra("mContentId", adapter.currentItem.getParamContent());
                                intent.putExtra("programName", "");
                                intent.putExtra("playType", "3");
                                adapter.activity.startActivityForResult(intent, 1);
                            } else {
                                ToastHelper.makeText(0, adapter.activity, "內容ID資訊欠缺").show();
                            }
                        } else {
                            ToastHelper.makeText(0, adapter.activity, "請登入後再點擊").show();
                        }
                    } else if (adapter.currentItem.getActionType().equals("4")) {
                        Intent intent = new Intent(adapter.activity, PlayerActivitySp.class);
                        intent.putExtra("functionId", adapter.currentItem.getParamContent());
                        intent.putExtra("fromMenuId", "");
                        intent.putExtra("title", "");
                        adapter.activity.startActivityForResult(intent, 1);
                    } else if (adapter.currentItem.getActionType().equals("6")) {
                        if (HamiApi.isLoggedIn(adapter.activity)) {
                            // Action 6 opens the live player on the content id under a fixed
                            // category and menu id 99, and names this activity's class as the
                            // source.
                            Intent intent = new Intent(adapter.activity, PlayerActivityCh.class);
                            intent.putExtra("contentId", adapter.currentItem.getParamContent());
                            intent.putExtra("categoryId", "/新版UX/Hami電視");
                            intent.putExtra("from", adapter.activity.getClass().getSimpleName());
                            intent.putExtra("menuId", "99");
                            adapter.activity.startActivity(intent);
                        } else {
                            ToastHelper.makeText(0, adapter.activity, "請登入後再點擊").show();
                        }
                    } else if (adapter.currentItem.getActionType().equals("9")) {
                        // For actions 9 and 11, paramContent picks the branch. Values other than 0
                        // and 1 do nothing, and a null value throws into the catch.
                        if (adapter.currentItem.getParamContent().equals("0")) {
                            HamiApi.loadMyMessages(adapter.activity, "1", this, new NodeHelper(this, 27));
                        } else if (adapter.currentItem.getParamContent().equals("1")) {
                            HamiApi.loadMyMessages(adapter.activity, "2", this, new MultiTypeHandler2(this, 26));
                        }
                    } else if (adapter.currentItem.getActionType().equals("11")) {
                        if (adapter.currentItem.getParamContent().equals("0")) {
                            adapter.activity.menuList.getChildAt(2).requestFocus();
                        } else if (adapter.currentItem.getParamContent().equals("1")) {
                            adapter.activity.menuList.getChildAt(2).requestFocus();
                            // Value 1 also posts a UiActionTask on the menu list, so the task runs
                            // on a later pass of the UI thread, after the focus has moved.
                            adapter.activity.menuList.post(new UiActionTask(this, 0));
                        }
                    }
                } catch (Exception exception) {
                    HamiVideoPlayer player = HamiApi.player;
                    Log.e("ClickHandler", "member message action failed", exception);
                    ToastHelper.makeText(0, adapter.activity, "操作失敗").show();
                }
                return;
            }
}
