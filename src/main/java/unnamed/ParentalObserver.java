package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

import java.util.List;

/**
 * Observer of the member's profile and parental requests; kind says which:
 * 0 unsubscribeWithReason (OttResponse), 1 loadProfileIconList (UserProfile), 2
 * deleteParentalProduct (OttResponse; the parental list is loaded again), 3 loadParentalProducts
 * (List of ParentalProduct, kept in HamiApi.parentalProducts for the PIN checks before playing or
 * buying), 4 loadUserProfileList (UserProfile3.UserProfileInfoResponse). The answer or the error
 * goes on to the callback, which may be null (kind 3 reloads without one).
 */
public final class ParentalObserver extends ApiCallback {
    public final Context context;
    public final ResultCallback4 callback;
    public final int kind;

    public ParentalObserver(Context context, ResultCallback4 callback, Context context2, int kind) {
        super(context, "parental", null);
        this.context = context2;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 2:
                HamiApi.loadParentalProducts(context, null);
                break;
            case 3:
                HamiApi.parentalProducts = result instanceof List ? (List) result : null;
                break;
            default:
                break;
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (kind == 3) {
            HamiApi.parentalProducts = null;
        }
        if (callback != null) {
            callback.onError(error);
        }
    }
}
