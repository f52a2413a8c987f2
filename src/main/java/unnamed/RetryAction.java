package unnamed;

import com.galvonex.hamivideo.HamiApi;

/**
 * Asks for a play URL again (StateHolder 2's errors): kind 0 once the session was renewed, kind 1
 * as a delayed retry (posted as a Runnable) or after a renewal. Both send the same request again.
 */
public final class RetryAction implements ResultCallback4, Runnable {
    public final AdsController request;
    public final int kind;

    public RetryAction(AdsController request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (request.activity instanceof LifecycleActivity) {
            HamiApi.requestPlay((LifecycleActivity) request.activity, request.channelId, request.label, request.mode,
                    request.playInfo);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        run();
    }

    @Override
    public final void onError(Object error) {
    }
}
