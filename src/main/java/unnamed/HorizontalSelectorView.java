/*
 * Abstract horizontal scroll view that also listens for adapter item selection; subclasses supply
 * the selection callbacks.
 */
package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class HorizontalSelectorView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected HorizontalSelectorView(Context context) {
        super(context);
    }
}
