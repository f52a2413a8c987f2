package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.galvonex.hamivideo.HamiApi;

/**
 * Watches the four-digit field of a PasswordDialog. Once four digits are in, the PIN is checked
 * with the server for the dialog types that verify one (1 and 4 and 5 the parental PIN, 3 the
 * profile PIN), and PinResultCallback2 reports the outcome; types 0 and 2 only collect a new PIN
 * and hand it to the dialog's listener. The dialog's password field holds the profile id the PIN is
 * checked for. attempts counts the refused entries.
 */
public final class PinEntryState implements TextWatcher {
    public final PasswordDialog dialog;
    public final EditText input;
    public int attempts;

    public PinEntryState(PasswordDialog dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String pin = editable.toString();
        if (pin.length() < 4) {
            return;
        }
        switch (dialog.dialogType) {
            case 1:
                HamiApi.verifyParentalPin(dialog.getContext(), dialog.password, pin, new PinResultCallback2(this, pin, input, 0));
                return;
            case 3:
                HamiApi.verifyUserProfilePin(dialog.getContext(), dialog.password, pin, new PinResultCallback2(this, pin, input, 1));
                return;
            case 4:
                HamiApi.verifyParentalPin(dialog.getContext(), dialog.password, pin, new PinResultCallback2(this, pin, input, 2));
                return;
            case 5:
                HamiApi.verifyParentalPin(dialog.getContext(), dialog.password, pin, new PinResultCallback2(this, pin, input, 3));
                return;
            default:
                dialog.dismiss();
                if (dialog.listener != null) {
                    dialog.listener.onAction(pin);
                }
        }
    }
}
