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
    public final int mode;
    public final String message;
    public final EditText input;
    public final PinEntryState owner;

    public PinResultCallback2(PinEntryState owner, String message, EditText input, int mode) {
        this.mode = mode;
        this.message = message;
        this.input = input;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object message) {
        int i = this.mode;
        String str = this.message;
        PinEntryState owner = this.owner;
        switch (i) {
            case 1:
                PasswordDialog dialog2 = owner.dialog;
                try {
                    dialog2.dismiss();
                    ActionListener actionListener = dialog2.listener;
                    if (actionListener != null) {
                        str = this.message;
                        actionListener.onAction(str);
                        return;
                    }
                    return;
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                    return;
                }
            case 2:
                PasswordDialog dialog3 = owner.dialog;
                try {
                    dialog3.dismiss();
                    ActionListener actionListener2 = dialog3.listener;
                    if (actionListener2 != null) {
                        str = this.message;
                        actionListener2.onAction(str);
                        return;
                    }
                    return;
                } catch (Exception exception3) {
                    exception3.printStackTrace();
                    return;
                }
            default:
                PasswordDialog dialog4 = owner.dialog;
                try {
                    dialog4.dismiss();
                    ActionListener actionListener3 = dialog4.listener;
                    if (actionListener3 != null) {
                        str = this.message;
                        actionListener3.onAction(str);
                        return;
                    }
                    return;
                } catch (Exception exception4) {
                    exception4.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onError(Object message) {
        int i = this.mode;
        TextView textView = this.input;
        PinEntryState owner = this.owner;
        switch (i) {
            case 0:
                PasswordDialog dialog = owner.dialog;
                textView.setText("");
                if (message instanceof ResponseException) {
                    ResponseException responseException2 = (ResponseException) message;
                    if (responseException2.code.contains("-105")) {
                        owner.attempts++;
                        ToastHelper.makeText(0, dialog.getContext(), responseException2.getMessage()).show();
                        if (owner.attempts == 10) {
                            dialog.dismiss();
                            final ConfirmDialog2 confirmDialog = new ConfirmDialog2(dialog.getContext());
                            confirmDialog.password = dialog.password;
                            confirmDialog.action = "resetParentalPin";
                            confirmDialog.show();
                        }
                    }
                }
                return;
            case 1:
                PasswordDialog dialog3 = owner.dialog;
                textView.setText("");
                if (message instanceof ResponseException) {
                    ResponseException responseException3 = (ResponseException) message;
                    if (responseException3.code.contains("-105")) {
                        owner.attempts++;
                        ToastHelper.makeText(0, dialog3.getContext(), responseException3.getMessage()).show();
                        if (owner.attempts == 10) {
                            dialog3.dismiss();
                            final ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(dialog3.getContext());
                            confirmDialog2.password = dialog3.password;
                            confirmDialog2.action = "resetUserProfilePin";
                            confirmDialog2.show();
                        }
                    }
                }
                return;
            default:
                PasswordDialog dialog5 = owner.dialog;
                textView.setText("");
                if (message instanceof ResponseException) {
                    ResponseException responseException5 = (ResponseException) message;
                    if (responseException5.code.contains("-105")) {
                        owner.attempts++;
                        ToastHelper.makeText(0, dialog5.getContext(), responseException5.getMessage()).show();
                        if (owner.attempts == 10) {
                            dialog5.dismiss();
                            ConfirmDialog2 confirmDialog4 = new ConfirmDialog2(dialog5.getContext());
                            confirmDialog4.password = dialog5.password;
                            confirmDialog4.action = "resetParentalPin";
                            confirmDialog4.show();
                        }
                    }
                }
                return;
        }
    }
}
