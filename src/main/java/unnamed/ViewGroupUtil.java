/*
 * Static forwarders to ViewGroup methods for the nested scroll axes and the transition-group flag;
 * each passes its arguments through and returns the platform result unchanged.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupUtil {

    public static int getNestedScrollAxes(ViewGroup group) {
        return group.getNestedScrollAxes();
    }

    public static void setTransitionGroup(ViewGroup viewGroup, boolean transitionGroup) {
        viewGroup.setTransitionGroup(transitionGroup);
    }

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }
}
