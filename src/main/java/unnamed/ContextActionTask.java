package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiAppUtils;

public final class ContextActionTask implements ActionListener {
    public final Context context;
    public final int mode; // Selects which action accept() runs

    public ContextActionTask(Context ctx, int type) {
        mode = type;
        context = ctx;
    }

    @Override
    public void accept(Object unused) {
        // The argument is ignored. Mode 0 loads record history, 1 authorizes the device, and any
        // other value loads the history page.
        switch (mode) {
            case 0:
                HamiAppUtils.loadRecordHistory(context);
                break;
            case 1:
                HamiAppUtils.authorizeDevice(context);
                break;
            default:
                HamiAppUtils.loadHistoryPage(context);
                break;
        }
    }
}
