package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One TextWatcher for three targets. Mode 0 casts to TextInputHelper, 1 to HistoryListAdapter, and
 * anything else to TextInputLayout.
 */
public final class DelegatingTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public DelegatingTextWatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0: {
                TextInputHelper helper = (TextInputHelper) this.target;
                TextInputLayout layout = helper.layout;
                // The hint is managed only while no suffix text is set. It shows when the field
                // has focus and text.
                if (layout.getSuffixText() == null) {
                    helper.setHintVisible(layout.hasFocus() && editable.length() > 0 ? true : false);
                }
                break;
            }
            case 1:
                break;
            default: {
                TextInputLayout layout = (TextInputLayout) this.target;
                layout.s(!layout.S0, false);
                if (layout.q) {
                    layout.n(editable.length());
                }
                if (layout.x) {
                    layout.t(editable.length());
                }
                break;
            }
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i4, int i5) {
        switch (this.mode) {
        }
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i4, int i5) {
        switch (this.mode) {
            case 0:
                break;
            // Mode 1 filters here, and its afterTextChanged does nothing.
            case 1: {
                HistoryListAdapter adapter = (HistoryListAdapter) this.target;
                ArrayList historyItems = adapter.historyItems;
                historyItems.clear();
                // An empty query or a null filterList leaves the list empty. Matching is a
                // case-sensitive substring test.
                if (charSequence.length() > 0) {
                    List filterList = adapter.filterList;
                    if (filterList != null) {
                        for (HistoryItem item : (List<HistoryItem>) filterList) {
                            if (item.getTitle().contains(charSequence)) {
                                historyItems.add(item);
                            }
                        }
                    }
                }
                // Groups are rebuilt on every change, including when nothing matches.
                adapter.buildGroups();
                break;
            }
            default:
                return;
        }
    }
}
