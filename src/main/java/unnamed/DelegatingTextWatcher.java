/*
 * A TextWatcher whose behaviour is chosen by mode. In mode 1, each text change rebuilds the target
 * SearchPanel's historyItems from the panel's conditions, keeping the entries whose title contains
 * the typed text, and then asks the panel to rebuild its groups. The list is the panel's own and
 * is changed in place, so the panel sees the result without any copy. Other modes do nothing here.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The search box's TextWatcher (mode 1, target SearchPanel): filters the auto-complete entries.
 */
public final class DelegatingTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public DelegatingTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void afterTextChanged(Editable editable) {
        // Mode 1 filters in onTextChanged. The other modes, the library's own watchers of
        // TextInputLayout, stand in DelegatingTextWatcherLibrary.java (not built).
        switch (this.mode) {
            case 1:
                break;
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
        }
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                break;
            case 1: {
                SearchPanel panel = (SearchPanel) this.target;
                ArrayList historyItems = panel.historyItems;
                // Cleared on every change, so an empty query leaves the list empty rather than
                // listing every condition.
                historyItems.clear();
                if (charSequence.length() > 0) {
                    List filterList = panel.conditions;
                    // With no conditions loaded the list simply stays empty.
                    if (filterList != null) {
                        for (KeywordCondition item : (List<KeywordCondition>) filterList) {
                            // Case-sensitive substring match on the raw CharSequence, e.g. typing
                            // "ab" keeps "Crab" but not "ABC".
                            if (item.getTitle().contains(charSequence)) {
                                historyItems.add(item);
                            }
                        }
                    }
                }
                // Runs even when nothing matched, so the groups always reflect the cleared or
                // refilled list.
                panel.buildGroups();
                break;
            }
            default:
                return;
        }
    }
}
