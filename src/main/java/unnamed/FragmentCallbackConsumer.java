/*
 * Relays one kind of host event to a FragmentManager, and the kind is fixed at construction: 0
 * takes a Configuration, 1 an Integer, 2 a MultiWindowModeChange and any other value a
 * PictureInPictureModeChange. Each branch casts the value, then calls the manager only when
 * manager.J() returns true, and every one of those calls passes false.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

public final class FragmentCallbackConsumer implements FontCallback {
    public final int kind;
    public final FragmentManager manager;

    public FragmentCallbackConsumer(final FragmentManager manager, final int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void accept(Object value) {
        int temp = kind;
        final FragmentManager manager = this.manager;
        // A value whose type does not match the kind throws ClassCastException, because the cast
        // runs before J() is checked.
        switch (temp) {
            case 0: {
                Configuration item = (Configuration) value;
                if (manager.J()) {
                    manager.h(false, item);
                }
                return;
            }
            case 1: {
                Integer item = (Integer) value;
                // When J() is true, item == 80 unboxes the Integer, so a null value throws
                // NullPointerException. Any level other than 80 is ignored.
                if (manager.J() && item == 80) {
                    manager.l(false);
                }
                return;
            }
            case 2: {
                MultiWindowModeChange item = (MultiWindowModeChange) value;
                if (manager.J()) {
                    manager.m(item.isInMultiWindowMode, false);
                }
                return;
            }
            default: {
                PictureInPictureModeChange item = (PictureInPictureModeChange) value;
                if (manager.J()) {
                    manager.r(item.isInPictureInPictureMode, false);
                }
            }
        }
    }
}
