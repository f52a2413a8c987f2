/*
 * Fills accessibility data for Material widgets, with variant choosing both the behaviour and the
 * type target is cast to. Variant 0 reports a CheckableImageButton's checkable and checked state,
 * and variant 1 gives a MaterialButtonToggleGroup child its collection position. Variant 2 sets a
 * MaterialCalendar description by whether q is visible, and any other variant sets a
 * NavigationMenuItemView node's checkable flag from E. Each node path lets the wrapped delegate
 * fill the node first, then adds to it.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.R$string;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class ToggleAccessibilityDelegate extends AccessibilityDelegateCompat2 {
    public final int variant;
    public final Object target;

    public ToggleAccessibilityDelegate(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void populateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Only variant 0 changes the event, copying the button's k value into its checked flag;
        // every other variant just calls super.
        switch (this.variant) {
            default: {
                super.populateAccessibilityEvent(view, accessibilityEvent);
                return;
            }
            case 0: 
        }
        super.populateAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setChecked(((CheckableImageButton) this.target).k);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat2 accessibilityNodeInfoCompat2) {
        View.AccessibilityDelegate accessibilityDelegate = this.delegate;
        switch (this.variant) {
            default: {
                AccessibilityNodeInfo nodeInfo = accessibilityNodeInfoCompat2.nodeInfo;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                nodeInfo.setCheckable(((NavigationMenuItemView) this.target).E);
                return;
            }
            case 2: {
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat2.nodeInfo);
                MaterialCalendar calendar = (MaterialCalendar) this.target;
                // Visibility 0 is View.VISIBLE, so while q is visible the description offers the
                // year selection, and otherwise the day selection.
                boolean dayViewVisible = calendar.q.getVisibility() == 0;
                String description = dayViewVisible ? calendar.getString(R$string.mtrl_picker_toggle_to_year_selection) : calendar.getString(R$string.mtrl_picker_toggle_to_day_selection);
                accessibilityNodeInfoCompat2.setContentDescription(description);
                return;
            }
            case 1: {
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat2.nodeInfo);
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) this.target;
                int defStyleRes = MaterialButtonToggleGroup.r;
                boolean isButton = view instanceof MaterialButton;
                // index stays -1 when view is not a MaterialButton or is not a child of the group.
                int index = -1;
                if (isButton) {
                    // position of the button among the visible buttons of the group
                    int visibleIndex = 0;
                    // Counts only earlier children that are MaterialButtons passing c(child); with
                    // children A (passes), B (fails), then view, index becomes 1.
                    for (int child = 0; child < group.getChildCount(); child++) {
                        if (group.getChildAt(child) == view) {
                            index = visibleIndex;
                            break;
                        }
                        if (group.getChildAt(child) instanceof MaterialButton && group.c(child)) {
                            ++visibleIndex;
                        }
                    }
                }
                accessibilityNodeInfoCompat2.setCollectionItemInfo(CollectionItemWrapper.obtain(((MaterialButton) view).v, 0, 1, index, 1));
                return;
            }
            case 0: 
        }
        // Variant 0 reaches here through its empty case falling out of the switch; checkable comes
        // from l and checked from k.
        AccessibilityNodeInfo nodeInfo = accessibilityNodeInfoCompat2.nodeInfo;
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        CheckableImageButton button = (CheckableImageButton) this.target;
        nodeInfo.setCheckable(button.l);
        nodeInfo.setChecked(button.k);
    }
}
