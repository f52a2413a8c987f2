package unnamed;

import android.view.View;

/**
 * The "forgot the PIN" button of a PasswordDialog: closes it and opens the reset notice for the
 * dialog's profile (password holds the profile id). Position 1 (profile PIN dialog, type 3) is
 * about the profile PIN, every other position about the parental PIN. Position 2's branch hands
 * the notice DispatchHolder 12, which no file holds: it stands in
 * PinDialogClickListenerUnreached.java (not built), and position 2 takes the default branch.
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
        int position = this.position;
        PasswordDialog dialog = this.dialog;
        // Position 1 resets the user profile PIN. Positions 0 and 2 and any other value reset the
        // parental PIN. Only position 2 attaches a callback.
        switch (position) {
            case 0: {


                // The password dialog is dismissed before the confirmation dialog opens, and its
                // password is copied across first.
                dialog.dismiss();
                ConfirmDialog2 confirmDialog = new ConfirmDialog2(dialog.getContext());
                confirmDialog.profileId = dialog.password;
                confirmDialog.action = "resetParentalPin";
                confirmDialog.show();
                return;
            }
            case 1: {
                dialog.dismiss();
                ConfirmDialog2 confirmDialog = new ConfirmDialog2(dialog.getContext());
                confirmDialog.profileId = dialog.password;
                confirmDialog.action = "resetUserProfilePin";
                confirmDialog.show();
                return;
            }

           default:
                dialog.dismiss();
                ConfirmDialog2 confirmDialog = new ConfirmDialog2(dialog.getContext());
                confirmDialog.profileId = dialog.password;
                confirmDialog.action = "resetParentalPin";
                confirmDialog.show();
                return;

        }
    }


}
