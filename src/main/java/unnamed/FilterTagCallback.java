package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * ApiCallback that caches filter tag data from a menu info response.
 *
 * <p>The response values are stored in HamiApi and the response is then passed
 * to a ResultCallback4.</p>
 *
 * @see ApiCallback
 * @see ResultCallback4
 */
public final class FilterTagCallback extends ApiCallback {

    /**
     * The result callback to notify after processing the response.
     */
    public final ResultCallback4 listener;

    /**
     * Constructor.
     *
     * @param context  Android context.
     * @param listener The callback to notify with the response.
     */
    public FilterTagCallback(Context context, ResultCallback4 listener) {
        super();
        this.listener = listener;
    }

    /**
     * Caches the filter tag data and forwards the response to the listener.
     *
     * @param value The menu info response.
     */
    @Override
    public final void onResponse(Object value) {
        // A response of another type throws here, uncaught, and the listener is not notified.
        MenuInfo.MenuInfoResponse response = (MenuInfo.MenuInfoResponse) value;
        HamiVideoPlayer player = HamiApi.player;

        // Cache the filter tag data from the response.
        HamiApi.filterTagImage = response.getFilterTagRDImgV2();
        // These static fields are overwritten on every response and keep the values until the next
        // one.
        HamiApi.filterTagProductId = response.getFilterTagRDProductIdV2();
        HamiApi.allProductIds = response.getAllProductIds();

        // Forward the response to the listener.
        listener.onSuccess(response);
    }

    /**
     * Handles API errors by delegating to the listener.
     *
     * @param error The error that occurred.
     */
    @Override
    public final void onError(Throwable error) {
        // Base error handling runs before the listener hears of the failure.
        super.onError(error);
        HamiVideoPlayer player = HamiApi.player;
        listener.onError(error);
    }
}
