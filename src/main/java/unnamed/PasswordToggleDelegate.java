/*
 * Sets up a TextInputLayout's end icon as a password toggle. setUp installs the eye drawable,
 * content description and click listener, then adds the edit-text listener to the layout's l0 list
 * and the state listener to p0. hasPasswordTransformation tells whether the field currently masks
 * its text.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordToggleDelegate extends EndIconDelegate3 {
    /**
     * The three listeners are built once per delegate with this instance and a fixed index, and
     * setUp registers these same instances.
     */
    public final DropdownTextWatcher layoutListener = new DropdownTextWatcher(this, 1);
    public final EndIconDelegate2 editTextListener = new EndIconDelegate2(this, 2);
    public final IndexedDescriptor stateListener = new IndexedDescriptor(this, 2);

    public PasswordToggleDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public final void setUp() {
        textInputLayout.setEndIconDrawable(ResourcesHelper.getDrawable(context, R.drawable.design_password_eye));
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(new ViewClickListener(this, 7));
        EndIconDelegate2 editTextListener2 = this.editTextListener;
        textInputLayout.l0.add(editTextListener2);
        if (textInputLayout.l != null) {
            editTextListener2.configure(textInputLayout);
        }
        textInputLayout.p0.add(this.stateListener);
        // Hide the text of password input types from the start
        TextView editText = textInputLayout.getEditText();
        // Fields of any other input type keep their current transformation.
        if (editText != null && (editText.getInputType() == 16 || editText.getInputType() == 128 || editText.getInputType() == 144 || editText.getInputType() == 224)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    public final boolean hasPasswordTransformation() {
        TextView editText = textInputLayout.getEditText();
        // A missing edit text counts as not masked.
        return editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
