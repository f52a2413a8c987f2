/*
 * Abstract ViewGroup base that also implements Stylable; its constructor passes a null Context to
 * ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup implements Stylable {

    protected BaseViewGroup() {
        super(null);
    }
}
