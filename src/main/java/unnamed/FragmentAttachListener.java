/*
 * Forwards each child-fragment attach notification to the wrapped fragment's own onAttachFragment,
 * letting that fragment serve as a FragmentListener.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentAttachListener implements FragmentListener {
    public final Fragment fragment;

    public FragmentAttachListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        fragment.onAttachFragment(childFragment);
    }
}
