package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.v;

/**
 * The library lambda that R8 had merged into DeferredAction, split out when it was cut down to the app's
 * category focus styling (modes 1 and the repost): mode 0 with its constructor (a fragment transition's
 * enter callback, on the fragment library's obfuscated members). Nothing in the app constructs it: not
 * built, kept as it stood (fragment).
 */
final class DeferredActionLibrary {
    /**
     * This constructor always builds a mode 0 action, with selected choosing which fragment is
     * used.
     */
    public DeferredAction(v activityOptionsCompat, v activityOptionsCompat2, boolean first, ArrayMap2 cancelled) {
        mode = 0;
        this.first = activityOptionsCompat;
        this.second = activityOptionsCompat2;
        this.selected = first;
    }

            case 0: {
                Fragment fragment = ((v) first).c;
                Fragment fragment2 = ((v) second).c;
                TransitionCallbacks transitionCallbacks = TransitionHelper.callbacks;
                // When selected, the second fragment is used, otherwise the first.
                if (selected) {
                    fragment2.getEnterTransitionCallback();
                    return;
                } else {
                    fragment.getEnterTransitionCallback();
                    return;
                }
            }
}
