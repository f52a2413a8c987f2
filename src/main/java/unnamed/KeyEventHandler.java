/*
 * Handles remote-control key presses for four kinds of TV screen element, picked by the mode given
 * at construction: the left menu (0), a paged card grid inside a dialog (1), a QR-code popup (2)
 * and, for any other mode, a two-button warning popup. Each branch casts target to its own type,
 * so mode and target must be passed together consistently. The return value tells Android whether
 * the event was consumed. The menu and grid branches swallow exceptions and report the event as
 * not handled.
 */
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
                    // The sign-in and change-account views are compared with the key's view to
                    // pick the confirm action.
                    LinearLayout signInView = (LinearLayout) leftMenuController.signInView;
                    LinearLayout changeAccountView = (LinearLayout) leftMenuController.changeAccountView;
                    // On key down, UP moves focus to the last child view of the menu list and
                    // RIGHT leaves the menu. DOWN is consumed with no action, and other keys are
                    // passed on.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                            if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                                if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                                    return false;
                                }
                                BaseActivity baseActivity = LeftMenuController.getActivity();
                                if (baseActivity != null) {
                                    // The target view's id comes from the intent extra exitId2,
                                    // defaulting to 2000 when absent; a missing activity or view
                                    // just skips the focus move.
                                    View exitTarget = baseActivity.findViewById(baseActivity.getIntent().getIntExtra("exitId2", 2000));
                                    if (exitTarget != null) {
                                        exitTarget.requestFocus();
                                    }
                                }
                                // Called whether or not focus could be moved.
                                LeftMenuController.updateLoginState(3);
                            }
                        } else {
                            RecyclerView recyclerView = (RecyclerView) leftMenuController.menuRecycler;
                            View lastRow = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                            if (lastRow != null) {
                                lastRow.requestFocus();
                            }
                        }
                        return true;
                    }
                    // Only key-up events reach the BACK and confirm handling below; any other
                    // action is left unhandled.
                    if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                        return false;
                    }
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                            return false;
                        }
                        // Ignore repeated confirm presses within one second
                        if (LeftMenuController.lastUpdateTime == 0) {
                            LeftMenuController.lastUpdateTime = System.currentTimeMillis();
                        } else {
                            // lastUpdateTime is static, so the one-second window is shared by
                            // every handler instance; abs covers a difference in either direction.
                            // Example: presses at 5000 and 5600 ms mean the second returns true
                            // without opening anything.
                            if (Math.abs(LeftMenuController.lastUpdateTime - System.currentTimeMillis()) < 1000) {
                                return true;
                            }
                            LeftMenuController.lastUpdateTime = System.currentTimeMillis();
                        }
                        if (view.equals(signInView)) {
                            BaseActivity signInActivity = LeftMenuController.getActivity();
                            if (signInActivity != null) {
                                new LoginDialog(signInActivity).show();
                            }
                        } else if (view.equals(changeAccountView)) {
                            BaseActivity accountActivity = LeftMenuController.getActivity();
                            if (accountActivity != null) {
                                // Saves the login info read from LoginPrefs through LoginInfoStore
                                // before the dialog opens.
                                LoginInfoStore.saveLoginInfo(accountActivity, LoginPrefs.getLoginInfo(accountActivity));
                                new LoginDialog(accountActivity).show();
                            }
                        }
                    } else {
                        // BACK opens an exit confirmation popup whose continue button is wired to
                        // a DialogResultHandler for this activity.
                        LifecycleActivity exitActivity = LeftMenuController.getActivity();
                        if (exitActivity != null) {
                            WarnPopupController warnPopupController = new WarnPopupController(exitActivity, false);
                            warnPopupController.setTexts("", "是否要離開 Hami Video？", "離開", "再逛逛");
                            warnPopupController.showPopup(AppUtils.getRootViewFor(exitActivity), 100, 7);
                            warnPopupController.setContinueListener(new DialogResultHandler(warnPopupController, exitActivity));
                        }
                    }
                    return true;
                } catch (Exception e) {
                    // Any failure in the menu handling leaves the event to other listeners.
                    HamiVideoPlayer logger = HamiApi.player;
                    return false;
                }
            case 1:
                TypeCardWrapper typeCardWrapper = (TypeCardWrapper) this.target;
                ArrayList arrayList = typeCardWrapper.items;
                Type26Dialog type26Dialog = (Type26Dialog) typeCardWrapper.dialog;
                try {
                    // Only ACTION_DOWN (0) is handled. The key codes are Android constants: 20
                    // DPAD_DOWN, 19 DPAD_UP, 66 ENTER, 23 DPAD_CENTER and 4 BACK.
                    if (keyEvent.getAction() == 0) {
                        int position = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
                        if (keyCode == 20) {
                            // Prefetches the next page once the focused item is within 10 of the
                            // loaded end, requesting the current size plus one page size.
                            if (type26Dialog.hasMore && !type26Dialog.loading && typeCardWrapper.size() <= position + 10) {
                                type26Dialog.loadPage(typeCardWrapper.size() + typeCardWrapper.pageSize);
                            }
                            // Items sit in rows of five, so DOWN moves five items. Past the end it
                            // goes to the last item only if another row has started; otherwise it
                            // stays. Example with 12 items: from 8, row start 10 < 12 gives 11.
                            // From 11, row start 15 >= 12 keeps 11 and no scroll happens.
                            int nextPosition = position + 5;
                            if (nextPosition >= typeCardWrapper.size()) {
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
                            // Action type 2 starts a purchase: it disables the grid, shows
                            // progress and posts a UiActionTask one second later. Type 4 opens a
                            // nested dialog for the item's link. Other types do nothing but still
                            // consume the key.
                            if (actionType.equals("2")) {
                                typeCardWrapper.enabled = false;
                                type26Dialog.findViewById(R.id.type26_progressBar).setVisibility(View.VISIBLE);
                                HamiActivity hamiActivity = HamiActivity.instance;
                                String productId = ((ProductInfo2) arrayList.get(position)).getProductId();
                                HamiApi.startPurchaseDialog(hamiActivity, null, productId, "", "", "", HamiActivity.instance.pageState);
                                view.postDelayed(new UiActionTask(typeCardWrapper, 2), 1000L);
                            } else if (actionType.equals("4")) {
                                new Type26Dialog(type26Dialog.getContext(), ((ProductInfo2) arrayList.get(position)).getTitle(), ((ProductInfo2) arrayList.get(position)).getLink(), 0).show();
                            }
                        } else {
                            if (keyCode != 4) {
                                return false;
                            }
                            // BACK first returns to the first item and only dismisses the dialog
                            // when already there.
                            if (position != 0) {
                                typeCardWrapper.scrollTo(0);
                            } else {
                                type26Dialog.dismiss();
                            }
                        }
                        handled = true;
                    }
                } catch (Exception e) {
                    HamiVideoPlayer logger = HamiApi.player;
                }
                return handled;
            case 2:
                QrCodePopup qrCodePopup = (QrCodePopup) this.target;
                // Key repeats are swallowed, so holding confirm cannot dismiss repeatedly; only a
                // key-up of CENTER or ENTER closes the popup.
                if (keyEvent.getRepeatCount() > 0) {
                    return true;
                }
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    qrCodePopup.popupWindow.dismiss();
                    return true;
                }
                return false;
            default:
                // Every event is consumed here. Only a non-repeated key-up acts, with LEFT and
                // RIGHT moving focus between the close and continue buttons.
                WarnPopupController warnPopup = (WarnPopupController) this.target;
                if (keyEvent.getRepeatCount() <= 0 && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            warnPopup.closeButton.requestFocus();
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            warnPopup.continueButton.requestFocus();
                        }
                    } else {
                        // Actions run only when confirm lands on the continue button, but either
                        // button dismisses the popup afterwards; popupType chooses the action.
                        boolean onContinue = view.equals(warnPopup.continueButton);
                        int popupType = warnPopup.popupType;
                        if (popupType != 1000) {
                            if (popupType != 2000) {
                                if (popupType != 3000) {
                                    if (popupType != 4000) {
                                        // Types 5000, 6000 and 7000 send the user to the app
                                        // store; any other unlisted type only dismisses.
                                        if (popupType == 5000 || popupType == 6000 || popupType == 7000) {
                                            if (onContinue) {
                                                AppUtils.openAppStore(warnPopup.activity);
                                            }
                                        }
                                    } else if (onContinue) {
                                        new LoginDialog(warnPopup.activity).show();
                                    }
                                } else if (onContinue) {
                                    // Type 3000 resets hide_restricted, logs out first and then
                                    // tracks, and finishes the activity.
                                    StateHolder.put(warnPopup.activity, "hide_restricted", Boolean.FALSE);
                                    HamiApi.logoutMember(warnPopup.activity, null);
                                    BaseActivity logoutActivity = warnPopup.activity;
                                    FirebaseAnalytics.getInstance(logoutActivity);
                                    HamiApi.postDelayedTracking(logoutActivity, "HamiVideo登入登出事件", "_", "手動登出", "_");
                                    warnPopup.activity.finish();
                                }
                            } else if (onContinue) {
                                // Type 2000 clears the restricted-password settings, posts the
                                // tracking event and logs out before finishing the activity.
                                StateHolder.put(warnPopup.activity, "restricted_password", Boolean.FALSE);
                                StateHolder.put(warnPopup.activity, "restricted_password_s", "");
                                StateHolder.put(warnPopup.activity, "first_show_18_warning", Boolean.FALSE);
                                BaseActivity logoutActivity = warnPopup.activity;
                                FirebaseAnalytics.getInstance(logoutActivity);
                                HamiApi.postDelayedTracking(logoutActivity, "HamiVideo登入登出事件", "_", "手動登出", "_");
                                HamiApi.logoutMember(warnPopup.activity, null);
                                warnPopup.activity.finish();
                            }
                        } else if (onContinue) {
                            // Type 1000 clears the dismiss listener before the final dismiss so it
                            // does not fire. On a VOD player it schedules an IndexedRunnable after
                            // 200 ms plus an autoplay preview.
                            warnPopup.popup.setOnDismissListener(null);
                            BaseActivity popupActivity = warnPopup.activity;
                            if (popupActivity instanceof PlayerActivityVod) {
                                PlayerActivityVod playerActivityVod = (PlayerActivityVod) popupActivity;
                                playerActivityVod.uiHandler.postDelayed(new IndexedRunnable(playerActivityVod), 200L);
                                playerActivityVod.scheduleAutoPlayPreview();
                            }
                        }
                        warnPopup.popup.dismiss();
                    }
                }
                return true;
        }
    }
}
