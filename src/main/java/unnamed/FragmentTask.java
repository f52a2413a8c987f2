/*
 * Deferred action on a fragment, chosen by the type fixed at construction. Type 0 starts the
 * fragment's postponed enter transition, and any other value calls its start-transition listener
 * with false.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTask implements Runnable {
    public final int type;
    public final Fragment fragment;

    public FragmentTask(Fragment fragment2, int i) {
        this.type = i;
        this.fragment = fragment2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.fragment.startPostponedEnterTransition();
                return;
            default:
                this.fragment.callStartTransitionListener(false);
                return;
        }
    }
}
