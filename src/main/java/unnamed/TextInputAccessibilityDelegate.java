/*
 * Builds the accessibility node for a TextInputLayout after the base delegate has filled it in. It
 * picks the spoken text from input, hint and placeholder, exposes the hint, reports a max length,
 * sets an error and labels the helper text view.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat2 {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        AccessibilityNodeInfo wrapped = info.nodeInfo;
        // The base delegate runs first so the values set below override what it wrote.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, wrapped);
        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence inputText = editText != null ? editText.getText() : null;
        CharSequence hintText = textInputLayout.getHint();
        CharSequence errorText = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDesc = textInputLayout.getCounterOverflowDescription();
        boolean isInputTextEmpty = TextUtils.isEmpty(inputText);
        boolean isHintTextEmpty = TextUtils.isEmpty(hintText);
        boolean isHintDisplayed = ((textInputLayout.M0));
        boolean isErrorTextEmpty = TextUtils.isEmpty(errorText);
        boolean shouldAddError = (!(isErrorTextEmpty && TextUtils.isEmpty(counterOverflowDesc)));
        String hintString = !isHintTextEmpty ? hintText.toString() : "";
        int sdkVer = Build.VERSION.SDK_INT;
        // Input text wins; otherwise the hint is used, with the placeholder appended when M0 is
        // false (hint "Name" and placeholder "required" give "Name, required"); otherwise only the
        // placeholder.
        if (!isInputTextEmpty) {
            info.setText(inputText);
        } else if (!TextUtils.isEmpty(hintString)) {
            info.setText(hintString);
            if (!isHintDisplayed && placeholderText != null) {
                info.setText(hintString + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintString)) {
            // Below API 26 there is no hint field, so the hint is folded into the text: input
            // "abc" and hint "Name" give "abc, Name".
            if (sdkVer >= 26) {
                info.setHintText(hintString);
            } else {
                if (!isInputTextEmpty) {
                    hintString = ((Object) inputText) + ", " + hintString;
                }
                info.setText(hintString);
            }
            if (sdkVer >= 26) {
                wrapped.setShowingHintText(isInputTextEmpty);
            } else {
                info.setBooleanProperty(4, isInputTextEmpty);
            }
        }
        // A max length is reported only when the input exactly fills the counter: max 10 with 10
        // characters gives 10, with 9 characters gives -1.
        int maxTextLength = (((inputText == null) || (inputText.length() != counterMaxLength))) ? -1 : counterMaxLength;
        wrapped.setMaxTextLength(maxTextLength);
        // The error text takes priority; the counter overflow description is used when there is no
        // error text.
        if (shouldAddError) {
            wrapped.setError(isErrorTextEmpty ? counterOverflowDesc : errorText);
        }
        if (editText != null) {
            editText.setLabelFor(R.id.textinput_helper_text);
        }
    }
}
