/*
 * Handles remote-key presses on MemberActivity views, with mode picking the behaviour. Mode 0 acts
 * once per key press and passes on everything except Back. Any other mode drives the redeem
 * screen. There Back, Down and Left move focus between redeemCodeEdit, the coupon list and the
 * view whose id is activity.currentTab. Enter opens the keyboard on the field or redeems its text
 * from another view, and releasing Guide opens the default channel.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;

public final class MemberKeyListener implements View.OnKeyListener {
    public final MemberActivity activity;
    public final int mode; // Which of the branches to take in onKey()

    public MemberKeyListener(MemberActivity instance, int mode) {
        this.mode = mode;
        activity = instance;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0:
                // Any exception in this branch is swallowed, and the key is reported as not
                // handled.
                try {
                    int repeatCount = event.getRepeatCount();
                    int eventAction = event.getAction();

                    // Acts only on the first ACTION_DOWN, so auto-repeats of a held key are
                    // ignored.
                    if ((repeatCount == 0) && (eventAction == KeyEvent.ACTION_DOWN)) {

                        // Back finishes the activity and consumes the event. Enter (on the sign-out
                        // row) asks to sign out; it is passed on, because this branch returns false.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            activity.finish();
                            return true;
                        }

                        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                            activity.showLogoutDialog(activity);
                        }
                    }
                } catch (Exception e) {
                }
                return false;
            default:
                // Every path in this mode without its own return reaches the final return true, so
                // it consumes all key-up events and any action other than down or up.
                int action = event.getAction();
                if (action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back moves focus to the current tab's view if it is found, and the key
                        // is consumed.
                        View buttonView = activity.findViewById(activity.currentTab);
                        if (buttonView != null) {
                            buttonView.requestFocus();
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                        // On the field itself, Enter only raises the soft keyboard; from any other
                        // view it redeems the field's text.
                        if (view.equals(activity.redeemCodeEdit)) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(activity.redeemCodeEdit, InputMethodManager.SHOW_IMPLICIT);

                        } else {
                            String content = activity.redeemCodeEdit.getText().toString();
                            // Text that is empty or only whitespace is not sent; " AB12 " is sent
                            // as "AB12".
                            if (content.trim().length() > 0) {
                                HamiApi.redeemCoupon(activity, content.trim());
                            }
                        }
                        // Enter is reported as not handled, so the view's own handling of the key
                        // still runs.
                        return false;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // Down goes to the selected coupon row when the coupon list has items,
                        // otherwise to the current tab; a view that is not found is skipped.
                        if (activity.couponAdapter.itemCount() > 0) {
                            View buttonView = activity.findViewById(activity.couponAdapter.selectedViewId);
                            if (buttonView != null) {
                                buttonView.requestFocus();
                            }
                        } else {
                            View buttonView = activity.findViewById(activity.currentTab);
                            if (buttonView != null) {
                                buttonView.requestFocus();
                            }
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // Left from another view jumps to the field and is consumed. On the field
                        // it only sets the next-left target to the current tab and returns false,
                        // so the normal focus search moves there.
                        if (!view.equals(activity.redeemCodeEdit)) {
                            activity.redeemCodeEdit.requestFocus();
                        } else {
                            view.setNextFocusLeftId(activity.currentTab);
                            return false;
                        }
                    } else {
                        // Other keys pressed down are not consumed.
                        return false;
                    }
                } else if (action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_GUIDE) {
                        // Only the Guide key's release opens the default channel, yet every
                        // release is consumed.
                        ChannelNavigator.openDefaultChannel(activity);
                    }
                }
        }
        return true;
    }
}
