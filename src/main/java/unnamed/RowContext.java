package unnamed;

import android.content.Context;

/**
 * The rows page of a function page (type 341202), as FunctionRowsDialog lists it.
 */
public final class RowContext extends FunctionRowsDialog {
    public RowContext(Context context, int themeResId) {
        super(context, themeResId);
    }
}
