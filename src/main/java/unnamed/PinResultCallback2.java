/*
 * Reports a PIN check back to its PinEntryState: on success it closes owner.dialog and passes the
 * typed PIN to the dialog's listener; on error it blanks the input and counts refusals in
 * owner.attempts. The counter lives on the owner rather than on this callback, so refusals from
 * callbacks made for the same owner add up. Apart from that, mode decides only the action string
 * of the reset notice.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.galvonex.hamivideoframework.exception.ResponseException;

/**
 * The server's answer to a PIN typed into a PasswordDialog (PinEntryState). mode 1 is the profile
 * PIN (dialog type 3), the others the parental PIN (types 1, 4, 5). A right PIN closes the dialog
 * and hands the PIN to the dialog's listener; a wrong one ("-105") clears
 * the field and shows the server's message; the tenth refusal closes the dialog and shows
 * the reset notice. onSuccess's mode 0 (the new-PIN dialog on CertChainVerifier 4) and onError's
 * mode 2 (the notice with CapabilitiesWrapper 8) hand on to branches that no file holds: they stand
 * in PinResultCallback2Unreached.java (not built), and those modes take the default branch.
 */
public final class PinResultCallback2 implements ResultCallback4 {
    /**
     * Set at construction; only onError reads it, to pick the reset action.
     */
    public final int mode;
    /**
     * The PIN under check, handed to the dialog's listener once the server accepts it.
     */
    public final String pin;
    /**
     * Cleared on every error, so the next PIN is typed into an empty field.
     */
    public final EditText input;
    /**
     * Holds the dialog and the attempts counter that every callback built for this owner shares.
     */
    public final PinEntryState owner;

    public PinResultCallback2(PinEntryState owner, String pin, EditText input, int mode) {
        this.mode = mode;
        this.pin = pin;
        this.input = input;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        PinEntryState owner = this.owner;
        switch (this.mode) {
            case 1:
                PasswordDialog dialog2 = owner.dialog;
                try {
                    // The dialog is dismissed before the listener runs, so if dismiss throws, the
                    // listener is never called; any exception from either is printed and swallowed
                    // and never reaches the caller.
                    dialog2.dismiss();
                    ActionListener listener = dialog2.listener;
                    if (listener != null) {
                        listener.onAction(this.pin);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Mode 2 and the default branch repeat mode 1 step for step, so success handling does
            // not depend on mode.
            case 2:
                PasswordDialog dialog3 = owner.dialog;
                try {
                    dialog3.dismiss();
                    ActionListener listener = dialog3.listener;
                    if (listener != null) {
                        listener.onAction(this.pin);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                PasswordDialog dialog4 = owner.dialog;
                try {
                    dialog4.dismiss();
                    ActionListener listener = dialog4.listener;
                    if (listener != null) {
                        listener.onAction(this.pin);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onError(Object error) {
        TextView textView = this.input;
        PinEntryState owner = this.owner;
        switch (this.mode) {
            case 0:
                PasswordDialog dialog = owner.dialog;
                // The field is cleared for any error, but only a ResponseException whose code
                // contains "-105" counts as a refusal; other errors leave attempts and the dialog
                // untouched.
                textView.setText("");
                if (error instanceof ResponseException) {
                    ResponseException responseException = (ResponseException) error;
                    if (responseException.code.contains("-105")) {
                        // attempts only grows here and the notice fires on equality, so it appears
                        // when a refusal lifts the count from 9 to 10.
                        owner.attempts++;
                        // The toast shows the exception's server message, not fixed text.
                        ToastHelper.makeText(0, dialog.getContext(), responseException.getMessage()).show();
                        if (owner.attempts == 10) {
                            dialog.dismiss();
                            // The notice receives the dialog's password value as profileId and an
                            // action naming which PIN to reset; mode 0 and the default branch both
                            // use "resetParentalPin".
                            final ConfirmDialog2 confirmDialog = new ConfirmDialog2(dialog.getContext());
                            confirmDialog.profileId = dialog.password;
                            confirmDialog.action = "resetParentalPin";
                            confirmDialog.show();
                        }
                    }
                }
                return;
            case 1:
                PasswordDialog dialog3 = owner.dialog;
                textView.setText("");
                if (error instanceof ResponseException) {
                    ResponseException responseException = (ResponseException) error;
                    if (responseException.code.contains("-105")) {
                        owner.attempts++;
                        ToastHelper.makeText(0, dialog3.getContext(), responseException.getMessage()).show();
                        if (owner.attempts == 10) {
                            dialog3.dismiss();
                            final ConfirmDialog2 confirmDialog = new ConfirmDialog2(dialog3.getContext());
                            confirmDialog.profileId = dialog3.password;
                            // Only mode 1 asks for the user-profile PIN reset.
                            confirmDialog.action = "resetUserProfilePin";
                            confirmDialog.show();
                        }
                    }
                }
                return;
            default:
                PasswordDialog dialog5 = owner.dialog;
                textView.setText("");
                if (error instanceof ResponseException) {
                    ResponseException responseException = (ResponseException) error;
                    if (responseException.code.contains("-105")) {
                        owner.attempts++;
                        ToastHelper.makeText(0, dialog5.getContext(), responseException.getMessage()).show();
                        if (owner.attempts == 10) {
                            dialog5.dismiss();
                            ConfirmDialog2 confirmDialog = new ConfirmDialog2(dialog5.getContext());
                            confirmDialog.profileId = dialog5.password;
                            confirmDialog.action = "resetParentalPin";
                            confirmDialog.show();
                        }
                    }
                }
                return;
        }
    }
}
