package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.Controller.LoginInfoStore;
import com.google.firebase.analytics.FirebaseAnalytics;

import hami.androidtv.R;

import java.util.ArrayList;

/**
 * Shared key listener for four popup and menu kinds. mode chooses how target is cast, so target
 * must be of the type its mode expects. Modes 2 and other values cast outside any try, so a wrong
 * type throws out of onKey.
 */
public final class KeyEventHandler implements View.OnKeyListener {
    public final int mode;
    public final Object target;

    public KeyEventHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean handled = false;
        switch (this.mode) {
            case 0:
                LeftMenuController leftMenuController = (LeftMenuController) this.target;
                try {
                    LinearLayout linearLayout = (LinearLayout) leftMenuController.signInView;
                    LinearLayout linearLayout2 = (LinearLayout) leftMenuController.changeAccountView;
                    // Key down: up (19) moves focus to the last visible menu row, and right (22)
                    // moves it out of the menu. Down (20) is consumed with no action. Any other
                    // key is left unhandled.
                    if (keyEvent.getAction() == 0) {
                        if (keyCode != 19) {
                            if (keyCode != 20) {
                                if (keyCode != 22) {
                                    return false;
                                }
                                BaseActivity baseActivity = LeftMenuController.getActivity();
                                if (baseActivity != null) {
                                    // The focus target id comes from the "exitId2" intent extra,
                                    // falling back to 2000 when it is absent.
                                    View findViewById = baseActivity.findViewById(baseActivity.getIntent().getIntExtra("exitId2", 2000));
                                    if (findViewById != null) {
                                        findViewById.requestFocus();
                                    }
                                }
                                LeftMenuController.updateLoginState(3);
                            }
                        } else {
                            RecyclerView recyclerView = (RecyclerView) leftMenuController.menuRecycler;
                            // With an empty recycler the index is -1, and getChildAt returns null
                            // for it, so the null check also covers that case.
                            View childAt = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                            if (childAt != null) {
                                childAt.requestFocus();
                            }
                        }
                        return true;
                    }
                    // Past this point only key-up is acted on. Other actions pass through
                    // unhandled.
                    if (keyEvent.getAction() != 1) {
                        return false;
                    }
                    if (keyCode != 4) {
                        if (keyCode != 23 && keyCode != 66) {
                            return false;
                        }
                        // Ignore repeated confirm presses within one second
                        if (LeftMenuController.lastUpdateTime == 0) {
                            LeftMenuController.lastUpdateTime = System.currentTimeMillis();
                        } else {
                            // lastUpdateTime is static, so one throttle covers every instance.
                            // Math.abs also treats a clock moved back by under a second as a
                            // repeat.
                            if (Math.abs(LeftMenuController.lastUpdateTime - System.currentTimeMillis()) < 1000) {
                                return true;
                            }
                            LeftMenuController.lastUpdateTime = System.currentTimeMillis();
                        }
                        if (view.equals(linearLayout)) {
                            BaseActivity baseActivity2 = LeftMenuController.getActivity();
                            if (baseActivity2 != null) {
                                new LoginDialog(baseActivity2).show();
                            }
                        } else if (view.equals(linearLayout2)) {
                            BaseActivity baseActivity3 = LeftMenuController.getActivity();
                            if (baseActivity3 != null) {
                                // Changing account stores the current login info before the
                                // device-limit check runs.
                                LoginInfoStore.saveLoginInfo(baseActivity3, LoginPrefs.getLoginInfo(baseActivity3));
                                new LoginDialog(baseActivity3).show();
                            }
                        }
                    } else {
                        // Back asks for confirmation to leave instead of closing straight away.
                        // The continue listener is attached after the popup is shown.
                        LifecycleActivity baseActivity4 = LeftMenuController.getActivity();
                        if (baseActivity4 != null) {
                            WarnPopupController warnPopupController = new WarnPopupController(baseActivity4, false);
                            warnPopupController.setTexts("", "是否要離開 Hami Video？", "離開", "再逛逛");
                            warnPopupController.showPopup(AppUtils.getRootViewFor(baseActivity4), 100, 7);
                            warnPopupController.setContinueListener(new DialogResultHandler(warnPopupController, baseActivity4));
                        }
                    }
                    return true;
                } catch (Exception e) {
                    HamiVideoPlayer logger = HamiApi.player;
                    return false;
                }
            case 1:
                TypeCardWrapper typeCardWrapper = (TypeCardWrapper) this.target;
                ArrayList arrayList = typeCardWrapper.items;
                Type26Dialog type26Dialog = (Type26Dialog) typeCardWrapper.dialog;
                try {
                    if (keyEvent.getAction() == 0) {
                        // Grid of five columns: a row step is plus or minus 5 positions.
                        int position = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
                        if (keyCode == 20) {
                            // Prefetches the next page once focus is within 10 items of the end,
                            // provided no load is already running and more pages exist.
                            if (type26Dialog.hasMore && !type26Dialog.loading && typeCardWrapper.size() <= position + 10) {
                                type26Dialog.loadPage(typeCardWrapper.size() + typeCardWrapper.pageSize);
                            }
                            int nextPosition = position + 5;
                            if (nextPosition >= typeCardWrapper.size()) {
                                // Past the end, focus drops to the last item only if a further row
                                // exists. With 12 items, position 8 goes to 11 because row start
                                // 10 is below 12; position 11 stays, because 15 is not below 12.
                                nextPosition = ((position / 5) + 1) * 5 < typeCardWrapper.size() ? typeCardWrapper.size() - 1 : position;
                            }
                            if (nextPosition != position) {
                                typeCardWrapper.scrollTo(nextPosition);
                            }
                        } else if (keyCode == 19) {
                            if (position >= 5) {
                                typeCardWrapper.scrollTo(position - 5);
                            }
                        } else if ((keyCode == 66 || keyCode == 23) && typeCardWrapper.enabled) {
                            String actionType = ((ProductInfo2) arrayList.get(position)).getActionType();
                            if (actionType.equals("2")) {
                                typeCardWrapper.enabled = false;
                                type26Dialog.findViewById(R.id.type26_progressBar).setVisibility(View.VISIBLE);
                                HamiActivity hamiActivity = HamiActivity.instance;
                                String productId = ((ProductInfo2) arrayList.get(position)).getProductId();
                                HamiApi.startPurchaseDialog(hamiActivity, null, productId, "", "", "", HamiActivity.instance.pageState);
                                // The task is posted a second after the purchase dialog starts.
                                view.postDelayed(new UiActionTask(typeCardWrapper, 2), 1000L);
                            } else if (actionType.equals("4")) {
                                new Type26Dialog(type26Dialog.getContext(), ((ProductInfo2) arrayList.get(position)).getTitle(), ((ProductInfo2) arrayList.get(position)).getLink(), 0).show();
                            }
                        } else {
                            if (keyCode != 4) {
                                return false;
                            }
                            // Back first scrolls to the top. Only a back press on item 0 closes
                            // the dialog.
                            if (position != 0) {
                                typeCardWrapper.scrollTo(0);
                            } else {
                                type26Dialog.dismiss();
                            }
                        }
                        // Only key-down events count as handled. Key-up, or an exception before
                        // this line, returns false.
                        handled = true;
                    }
                } catch (Exception e) {
                    HamiVideoPlayer logger = HamiApi.player;
                }
                return handled;
            case 2:
                QrCodePopup qrCodePopup = (QrCodePopup) this.target;
                // Held-key repeats are swallowed so a long press cannot dismiss the popup.
                if (keyEvent.getRepeatCount() > 0) {
                    return true;
                }
                if (keyEvent.getAction() == 1 && (keyCode == 23 || keyCode == 66)) {
                    qrCodePopup.popupWindow.dismiss();
                    return true;
                }
                return false;
            default:
                WarnPopupController warnPopupController2 = (WarnPopupController) this.target;
                // Every event returns true, so the popup consumes all keys. Actions run only on
                // the first key-up.
                if (keyEvent.getRepeatCount() <= 0 && keyEvent.getAction() == 1) {
                    if (keyCode != 23 && keyCode != 66) {
                        if (keyCode == 21) {
                            warnPopupController2.closeButton.requestFocus();
                        } else if (keyCode == 22) {
                            warnPopupController2.continueButton.requestFocus();
                        }
                    } else {
                        // Confirm dismisses the popup whichever button has focus. The
                        // type-specific action runs only when it is on continue.
                        boolean equals = view.equals(warnPopupController2.continueButton);
                        int popupType = warnPopupController2.popupType;
                        if (popupType != 1000) {
                            if (popupType != 2000) {
                                if (popupType != 3000) {
                                    if (popupType != 4000) {
                                        if (popupType == 5000 || popupType == 6000 || popupType == 7000) {
                                            if (equals) {
                                                AppUtils.openAppStore(warnPopupController2.activity);
                                            }
                                        }
                                    } else if (equals) {
                                        BaseActivity baseActivity5 = warnPopupController2.activity;
                                        new LoginDialog(baseActivity5).show();
                                    }
                                } else if (equals) {
                                    StateHolder.put(warnPopupController2.activity, "hide_restricted", Boolean.FALSE);
                                    HamiApi.logoutMember(warnPopupController2.activity, null);
                                    BaseActivity baseActivity6 = warnPopupController2.activity;
                                    FirebaseAnalytics.getInstance(baseActivity6);
                                    HamiApi.postDelayedTracking(baseActivity6, "HamiVideo登入登出事件", "_", "手動登出", "_");
                                    warnPopupController2.activity.finish();
                                }
                            } else if (equals) {
                                StateHolder.put(warnPopupController2.activity, "restricted_password", Boolean.FALSE);
                                StateHolder.put(warnPopupController2.activity, "restricted_password_s", "");
                                StateHolder.put(warnPopupController2.activity, "first_show_18_warning", Boolean.FALSE);
                                BaseActivity baseActivity7 = warnPopupController2.activity;
                                FirebaseAnalytics.getInstance(baseActivity7);
                                HamiApi.postDelayedTracking(baseActivity7, "HamiVideo登入登出事件", "_", "手動登出", "_");
                                HamiApi.logoutMember(warnPopupController2.activity, null);
                                warnPopupController2.activity.finish();
                            }
                        } else if (equals) {
                            // The dismiss listener is cleared first so that the dismiss below does
                            // not trigger it for this choice.
                            warnPopupController2.popup.setOnDismissListener(null);
                            BaseActivity baseActivity8 = warnPopupController2.activity;
                            if (baseActivity8 instanceof PlayerActivityVod) {
                                PlayerActivityVod playerActivityVod = (PlayerActivityVod) baseActivity8;
                                // The runnable is posted to run 200 ms later, and the preview is
                                // scheduled right after posting.
                                playerActivityVod.uiHandler.postDelayed(new IndexedRunnable(playerActivityVod), 200L);
                                playerActivityVod.scheduleAutoPlayPreview();
                            }
                        }
                        warnPopupController2.popup.dismiss();
                    }
                }
                return true;
        }
    }
}
