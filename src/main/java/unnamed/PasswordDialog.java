/*
 * Full-screen translucent PIN dialog for user profiles. In onCreate, dialogType picks a layout and
 * its text field. For types 1, 3, 4 and 5 it also attaches a PinDialogClickListener to the button,
 * passing codes 0 to 3. For each of types 0 to 5, a PinEntryState watcher is attached to the
 * field. Callers set host and listener as public fields.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import hami.androidtv.R;

public final class PasswordDialog extends Dialog {
    public final int dialogType;
    public ActivityHolder host;
    public ActionListener listener;
    /**
     * The id of the profile whose PIN is checked (callers set it from the "userProfileId" pref or
     * the chosen profile); the typed PIN itself is not kept here. Starts empty rather than null.
     */
    public String password = "";

    public PasswordDialog(Context context, int dialogType) {
        // The platform translucent, title-less full-screen theme lets the chosen layout cover the
        // whole screen.
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.dialogType = dialogType;
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        // Dismisses the dialog first, then passes back to the host activity if one was set, so one
        // press leaves both.
        super.onBackPressed();
        ActivityHolder host = this.host;
        if (host != null) {
            host.activity.onBackPressed();
        }
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText editText = null;
        // dialogType must be 0 to 5; any other value leaves editText null, and requestFocus below
        // throws.
        if (this.dialogType == 0) {
            setContentView(R.layout.userprofile_pw_dialog);
            editText = (EditText) findViewById(R.id.pwdialog_editText);
        } else if(this.dialogType == 1) {
            setContentView(R.layout.userprofile_pw_dialog1);
            editText = (EditText) findViewById(R.id.pwdialog1_editText);
            ((Button) findViewById(R.id.pwdialog1_button1)).setOnClickListener(new PinDialogClickListener(this, 0));
        } else if(this.dialogType == 2) {
            setContentView(R.layout.userprofile_pw_dialog2);
            editText = (EditText) findViewById(R.id.pwdialog2_editText);
        } else if(this.dialogType == 3) {
            setContentView(R.layout.userprofile_pw_dialog3);
            editText = (EditText) findViewById(R.id.pwdialog3_editText);
            ((Button) findViewById(R.id.pwdialog3_button1)).setOnClickListener(new PinDialogClickListener(this, 1));
        } else if(this.dialogType == 4) {
            // Type 4 reuses type 1's layout and views but gives the button listener code 2 instead
            // of 0.
            setContentView(R.layout.userprofile_pw_dialog1);
            editText = (EditText) findViewById(R.id.pwdialog1_editText);
            ((Button) findViewById(R.id.pwdialog1_button1)).setOnClickListener(new PinDialogClickListener(this, 2));
        } else if(this.dialogType == 5) {
            setContentView(R.layout.userprofile_18pw_dialog);
            editText = (EditText) findViewById(R.id.pwdialog18_editText);
            ((Button) findViewById(R.id.pwdialog18_button1)).setOnClickListener(new PinDialogClickListener(this, 3));
        }
        // Focus goes to the PIN field so typing can start at once; PinEntryState then sees each
        // edit.
        editText.requestFocus();
        editText.addTextChangedListener(new PinEntryState(this, editText));
    }
}
