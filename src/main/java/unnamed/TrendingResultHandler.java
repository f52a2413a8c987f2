package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import hami.androidtv.R;

/**
 * The trending tags of a type "38" card (getMessageTagList with the section's group and keyword):
 * their names become the row's tip, shown while the card has focus, and the card's area is shown.
 * A failed request leaves the card as it was.
 */
public final class TrendingResultHandler implements ResultCallback4 {
    public final ProgramViewHolder holder;

    public TrendingResultHandler(ProgramViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object result) {
        List<MessageTag> tags = ((MessageTag.Result) result).getMessageTagList();
        StringBuilder text = new StringBuilder();
        if (tags != null) {
            for (MessageTag tag : tags) {
                text.append('#').append(tag.getName()).append(' ');
            }
        }
        View row = (View) this.holder.adapter.recyclerView.getParent();
        TextView tips = row.findViewById(R.id.type38tips_textView);
        if (tips != null) {
            tips.setText(text.toString().trim());
        }
        this.holder.itemView.findViewById(R.id.type38_relativeLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Object error) {
    }
}
