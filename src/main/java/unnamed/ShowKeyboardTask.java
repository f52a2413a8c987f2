/*
 * Switches the MemberOrderAdapter's reason field to plain text input and toggles the soft
 * keyboard. The owner must be a FocusKeyListener whose owner is a MemberOrderAdapter. The mode
 * value changes nothing, since all four branches run the same two steps.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardTask implements Runnable {
    public final int mode;
    public final FocusKeyListener owner;
    public ShowKeyboardTask(FocusKeyListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Throws ClassCastException if owner.owner is not a MemberOrderAdapter.
            case 0: {
                ((MemberOrderAdapter) owner.owner).reasonEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                InputMethodManager imm = (InputMethodManager) ((MemberOrderAdapter) owner.owner).activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard if it is hidden and hides it if it is
                // showing, so running this task twice in a row leaves the keyboard where it
                // started.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            }
            case 1: {
                ((MemberOrderAdapter) owner.owner).reasonEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                InputMethodManager imm = (InputMethodManager) ((MemberOrderAdapter) owner.owner).activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            }

            case 2: {
                ((MemberOrderAdapter) owner.owner).reasonEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                InputMethodManager imm = (InputMethodManager) ((MemberOrderAdapter) owner.owner).activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            }
            default: {
                ((MemberOrderAdapter) owner.owner).reasonEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                InputMethodManager imm = (InputMethodManager) ((MemberOrderAdapter) owner.owner).activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
