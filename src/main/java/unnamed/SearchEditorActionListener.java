/*
 * Handles the keyboard send action on a nickname field shared by two profile fragments. Mode 0
 * treats the owner as UserProfileAddFragment and stores the name on it; any other mode treats it
 * as UserProfileEditFragment and passes the name to HamiApi.updateUserProfile with a
 * NameUpdateCallback. In both modes, an empty or all-whitespace name brings up a toast and returns
 * focus to the field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final EditText editText;
    public final View view;
    public final TextView textView;
    /**
     * Decides which fragment type owner is cast to; an owner of the wrong type makes
     * onEditorAction throw ClassCastException.
     */
    public final int mode;
    public final ProfileBaseFragment owner;

    public SearchEditorActionListener(ProfileBaseFragment profileBaseFragment, EditText editText, View editFragmentView, TextView textView, int mode) {

        this.mode = mode;
        this.editText = editText;
        this.view = editFragmentView;
        this.textView = textView;
        this.owner = profileBaseFragment;
    }

    @Override
    public final boolean onEditorAction(TextView editTextView, int actionId, KeyEvent keyEvent) {
        // Stays true for the send action even when the name is rejected, so the editor event is
        // consumed either way.
        boolean handled = true;
        ProfileBaseFragment profileBaseFragment = owner;
        View editFragmentView = this.view;

        switch (this.mode) {
            case 0:
                UserProfileAddFragment userProfileAddFragment = (UserProfileAddFragment) profileBaseFragment;
                // Only IME_ACTION_SEND is handled. Other actions return false, so the event is not
                // consumed.
                if (actionId != EditorInfo.IME_ACTION_SEND) {
                    handled = false;
                } else {
                    EditText editText = this.editText;
                    String nameInputText = editText.getText().toString();

                    if (!nameInputText.isEmpty()) {
                        // Steps by code point, so a surrogate pair counts as one character. The
                        // first non-whitespace code point is enough to accept the text: "  a" is
                        // accepted and "   " is not.
                        for (int i = 0; i < nameInputText.length(); i += Character.charCount(nameInputText.codePointAt(i))) {
                            if (!Character.isWhitespace(nameInputText.codePointAt(i))) {
                                ((InputMethodManager) editFragmentView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(editFragmentView.getApplicationWindowToken(), 0);
                                // The keyboard is hidden first, and the accepted text is kept
                                // untrimmed, with its leading or trailing spaces.
                                userProfileAddFragment.nickname = nameInputText;
                                this.textView.setText(nameInputText);
                                // Once the name is shown in textView, the input is cleared and
                                // focus moves to the surrounding view.
                                editText.setText("");
                                editFragmentView.requestFocus();
                                return handled;
                            }

                        }
                    }

                    // Reached for empty or all-whitespace input.
                    ToastHelper.makeText(1, userProfileAddFragment.getContext(), "請輸入暱稱").show();
                    editText.requestFocus();

                }
                break;

            default:
                // Any mode other than 0 lands here.
                UserProfileEditFragment userProfileEditFragment = (UserProfileEditFragment) profileBaseFragment;
                if (actionId != EditorInfo.IME_ACTION_SEND) {
                    handled = false;
                } else {
                    EditText editText = this.editText;
                    String nameInputText = editText.getText().toString();
                    if (!nameInputText.isEmpty()) {
                        for (int i = 0; i < nameInputText.length(); i += Character.charCount(nameInputText.codePointAt(i))) {
                            if (!Character.isWhitespace(nameInputText.codePointAt(i))) {
                                ((InputMethodManager) editFragmentView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(editFragmentView.getApplicationWindowToken(), 0);
                                // The name is sent with the profile id and empty or null values
                                // for the other arguments. The edit field is not cleared here; it
                                // is handed to NameUpdateCallback together with textView and the
                                // view.
                                HamiApi.updateUserProfile(userProfileEditFragment.getContext(), userProfileEditFragment.profile.getUserProfileId(), nameInputText, "", null, null, "", "", "", new NameUpdateCallback(this, nameInputText, this.textView, editText, editFragmentView, 11));
                                return handled;
                            }

                        }
                    }

                    ToastHelper.makeText(0, userProfileEditFragment.getContext(), "請輸入暱稱").show();
                    editText.requestFocus();

                }
                break;
        }

        return handled;
    }

}
