package unnamed;

import android.content.Intent;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.PlayerActivitySp;
import com.galvonex.hamivideo.PlayerActivityVod;

import java.util.ArrayList;

/**
 * PopupClickListener's modes that nothing in the tree constructs (1: close and leave the player
 * through an ExitHandler; any other: open the home page on menu entry "8" through AppState,
 * MenuEntry and HomeNavigation; the first commit holds none of these): not built, kept as they
 * stood (fragments). Modes 0 and 2 (VodInfoArea, BackgroundTask) stay in the class.
 */
final class PopupClickListenerUnreached {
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
