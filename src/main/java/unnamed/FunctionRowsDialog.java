package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import hami.androidtv.R;

/**
 * A function page shown as a full-screen list (dialog_function_rows): each section's title, then
 * its cards' titles and subtitles. The medal table (page 3409) and the rows page (341202) of
 * PlayerActivitySp show their page so.
 */
public class FunctionRowsDialog extends Dialog {
    public UiInfo.UiInfoResponse response;

    public FunctionRowsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_function_rows);
        LinearLayout rows = findViewById(R.id.functionRowsLinear);
        if (this.response == null || this.response.getUiInfoList() == null) {
            return;
        }
        for (UiInfo section : this.response.getUiInfoList()) {
            TextView title = new TextView(getContext());
            title.setText(section.getTitle());
            title.setTextSize(24);
            rows.addView(title);
            if (section.getElements() == null) {
                continue;
            }
            for (Object entry : section.getElements()) {
                ProductInfo2 card = (ProductInfo2) entry;
                TextView row = new TextView(getContext());
                row.setText(card.getSubTitle() == null || card.getSubTitle().isEmpty() ? card.getTitle()
                        : card.getTitle() + "  " + card.getSubTitle());
                row.setTextSize(20);
                rows.addView(row);
            }
        }
    }
}
