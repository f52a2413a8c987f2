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

    public SpanInfo(int startIndex, int endIndex, String tag, String type) {
        this.tag = tag;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.type = type;
    }
}
