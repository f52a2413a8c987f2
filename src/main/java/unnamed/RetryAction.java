package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * Sends a request again once the login session is refreshed after an "-003" answer (or, posted as
 * a Runnable, after a delay). Kinds: 0 and 1 the play URL of a play request (StateHolder 2's
 * errors: 0 once the session was renewed, 1 as a delayed retry or after a renewal), 2 the VOD title's playing record (playVodInfo),
 * 3 a row's watched titles (loadVodList), 4 a row's authorization (checkListAuthorization), 5 a
 * profile update (updateUserProfileInfo), 6 and 7 the last live channel (loadLiveChannel), 8 the
 * studio-device texts (loadHollywoodCopywrite), 9 the bound studio devices (loadHollywoodDevice).
 */
public final class RetryAction implements ResultCallback4, Runnable {
    public final int kind;
    public final Context context;
    public final Object target;
    public final String first;
    public final String second;
    public final String third;
    public final ResultCallback4 callback;

    private RetryAction(int kind, Context context, Object target, String first, String second, String third,
            ResultCallback4 callback) {
        this.kind = kind;
        this.context = context;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
    }

    /** Kinds 0 and 1: the play request's URL. */
    public RetryAction(AdsController request, int kind) {
        this(kind, request.activity, request, null, null, null, null);
    }

    @Override
    public final void run() {
        onSuccess(null);
    }

    /** Kind 2: playVodInfo(page, activity, contentId, vodType, category) again. */
    public RetryAction(LifecycleActivity activity, String contentId, String vodType, HomePageController page,
            String category, int kind) {
        this(2, activity, page, contentId, vodType, category, null);
    }

    /** Kind 3: loadVodList(context, category, adapter, title) again. */
    public RetryAction(Context context, String category, CardAdapter3 adapter, String title) {
        this(3, context, adapter, category, title, null, null);
    }

    /** Kind 4: checkListAuthorization(context, productId, adapter, contentId) again. */
    public RetryAction(Context context, String productId, String contentId, CardAdapter3 adapter) {
        this(4, context, adapter, productId, contentId, null, null);
    }

    /** Kind 5: updateUserProfileInfo(context, profileId, name, icon, callback) again. */
    public RetryAction(Context context, String profileId, String name, String icon, ResultCallback4 callback,
            int kind) {
        this(5, context, null, profileId, name, icon, callback);
    }

    /** Kind 6: loadLiveChannel(activity, category, switching, title, target) again. */
    public RetryAction(LifecycleActivity activity, String category, boolean switching, String title, Object target) {
        this(switching ? 7 : 6, activity, target, category, title, null, null);
    }

    /** Kind 8: loadHollywoodCopywrite(activity, devices, request) again. */
    public RetryAction(LifecycleActivity activity, BoundDevice.DeviceBuilder devices, AdsController request) {
        this(8, activity, request, null, null, null, null);
        this.devices = devices;
    }

    public BoundDevice.DeviceBuilder devices;

    /** Kind 9: loadHollywoodDevice(activity, request) again. */
    public RetryAction(LifecycleActivity activity, AdsController request) {
        this(9, activity, request, null, null, null, null);
    }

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
            case 2:
                HamiApi.playVodInfo((HomePageController) this.target, (LifecycleActivity) this.context, this.first,
                        this.second, this.third);
                return;
            case 3:
                HamiApi.loadVodList(this.context, this.first, (CardAdapter3) this.target, this.second);
                return;
            case 4:
                HamiApi.checkListAuthorization(this.context, this.first, (CardAdapter3) this.target, this.second);
                return;
            case 6:
            case 7:
                HamiApi.loadLiveChannel((LifecycleActivity) this.context, this.first, this.kind == 7, this.second,
                        this.target);
                return;
            case 8:
                HamiApi.loadHollywoodCopywrite((LifecycleActivity) this.context, this.devices,
                        (AdsController) this.target);
                return;
            case 9:
                HamiApi.loadHollywoodDevice((LifecycleActivity) this.context, (AdsController) this.target);
                return;
            default:
                HamiApi.updateUserProfileInfo(this.context, this.first, this.second, this.third, this.callback);
        }
    }

    /** The session could not be refreshed: nothing is sent again. */
    @Override
    public void onError(Object error) {
    }
}
