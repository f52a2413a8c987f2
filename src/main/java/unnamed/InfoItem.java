package unnamed;

import android.view.View;

/**
 * One row of the member page's system information: a title and its value.
 */
public final class InfoItem {
    public String title;
    public String value;
    public int viewId;
    public int position;
    public View view;
}
