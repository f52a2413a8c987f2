package unnamed;

import android.content.Context;

import com.galvonex.hamivideoframework.exception.ResponseException;

public final class UnsubscribeInfoCallback extends ApiCallback {
    public final UnsubscribeCallback callback;
    public final Context context;

    public UnsubscribeInfoCallback(Context context, UnsubscribeCallback callback, Context ctx2) {
        super();
        this.callback = callback;
        this.context = ctx2;
    }

    @Override
    public final void onSuccess(Object response) {
        final UnsubscribeInfoResponse.UnsubscribeInfo info = (UnsubscribeInfoResponse.UnsubscribeInfo) response;
        HamiVideoPlayer player = com.galvonex.hamivideo.HamiApi.player;

        // If any nested payment field is null, the exception is swallowed and neither onEmpty nor
        // onLoaded is called.
        try {
            boolean contentEmpty = "".equals(info.getPaymentStaticData().getUnsubscribeContent());

            if (contentEmpty) {
                this.callback.onEmpty(null);
            }

            if ("".equals(info.getPaymentStaticData().getUnsubscribeTitle().toString())) {
                this.callback.onEmpty(null);
            }

            if (info.getPaymentStaticData().getUnsubscribeOption().getUnsubscribeOptionMap().size() == 0) {
                this.callback.onEmpty(null);
            }

            this.callback.onLoaded(info);
        } catch (Exception e) {
            // incomplete payment data is ignored
        }

    }

    @Override
    public final void onError(Throwable throwable) {
        // Base error handling runs first. After that, the response code picks an extra action.
        super.onError(throwable);
        HamiVideoPlayer player = com.galvonex.hamivideo.HamiApi.player;

        if (throwable instanceof ResponseException) {
            String code = ((ResponseException) throwable).code;
            // Codes are matched by substring, and a null code skips all of them. Only -003 starts
            // a session check with a retry action; -007 and -010 both show the profile dialog.
            if (code != null) {
                Context context = this.context;
                if (code.contains("-003")) {
                    com.galvonex.hamivideo.HamiApi.checkSessionStatus(context, new SessionRetryAction(1, context, callback));
                } else if (code.contains("-007")) {
                    com.galvonex.hamivideo.HamiApi.showUserProfileMsgDialog(context);
                } else if (code.contains("-010")) {
                    com.galvonex.hamivideo.HamiApi.showUserProfileMsgDialog(context);
                }
            }
        }
    }
}
