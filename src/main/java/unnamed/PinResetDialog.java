package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import hami.androidtv.R;

/**
 * "Forgot the PIN" notice of the PIN dialogs (PasswordDialog's forget button, or ten refused
 * entries): the PIN is reset on the web site, so the dialog only says where. action is
 * "resetParentalPin" or "resetUserProfilePin"; password is the profile id the PIN belongs to.
 */
public final class PinResetDialog extends Dialog {
    public String password;
    public String action = "resetParentalPin";

    public PinResetDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pin_reset);
        ((TextView) findViewById(R.id.pinReset_message)).setText("resetUserProfilePin".equals(action)
                ? R.string.pin_reset_profile : R.string.pin_reset_parental);
        findViewById(R.id.pinReset_button).setOnClickListener(v -> dismiss());
        findViewById(R.id.pinReset_button).requestFocus();
    }
}
