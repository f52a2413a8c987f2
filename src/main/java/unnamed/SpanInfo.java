package unnamed;

import android.view.View;

public final class SpanInfo {
    public final int endIndex;
    public String label;
    public final int startIndex;
    public final String tag;
    public final String type;
    public View view;
    /** A home top menu tab's sub-category (TopMenuHolder), which OK on the tab loads. */
    public String subMenuId;

    public SpanInfo(int i, int i2, String str, String str2) {
        this.tag = str;
        this.startIndex = i;
        this.endIndex = i2;
        this.type = str2;
    }
}
