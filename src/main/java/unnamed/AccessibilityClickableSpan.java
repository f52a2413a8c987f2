/*
 * Turns a click on a text span into an accessibility action, passing the span's id in the action
 * arguments through the delegate's helper.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that performs an accessibility action carrying its span id.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int mSpanId;
    public final AccessibilityDelegate accessibilityDelegate;
    public final int actionId;

    public AccessibilityClickableSpan(int spanId, AccessibilityDelegate accessibilityDelegate, int actionId) {
        mSpanId = spanId;
        this.accessibilityDelegate = accessibilityDelegate;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View widget) {
        Bundle arguments = new Bundle();
        // Whatever handles the action must read the id under this same key.
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", mSpanId);
        accessibilityDelegate.helper.performAction(actionId, arguments);
    }
}
