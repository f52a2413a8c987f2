package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The rows page of a function page (type 341202), as FunctionRowsDialog lists it.
 */
public final class RowContext extends FunctionRowsDialog {
    public RowContext(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The sheet's top menu (TopMenuAdapter) as GridKeyListener moves focus back to it. */
    public RecyclerView recyclerView;
}
