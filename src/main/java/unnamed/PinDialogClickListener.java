package unnamed;

import android.view.View;

/**
 * The "forgot the PIN" button of a PasswordDialog: closes it and opens the reset notice for the
 * dialog's profile (password holds the profile id). Position 1 (profile PIN dialog, type 3) is
 * about the profile PIN, every other position about the parental PIN.
 */
public final class PinDialogClickListener implements View.OnClickListener {
    public final int position;
    public final PasswordDialog dialog;

    public PinDialogClickListener(PasswordDialog dialog, int position) {
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        PinResetDialog reset = new PinResetDialog(dialog.getContext());
        reset.password = dialog.password;
        reset.action = position == 1 ? "resetUserProfilePin" : "resetParentalPin";
        reset.show();
    }
}
