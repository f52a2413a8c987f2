/*
 * Handles a click by branching on kind, reading the three generic fields as different types in
 * each branch. Kind 2 treats target as a list of ProductInfo2, data as a ProgramViewHolder and
 * context as an int array. Kind 3 treats target as a TextView, context as a LifecycleActivity and
 * data as a SearchPanel. Any other kind does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class ClickActionListener implements View.OnClickListener {

    public final Object data;
    public final Object target;
    public final int kind;
    public final Object context;

    public ClickActionListener(int kind, Object data, Object target, Object context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (kind){
            case 2: {
            ArrayList arrayList = (ArrayList) target;
            int size;
            try {
                // An empty list, or any exception while reading it, ends the click before the
                // adapter is looked up.
                if (arrayList.isEmpty()) {
                    break;
                }
                size = arrayList.size();
            } catch (Exception e) {
                break;
            }
            CardAdapter3 adapter = ((ProgramViewHolder) data).adapter;
            try {
                // A single-element list always passes its only entry. Otherwise the first slot of
                // the int array picks the index, so {2} passes the third item. Exceptions from the
                // lookup or the adapter are swallowed.
                if (size == 1) {
                    adapter.onActionClick((ProductInfo2) arrayList.get(0));
                } else {
                    adapter.onActionClick((ProductInfo2) arrayList.get(((int[]) context)[0]));
                }
            } catch (Exception e) {

            }
                break;
            }
            // Hides the text view, sets the intent's usage extra to an empty string and moves
            // focus to the search field.
            case 3:

                ((TextView) target).setVisibility(View.GONE);
                ((LifecycleActivity) context).getIntent().putExtra("usage", "");
                ((SearchPanel) data).searchEdit.requestFocus();
                break;
        }
    }

}
