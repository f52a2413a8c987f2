/*
 * Runs one HamiApi action on the stored context when onAction fires, chosen by mode: 0 checks user
 * profiles, 1 authorizes the device, and any other value loads the history page; the argument is
 * ignored.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

public final class ContextActionTask implements ActionListener {
    public final Context context;
    public final int mode; // Selects which action onAction() runs

    public ContextActionTask(Context ctx, int type) {
        mode = type;
        context = ctx;
    }

    @Override
    public void onAction(Object unused) {
        switch (mode) {
            case 0:
                HamiApi.checkUserProfiles(context);
                break;
            case 1:
                HamiApi.authorizeDevice(context);
                break;
            default:
                HamiApi.loadHistoryPage(context);
                break;
        }
    }
}
