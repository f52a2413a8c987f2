/*
 * Accessibility delegate for a RecyclerView that lets individual views have their own delegates.
 * Each callback looks up one of its view arguments in itemDelegates and forwards to the registered
 * delegate if there is one; otherwise it falls back either to the parent implementation or to the
 * wrapped delegate field. Node-info setup and actions also involve the RecyclerView's layout
 * manager, but only while rv.O() is false and a layout manager is attached; otherwise those two
 * skip the item lookup entirely.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateCompat2 {
    /**
     * Views are held as weak keys, so an entry disappears once its view is collected; every lookup
     * casts the value to AccessibilityDelegateCompat2, so any other value type would throw
     * ClassCastException.
     */
    public final WeakHashMap itemDelegates = new WeakHashMap();
    public final RecyclerHolder2 recyclerView;

    public RecyclerAccessibilityDelegate(RecyclerHolder2 view) {
        recyclerView = view;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat2 itemDelegate = (AccessibilityDelegateCompat2) itemDelegates.get(host);
        // With no item delegate this goes straight to the wrapped delegate field instead of the
        // parent implementation.
        return itemDelegate != null ? itemDelegate.dispatchPopulateAccessibilityEvent(host, event) : delegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final NodeHelper getAccessibilityNodeProvider(View host) {
        AccessibilityDelegateCompat2 itemDelegate = (AccessibilityDelegateCompat2) itemDelegates.get(host);
        return itemDelegate != null ? itemDelegate.getAccessibilityNodeProvider(host) : super.getAccessibilityNodeProvider(host);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat2 itemDelegate = (AccessibilityDelegateCompat2) itemDelegates.get(host);
        if (itemDelegate != null) {
            itemDelegate.onInitializeAccessibilityEvent(host, event);
        } else {
            super.onInitializeAccessibilityEvent(host, event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityDelegate info) {
        // The raw node is taken out up front because the wrapped delegate's fallback calls take an
        // AccessibilityNodeInfo rather than the wrapper.
        AccessibilityNodeInfo node = info.node;
        RecyclerHolder2 holder = this.recyclerView;
        RecyclerView rv = holder.recyclerView;
        RecyclerView view = holder.recyclerView;
        if (!rv.O() && view.getLayoutManager() != null) {
            // The layout manager's Q runs with the host and info before the item or wrapped
            // delegate, so their changes come after it.
            view.getLayoutManager().Q(host, info);
            AccessibilityDelegateCompat2 itemDelegate = (AccessibilityDelegateCompat2) itemDelegates.get(host);
            if (itemDelegate != null) {
                itemDelegate.onInitializeAccessibilityNodeInfo(host, info);
            } else {
                delegate.onInitializeAccessibilityNodeInfo(host, node);
            }
        } else {
            delegate.onInitializeAccessibilityNodeInfo(host, node);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat2 itemDelegate = (AccessibilityDelegateCompat2) itemDelegates.get(host);
        if (itemDelegate != null) {
            itemDelegate.onPopulateAccessibilityEvent(host, event);
        } else {
            super.onPopulateAccessibilityEvent(host, event);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup view, View host, AccessibilityEvent event) {
        // The lookup key is the ViewGroup parent, not the child view that raised the event.
        AccessibilityDelegateCompat2 itemDelegate = (AccessibilityDelegateCompat2) itemDelegates.get(view);
        return itemDelegate != null ? itemDelegate.onRequestSendAccessibilityEvent(view, host, event) : delegate.onRequestSendAccessibilityEvent(view, host, event);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        RecyclerHolder2 holder = this.recyclerView;
        RecyclerView rv = holder.recyclerView;
        RecyclerView view = holder.recyclerView;
        if (!rv.O() && view.getLayoutManager() != null) {
            AccessibilityDelegateCompat2 itemDelegate = (AccessibilityDelegateCompat2) itemDelegates.get(host);
            // A true result from the item delegate or parent ends the call; otherwise the method
            // returns false.
            if (itemDelegate != null ? itemDelegate.performAccessibilityAction(host, action, args) : super.performAccessibilityAction(host, action, args)) {
                return true;
            }
            OverlayInfo overlayInfo = view.getLayoutManager().b.i;
            return false;
        }
        // When rv.O() is true or no layout manager is attached, the parent implementation decides
        // and no item delegate is consulted.
        return super.performAccessibilityAction(host, action, args);
    }

    @Override
    public final void sendAccessibilityEvent(View host, int eventType) {
        AccessibilityDelegateCompat2 itemDelegate = (AccessibilityDelegateCompat2) itemDelegates.get(host);
        if (itemDelegate != null) {
            itemDelegate.sendAccessibilityEvent(host, eventType);
        } else {
            super.sendAccessibilityEvent(host, eventType);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat2 itemDelegate = (AccessibilityDelegateCompat2) itemDelegates.get(host);
        if (itemDelegate != null) {
            itemDelegate.sendAccessibilityEventUnchecked(host, event);
        } else {
            super.sendAccessibilityEventUnchecked(host, event);
        }
    }
}
