/*
 * Handles editor actions for three screens, chosen by mode. Mode 0 redeems a coupon code typed on
 * the member screen. Mode 1 moves from an order adapter's field to its enter button. Any other
 * mode runs a keyword search on a search panel. The target is cast to the type its mode expects,
 * so mode and target must match or the cast throws ClassCastException.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.SearchEditText;
import com.galvonex.hamivideo.membersetting.MemberActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int mode;
    public final Object target;

    public EditorActionHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Modes 0 and 1 consume every action by returning true; only the search branch can return
        // false.
        switch (this.mode) {
            case 0: {
                MemberActivity activity = (MemberActivity) this.target;
                // Only IME_NULL with the hardware Enter key-down submits.
                if (actionId == EditorInfo.IME_NULL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        String code = activity.redeemCodeEdit.getText().toString();
                        // Blank or whitespace-only codes are ignored, but a code that passes is
                        // sent untrimmed.
                        if (code.trim().length() > 0) {
                            HamiApi.redeemCoupon(activity, code);
                        }
                    }
                }
                return true;
            }

            case 1: {
                MemberOrderAdapter adapter = (MemberOrderAdapter) this.target;
                MemberActivity activity = adapter.activity;
                // IME_ACTION_NEXT hides the keyboard and sends focus to the enter button, not the
                // next field.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    }
                    adapter.enterButton.requestFocus();
                }
                return true;
            }
        }

        SearchPanel panel = (SearchPanel) this.target;
        LifecycleActivity activity = panel.activity;
        SearchEditText editText = panel.searchEdit;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = editText.getText().toString();
            if (keyword.length() > 0) {
                // When hasDatabase is false, a non-empty keyword does nothing, yet the action is
                // still consumed.
                if (panel.hasDatabase) {
                    // Before the search request, the spacing is reset; after it, history is saved
                    // and logged, cached results are cleared and the query is remembered. Only
                    // then is the keyboard hidden.
                    SearchResultAdapter.itemSpacing = 0;
                    HamiApi.searchKeyword(panel.activity, keyword, 0, 31, "default", "3", 0, panel);
                    panel.saveSearchHistory(activity, keyword);
                    panel.logHistory(activity);
                    panel.resultList = null;
                    panel.buildGroups();
                    panel.cachedResults = null;
                    panel.lastQuery = keyword;
                    panel.inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            } else {
                // Only a zero-length keyword shows this toast; spaces count as text and go to the
                // search.
                ToastHelper.makeText(0, panel.activity, "請輸入搜尋文字").show();
            }
            return true;
        }
        // Non-search actions return false, so the default handling of the text view still runs.
        return false;
    }
}
