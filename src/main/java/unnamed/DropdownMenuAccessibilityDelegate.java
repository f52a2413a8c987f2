/*
 * Adjusts accessibility for an exposed dropdown menu built on a TextInputLayout. Node info is
 * relabelled and stripped of its hint text. Click events under touch exploration are forwarded to
 * the DropdownMenuDelegate so screen-reader users can open the dropdown.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class DropdownMenuAccessibilityDelegate extends TextInputAccessibilityDelegate {
    public final DropdownMenuDelegate dropdownHelper;

    public DropdownMenuAccessibilityDelegate(DropdownMenuDelegate helper, TextInputLayout layout) {
        super(layout);
        this.dropdownHelper = helper;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityDelegate info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // A field without a key listener accepts no typed input, so its node is reported with the
        // Spinner class name.
        if (this.dropdownHelper.textInputLayout.getEditText().getKeyListener() == null) {
            info.setClassName("android.widget.Spinner");
        }

        // Before API 26 the "showing hint text" flag is read as boolean property 4.
        if (Build.VERSION.SDK_INT >= 26 ? info.nodeInfo.isShowingHintText() : info.getBooleanProperty(4)) {
            // Clears the hint text whenever the node reports that it is showing hint text.
            info.setHintText(null);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        DropdownMenuDelegate helper = this.dropdownHelper;
        TextInputLayout layout = helper.textInputLayout;
        EditText editText = layout.getEditText();
        if (editText instanceof AutoCompleteTextView) {
            AutoCompleteTextView autoComplete = (AutoCompleteTextView) editText;
            // Type 1 is AccessibilityEvent.TYPE_VIEW_CLICKED. The click reaches
            // handleDropdownClick only when touch exploration is on and the field is not editable.
            if (event.getEventType() == 1 && helper.accessibilityManager.isTouchExplorationEnabled() && layout.getEditText().getKeyListener() == null) {
                helper.handleDropdownClick(autoComplete);
            }

        } else {
            // Any other EditText type is only logged, and the event keeps whatever the base class
            // populated.
            Log2.d("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
    }
}
