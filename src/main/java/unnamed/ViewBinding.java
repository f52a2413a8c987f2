/*
 * Mutable holder that ties a View to its label, binder, holder and styler; the last three start
 * out null until assigned.
 */
package unnamed;

import android.view.View;

public final class ViewBinding {
    public View view;
    public BinderHandle binder = null;
    public String label;
    public WindowIdKey holder = null;
    public PlaybackEvent styler = null;
}
