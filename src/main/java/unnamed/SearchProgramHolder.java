package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Holder of an upcoming programme card (card_search_program); SearchProgramAdapter fills the views.
 */
public final class SearchProgramHolder extends ViewHolderBase {
    public TextView dateTitleView;
    public TextView dateStartView;
    public TextView timeStartView;
    public TextView programNameView;
    public TextView channelNameView;

    public SearchProgramHolder(View itemView) {
        super(itemView);
    }
}
