/*
 * Holds a context, a string argument and a callback, and on onAction forwards them to one of seven
 * HamiApi calls picked by actionId. The retried call gets the same stored values each time
 * onAction runs.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * Runs one HamiApi call chosen by actionId when onAction fires (the retry after a renewed session). The incoming result is ignored;
 * only the stored context, argument and callback are passed on.
 */
public final class HamiActionTask implements ActionListener {
    /**
     * Selects the HamiApi call. Values 0 to 5 map to fixed calls, and any other value falls to the
     * default branch.
     */
    public final int actionId;
    public final Context context;
    public final String argument;
    public final ResultCallback4 callback;

    public HamiActionTask(Context context, String argument, ResultCallback4 callback, int actionId) {
        this.actionId = actionId;
        this.context = context;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final void onAction(Object result) {
        // The incoming result is never read. Only the stored fields decide what runs and with
        // which arguments.
        switch (this.actionId) {
            case 0:
                HamiApi.loadCouponHistoryOf(context, this.argument, this.callback);
                break;
            case 1:
                HamiApi.fetchCouponCode(this.context, this.argument, this.callback);
                break;
            case 2:
                HamiApi.loadMessageData(context, this.argument, this.callback);
                break;
            case 3:
                HamiApi.setDeviceUserProfile(this.context, this.argument, this.callback);
                break;
            case 4:
                HamiApi.fetchUserStatus(this.context, this.argument, this.callback);
                break;
            case 5:
                HamiApi.fetchStreamUrl(this.context, this.argument, this.callback);
                break;
            default:
                // Every id outside 0 to 5, including negative ones, loads product details.
                HamiApi.loadProductDetailFor(this.context, this.argument, this.callback);
                break;
        }
    }
}
