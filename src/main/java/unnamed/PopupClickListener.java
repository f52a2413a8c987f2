package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.PlayerActivitySp;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

import java.util.ArrayList;

public final class PopupClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;
    public final PopupWindow popupWindow;

    public PopupClickListener(BaseActivity baseActivity, PopupWindow popupWindow, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // Modes 0, 2, 3 and 4 only hide the dimming overlay and close the popup. Any mode outside
        // 0 to 4 goes to the home screen.
        switch (mode) {
            case 0:
            case 2:
            case 3:
            case 4:
                activity.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
                popupWindow.dismiss();
                return;
            case 1:
                activity.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
                popupWindow.dismiss();
                // The exit handling runs after the popup is closed and before a player activity
                // finishes.
                new ExitHandler(activity).handle();
                if (activity instanceof PlayerActivityVod) {
                    activity.finish();
                    // Only the VOD player also hides scroll0Relative, after finish is called.
                    activity.findViewById(R.id.scroll0Relative).setVisibility(View.INVISIBLE);
                } else if (activity instanceof PlayerActivitySp) {
                    activity.finish();
                }
                return;
            default: {
                activity.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
                popupWindow.dismiss();
                // Open the home screen on the entry whose id is "8", if there is one.
                ArrayList entries = AppState.menuItems;
                int entryIndex = -1;
                for (int k = 0; k < entries.size(); k++) {
                    // Ids are compared as strings. Every entry must be a MenuEntry or the cast
                    // throws.
                    if (((MenuEntry) entries.get(k)).id.equals("8")) {
                        entryIndex = k;
                        break;
                    }
                }
                if (entryIndex != -1) {
                    activity.startActivity(new Intent(activity, HamiActivity.class));
                    // The index is copied into a final local so the lambda can capture it.
                    int target = entryIndex;
                    // The entry is selected 100 ms later on the view's handler, not right after
                    // startActivity.
                    view.postDelayed(() -> HomeNavigation.selectEntry(target), 100L);
                }
                return;
            }
        }
    }
}
