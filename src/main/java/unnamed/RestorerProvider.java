/*
 * Saved-state provider with two behaviours chosen by constructor. The owner-based one registers
 * itself under the Restarter key and saves a de-duplicated, insertion-ordered list of class names.
 * The host-based one calls prepareForSave on the host and returns an empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class RestorerProvider implements SavedStateProvider {
    // 0: notifies the host; 1: saves the names of the classes to restore
    public final int kind;
    public final Object provider;

    public RestorerProvider(LifecycleOwner2 owner) {
        kind = 1;
        // LinkedHashSet keeps each class name once, in the order it was added.
        this.provider = new LinkedHashSet();
        owner.registerProvider("androidx.savedstate.Restarter", this);
    }

    public RestorerProvider(ActivityHost host) {
        kind = 0;
        provider = host;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.kind;
        Object provider = this.provider;
        switch (kind) {
            case 0:
                Bundle bundle = new Bundle();
                ((ActivityHost)provider).prepareForSave();
                return bundle;
            default:
                Bundle bundle2 = new Bundle();
                bundle2.putStringArrayList("classes_to_restore", new ArrayList<String>((LinkedHashSet)provider));
                return bundle2;
        }
    }

}
