/*
 * Success and error callback for the profile edit screen, with two modes fixed by the constructor.
 * Kind 0, built with a PIN, saves the PIN and a default rating and resets the rating controls.
 * Kind 1, built with a dialog, turns child mode on and reshapes the views around it. The two
 * constructors take the same views in different orders, and target holds either the PIN string or
 * the Dialog, so the casts in onSuccess and onError depend on kind.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import hami.androidtv.R;

public final class SettingsCompletionCallback implements ResultCallback4 {
    public final int kind;
    /**
     * A String PIN for kind 0 and a Dialog for kind 1.
     */
    public final Object target;
    public final ImageView switchIcon;
    public final View container;
    public final View panel;
    /**
     * These are Buttons when built with a PIN; the dialog constructor accepts any View, which kind
     * 1 only hides.
     */
    public final View optionA;
    public final View optionB;
    public final View optionC;
    public final View rate6Icon;
    public final View rate12Icon;
    public final UserProfileEditFragment owner;

    private void doNothing(Object obj) {}

    public SettingsCompletionCallback(UserProfileEditFragment owner, Dialog dialog, ImageView switchIcon, View container, View panel, View optionA, View optionB, View optionC, View rate6Icon, View rate12Icon) {
        this.kind = 1;
        this.target = dialog;
        this.switchIcon = switchIcon;
        this.container = container;
        this.panel = panel;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.rate6Icon = rate6Icon;
        this.rate12Icon = rate12Icon;
        this.owner = owner;
    }

    public SettingsCompletionCallback(UserProfileEditFragment owner, String pin, Button optionA, Button optionB, Button optionC, ImageView switchIcon, ImageView rate6Icon, ImageView rate12Icon, View container, View panel) {
        this.kind = 0;
        this.target = pin;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.switchIcon = switchIcon;
        this.rate6Icon = rate6Icon;
        this.rate12Icon = rate12Icon;
        this.container = container;
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                try {
                    Object pin = this.target;
                    UserProfileEditFragment settingsFragment = this.owner;
                    // Stores the PIN and sets currentRating to 4 and parentalRating to "6" before
                    // any view is touched.
                    settingsFragment.parentalPin = (String) pin;
                    settingsFragment.currentRating = 4;
                    settingsFragment.parentalRating = "6";
                    ((Button) this.optionA).setBackgroundResource(R.drawable.radio_btn_default);
                    ((Button) this.optionB).setBackgroundResource(R.drawable.radio_btn_default);
                    ((Button) this.optionC).setBackgroundResource(R.drawable.radio_btn_default);
                    this.switchIcon.setBackgroundResource(R.drawable.ratefree_default);
                    ((ImageView) this.rate6Icon).setBackgroundResource(R.drawable.rate6_default);
                    ((ImageView) this.rate12Icon).setBackgroundResource(R.drawable.rate12_default);
                    this.container.setBackgroundColor(Color.parseColor("#6b6b6b"));
                    this.panel.setBackgroundColor(Color.parseColor("#6b6b6b"));

                    View view = this.owner.getView();
                    // getView() returning null throws here and is caught below.
                    view.findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(View.VISIBLE);
                    ToastHelper.makeText(Toast.LENGTH_SHORT, this.owner.getContext(), "設定完成").show();

                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            default:
                try {
                    UserProfileEditFragment settingsFragment2 = this.owner;
                    // childMode is set before the dialog is dismissed and the views change, so it
                    // holds even if a later step throws.
                    settingsFragment2.childMode = "1";
                    ((Dialog) this.target).dismiss();
                    ToastHelper.makeText(Toast.LENGTH_SHORT, settingsFragment2.getContext(), "設定完成").show();

                    this.switchIcon.setImageResource(R.drawable.ic_switch_on);
                    this.container.setBackgroundResource(R.drawable.userprofile_childmode_bg);
                    // Moving focus down from panel now goes to the delete frame layout.
                    this.panel.setNextFocusDownId(R.id.userprofileEdit_delete_frameLayout);
                    // Child mode hides options A to C and rate6Icon but shows rate12Icon.
                    this.optionA.setVisibility(View.GONE);
                    this.optionB.setVisibility(View.GONE);
                    this.optionC.setVisibility(View.GONE);
                    this.rate6Icon.setVisibility(View.GONE);
                    this.rate12Icon.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void onError(Object error) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores errors; kind 1 only dismisses its dialog and leaves the fields
                // and views unchanged.
                break;

            default:
                ((Dialog) this.target).dismiss();
                break;
        }
    }

}
