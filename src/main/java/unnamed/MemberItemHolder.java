package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** One option row of a member-page setting (MemberListAdapter): the row, its tick, title and detail. */
public final class MemberItemHolder extends ViewHolderBase {
    public RelativeLayout row;
    public ImageView check;
    public TextView title;
    public TextView detail;

    public MemberItemHolder(View itemView) {
        super(itemView);
    }
}
