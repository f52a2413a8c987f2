/*
 * Holds a deferred action as a selector code and two untyped arguments, which run casts to the
 * types the chosen case expects, so each code must be paired with matching argument types or run
 * throws ClassCastException. Codes 1 to 3 pass work to HamiApi, 8 fills a row adapter and resizes
 * its group layout, and 14 writes text into a popup's time view; other codes do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.ArrayList;

/**
 * Runs one of several deferred actions; {@link #which} selects the action and
 * {@link #first} and {@link #second} carry its two arguments.
 */
public final class SwitchRunnable3 implements Runnable {
    public final int which;
    public final Object first;
    public final Object second;

    public SwitchRunnable3(int which, Object first, Object second) {
        this.which = which;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.which) {
            case 1:
                // Codes are matched by substring in the order written, so the first matching
                // branch wins; a code matching none leaves the activity untouched.
                OttResponse ottResponse = (FavoriteCategory.FavoriteCategoryResponse) this.first;
                Activity activity = (Activity) this.second;
                if (ottResponse.getCode().contains("-008") || ottResponse.getCode().contains("-201")) {
                    HamiApi.authorizeDevice(activity);
                } else if (ottResponse.getCode().contains("-003")) {
                    HamiApi.checkSessionStatus(activity, new CallbackDispatcher(activity, 1));
                } else if (ottResponse.getCode().contains("-007")) {
                    HamiApi.showUserProfileMsgDialog(activity);
                } else if (ottResponse.getCode().contains("-010")) {
                    HamiApi.showUserProfileMsgDialog(activity);
                }
                return;
            case 2:
                HamiApi.loadProfileChoices((Context) this.first, (ResultCallback4) this.second);
                return;
            case 3:
                HamiApi.checkSessionStatus((Context) this.first, (ActionListener) this.second);
                return;
            case 8:
                CardAdapter3 row = (CardAdapter3) this.first;
                ArrayList items = (ArrayList) this.second;
                try {
                    row.setItems(items);
                    // The row's index picks its layout from the current activity's page state, so
                    // that index must have a group layout.
                    LinearLayout linearLayout = (LinearLayout) HamiActivity.instance.pageState.groupLayouts.get(row.index);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                    // -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so the group fits the new items'
                    // height across the full width.
                    layoutParams.height = -2;
                    layoutParams.width = -1;
                    linearLayout.setLayoutParams(layoutParams);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 14:
                MultiTypeHandler2 timeHandler = (MultiTypeHandler2) this.first;
                String timeText = (String) this.second;
                TextView textView = (TextView) ((RelativeLayout) ((BillingPopupController) timeHandler.target).entrance).findViewById(R.id.time8);
                // When the popup view has no time view, the text is dropped.
                if (textView != null) {
                    textView.setText(timeText);
                    return;
                }
                return;
        }
    }
}
