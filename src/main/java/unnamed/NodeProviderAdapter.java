/*
 * Bridges the platform AccessibilityNodeProvider to a NodeHelper: node creation, focus lookup and
 * actions are forwarded to the helper, and each NodeInfoCompat it returns is unwrapped to its
 * platform info.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final NodeHelper host;

    public NodeProviderAdapter(NodeHelper node) {
        host = node;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoCompat node = host.createNode(virtualViewId);
        // A null from the helper is passed on as null.
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // Text search is not supported here and always returns null.
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus){
        NodeInfoCompat node = host.findFocusNode(focus);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle args) {
        return host.performAction(virtualViewId, action, args);
    }
}
