package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class HorizontalSelectorView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected HorizontalSelectorView() {
        // The superclass gets a null Context, and no attributes or style are applied.
        super(null);
    }
}
