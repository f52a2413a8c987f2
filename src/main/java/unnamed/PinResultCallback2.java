package unnamed;

import android.widget.EditText;

import com.galvonex.hamivideoframework.exception.ResponseException;

/**
 * The server's answer to a PIN typed into a PasswordDialog (PinEntryState). mode 1 is the profile
 * PIN (dialog type 3), the others the parental PIN (types 1, 4, 5). A right PIN closes the dialog
 * and hands the PIN to the dialog's listener; a wrong one ("-105") clears
 * the field and shows the server's message; the tenth refusal closes the dialog and shows
 * the reset notice.
 */
public final class PinResultCallback2 implements ResultCallback4 {
    public final int mode;
    public final String pin;
    public final EditText input;
    public final PinEntryState owner;

    public PinResultCallback2(PinEntryState owner, String pin, EditText input, int mode) {
        this.mode = mode;
        this.pin = pin;
        this.input = input;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object answer) {
        PasswordDialog dialog = owner.dialog;
        try {
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.onAction(pin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Object error) {
        PasswordDialog dialog = owner.dialog;
        input.setText("");
        if (!(error instanceof ResponseException)) {
            return;
        }
        ResponseException e = (ResponseException) error;
        String code = e.code == null ? "" : e.code;
        if (!code.contains("-105")) {
            return;
        }
        owner.attempts++;
        ToastHelper.makeText(0, dialog.getContext(), e.getMessage()).show();
        if (owner.attempts == 10) {
            dialog.dismiss();
            PinResetDialog reset = new PinResetDialog(dialog.getContext());
            reset.password = dialog.password;
            reset.action = mode == 1 ? "resetUserProfilePin" : "resetParentalPin";
            reset.show();
        }
    }
}
