package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * Sends a request again once the login session is refreshed after an "-003" answer (or, posted as
 * a Runnable, after a delay). Kinds: 0 and 1 the play URL of a play request (StateHolder 2's
 * errors: 0 once the session was renewed, 1 as a delayed retry or after a renewal), 3 a row's
 * watched titles (loadVodList), 4 a row's authorization (checkListAuthorization), 8 the
 * studio-device texts (loadHollywoodCopywrite).
 */
public final class RetryAction implements ResultCallback4, Runnable {
    public final int kind;
    public final Context context;
    public final Object target;
    public final String first;
    public final String second;

    private RetryAction(int kind, Context context, Object target, String first, String second) {
        this.kind = kind;
        this.context = context;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /** Kinds 0 and 1: the play request's URL. */
    public RetryAction(AdsController request, int kind) {
        this(kind, request.activity, request, null, null);
    }

    @Override
    public final void run() {
        onSuccess(null);
    }

    /** Kind 3: loadVodList(context, category, adapter, title) again. */
    public RetryAction(Context context, String category, CardAdapter3 adapter, String title) {
        this(3, context, adapter, category, title);
    }

    /** Kind 4: checkListAuthorization(context, productId, adapter, contentId) again. */
    public RetryAction(Context context, String productId, String contentId, CardAdapter3 adapter) {
        this(4, context, adapter, productId, contentId);
    }

    /** Kind 8: loadHollywoodCopywrite(activity, devices, request) again. */
    public RetryAction(LifecycleActivity activity, BoundDevice.DeviceBuilder devices, AdsController request) {
        this(8, activity, request, null, null);
        this.devices = devices;
    }

    public BoundDevice.DeviceBuilder devices;

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
            case 1: {
                AdsController request = (AdsController) this.target;
                if (request.activity instanceof LifecycleActivity) {
                    HamiApi.requestPlay((LifecycleActivity) request.activity, request.channelId, request.label,
                            request.mode, request.playInfo);
                }
                return;
            }
            case 3:
                HamiApi.loadVodList(this.context, this.first, (CardAdapter3) this.target, this.second);
                return;
            case 4:
                HamiApi.checkListAuthorization(this.context, this.first, (CardAdapter3) this.target, this.second);
                return;
            case 8:
                HamiApi.loadHollywoodCopywrite((LifecycleActivity) this.context, this.devices,
                        (AdsController) this.target);
                return;
        }
    }

    /** The session could not be refreshed: nothing is sent again. */
    @Override
    public void onError(Object error) {
    }
}
