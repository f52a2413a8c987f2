package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Result of renaming the edited profile, from the name field's send action (kind 11, owner the
 * SearchEditorActionListener) or its up, down or back key (kind 12, owner the fragment): the new
 * name is shown and the field emptied, and focus goes back to the name row.
 */
public final class NameUpdateCallback implements ResultCallback4 {
    public final Object owner;
    public final String name;
    public final TextView textView;
    public final EditText editText;
    public final View frameLayout;
    public final int kind;

    public NameUpdateCallback(Object owner, String name, TextView textView, EditText editText, View frameLayout, int kind) {
        this.owner = owner;
        this.name = name;
        this.textView = textView;
        this.editText = editText;
        this.frameLayout = frameLayout;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        UserProfileEditFragment fragment = kind == 11
                ? (UserProfileEditFragment) ((SearchEditorActionListener) owner).owner
                : (UserProfileEditFragment) owner;
        try {
            fragment.profileName = name;
            textView.setText(name);
            editText.setText("");
            frameLayout.requestFocus();
            ToastHelper.makeText(Toast.LENGTH_SHORT, fragment.getContext(), "設定完成").show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A refused request changes nothing here (the observer logs it). */
    @Override
    public final void onError(Object error) {
    }
}
