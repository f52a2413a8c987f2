/*
 * Restyles a search keyword label when it gains or loses focus and keeps the search box hint in
 * step. On focus, the row and label take the focused styling and the label gets a "  x" suffix. On
 * blur, the suffix is stripped and the unfocused colors and backgrounds come back.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galvonex.hamivideo.SearchEditText;

import hami.androidtv.R;

public final class KeywordFocusListener implements View.OnFocusChangeListener {
    public final ActivityHost activity;
    public final TextView keyword;
    public final SearchPanel panel;

    public KeywordFocusListener(SearchPanel panel, ActivityHost activity, TextView keyword) {
        this.activity = activity;
        this.keyword = keyword;
        this.panel = panel;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        SearchEditText search = this.panel.searchEdit;
        TextView keyword = this.keyword;
        ActivityHost activity = this.activity;
        if (hasFocus) {
            activity.findViewById(R.id.searchKeywordLinear).setBackgroundResource(R.drawable.member_coupon_redeem_unfocused);
            keyword.setTextColor(Color.parseColor("#181818"));
            // The blur branch removes exactly this three-character suffix. Gaining focus twice
            // without a blur in between would append it twice.
            keyword.setText(keyword.getText().toString() + "  x");
            keyword.setBackgroundResource(R.drawable.back_search_focused);
        } else {
            activity.findViewById(R.id.searchKeywordLinear).setBackgroundColor(Color.parseColor("#1a1a1a"));
            keyword.setTextColor(Color.parseColor("#01ffa3"));
            // Checking for the suffix first keeps the code from cutting three real characters off
            // a label that never received it.
            if (keyword.getText().toString().endsWith("  x")) {
                String text = keyword.getText().toString();
                keyword.setText(text.substring(0, text.length() - 3));
            }
            keyword.setBackgroundResource(R.drawable.search_usage_unfocused);
        }
        // The hint is recomputed on every focus change, in either direction. It is shown only
        // while the search box is empty and cleared otherwise.
        if (search.getText().toString().isEmpty()) {
            search.setHint("\u641c\u5c0b\u7247\u540d\u6216\u4eba\u540d\u95dc\u9375\u5b57...");
        } else {
            search.setHint("");
        }
    }
}
