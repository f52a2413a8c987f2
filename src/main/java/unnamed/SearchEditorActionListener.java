package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final EditText editText;
    public final View view;
    public final TextView textView;
    public final int mode;
    public final ProfileBaseFragment owner;

    /**
     * Mode 0 expects a UserProfileAddFragment, and any other mode a UserProfileEditFragment. A
     * mismatch throws ClassCastException.
     */
    public SearchEditorActionListener(ProfileBaseFragment profileBaseFragment, EditText editText, View editFragmentView, TextView textView, int i4) {

        this.mode = i4;
        this.editText = editText;
        this.view = editFragmentView;
        this.textView = textView;
        this.owner = profileBaseFragment;
    }

    @Override
    public final boolean onEditorAction(TextView editTextView, int actionId, KeyEvent keyEvent) {
        int i4 = mode;
        boolean z7 = true;
        ProfileBaseFragment profileBaseFragment = owner;
        View editFragmentView = this.view;

        switch (i4) {
            case 0:
                UserProfileAddFragment userProfileAddFragment = (UserProfileAddFragment) profileBaseFragment;
                // Only action id 4 (IME_ACTION_SEND) is handled. Other actions return false, so
                // the event is not consumed.
                if (actionId != 4) {
                    z7 = false;
                } else {
                    EditText editText = this.editText;
                    String nameInputText = editText.getText().toString();

                    if (!nameInputText.isEmpty()) {
                        // Scans by code point. The first non-whitespace code point accepts the
                        // name, so an empty or all-whitespace name falls through to the toast.
                        for (int i5 = 0; i5 < nameInputText.length(); i5 += Character.charCount(nameInputText.codePointAt(i5))) {
                            if (!Character.isWhitespace(nameInputText.codePointAt(i5))) {
                                ((InputMethodManager) editFragmentView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(editFragmentView.getApplicationWindowToken(), 0);
                                // The name is stored exactly as typed, including any leading or
                                // trailing whitespace.
                                userProfileAddFragment.nickname = nameInputText;
                                this.textView.setText(nameInputText);
                                editText.setText("");
                                editFragmentView.requestFocus();
                                return z7;
                            }

                        }
                    }

                    ToastHelper.makeText(1, userProfileAddFragment.getContext(), "請輸入暱稱").show();
                    // A rejected name still returns true, so the event stays consumed and focus
                    // returns to the input.
                    editText.requestFocus();

                }
                break;

            default:
                UserProfileEditFragment userProfileEditFragment = (UserProfileEditFragment) profileBaseFragment;
                if (actionId != 4) {
                    z7 = false;
                } else {
                    EditText editText3 = this.editText;
                    String nameInputText2 = editText3.getText().toString();
                    if (!nameInputText2.isEmpty()) {
                        for (int i2 = 0; i2 < nameInputText2.length(); i2 += Character.charCount(nameInputText2.codePointAt(i2))) {
                            if (!Character.isWhitespace(nameInputText2.codePointAt(i2))) {
                                ((InputMethodManager) editFragmentView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(editFragmentView.getApplicationWindowToken(), 0);
                                // On the edit path the name is only sent to the server here. The
                                // text views and input are handed to the callback rather than
                                // updated directly.
                                HamiApi.updateUserProfile(userProfileEditFragment.getContext(), userProfileEditFragment.profile.getUserProfileId(), nameInputText2, "", null, null, "", "", "", new NameUpdateCallback(this, nameInputText2, this.textView, editText3, editFragmentView, 11));
                                return z7;
                            }

                        }
                    }

                    ToastHelper.makeText(0, userProfileEditFragment.getContext(), "請輸入暱稱").show();
                    editText3.requestFocus();

                }
                break;
        }

        return z7;
    }

}
