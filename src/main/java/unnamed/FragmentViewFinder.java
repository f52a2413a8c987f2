/*
 * Finds views by id for a fragment. The wrapped finder is asked first, and if it has no view the
 * fragment's dialog is searched.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class FragmentViewFinder extends ViewFinder {
    public final ViewFinder finder;
    public final androidx.fragment.app.i fragment;

    public FragmentViewFinder(androidx.fragment.app.i fragment, ViewFinder finder) {
        this.fragment = fragment;
        this.finder = finder;
    }

    // Falls back to the fragment's dialog when the wrapped finder has no view.
    @Override // unnamed.ViewFinder
    public final View findView(int id) {
        ViewFinder viewFinder = this.finder;
        if (viewFinder.hasView()) {
            return viewFinder.findView(id);
        }
        Dialog dialog = this.fragment.s;
        if (dialog != null) {
            return dialog.findViewById(id);
        }
        // Null comes back only when the wrapped finder has no view and the fragment's s dialog is
        // null.
        return null;
    }

    @Override // unnamed.ViewFinder
    public final boolean hasView() {
        // A view counts as available if either the wrapped finder has one or the fragment's w flag
        // is set.
        return this.finder.hasView() || this.fragment.w;
    }
}
