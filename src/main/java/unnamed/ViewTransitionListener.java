/*
 * On each transition end, this listener removes that transition from the list stored for its
 * parent's scene root, then unregisters itself.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewTransitionListener extends TransitionCallbacks {
    public final TransitionRunner parent;
    public final ArrayMap2 transitionsByParent;

    public ViewTransitionListener(TransitionRunner parent, ArrayMap2 transitionsByParent) {
        this.parent = parent;
        this.transitionsByParent = transitionsByParent;
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        ViewGroup sceneRoot = this.parent.sceneRoot;
        ((ArrayList) this.transitionsByParent.get(sceneRoot)).remove(transition);
        // Removing itself keeps a later run of the same transition from calling this again.
        transition.removeListener(this);
    }
}
