/*
 * Besides the success check, onError turns a -003 code into a HamiApi.checkSessionStatus call. If
 * that call succeeds, payment data is reloaded for the same callback, and the original error is
 * never reported. For -007 and -010, the profile dialog opens before the error is reported.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideoframework.exception.ResponseException;

/**
 * getPaymentStaticData's observer (the unsubscribe questionnaire's title, text and reasons): a
 * complete answer goes to the callback's onSuccess (UnsubscribeInfo); an answer without title,
 * text or reasons, or a failed request, to its onError.
 */
public final class UnsubscribeInfoCallback extends ApiCallback {
    public final ResultCallback4 callback;
    public final Context context;

    public UnsubscribeInfoCallback(Context context, ResultCallback4 callback, Context ctx2) {
        super();
        this.callback = callback;
        this.context = ctx2;
    }

    @Override
    public final void onSuccess(Object response) {
        // A response of any other type gives info null, which fails the check and sends the raw
        // response object, not an exception, to onError.
        UnsubscribeInfo info = response instanceof UnsubscribeInfo.PaymentInfo
                ? ((UnsubscribeInfo.PaymentInfo) response).getPaymentStaticData() : null;
        // Each of the three fields must be non-null and non-empty. Example: a title and content
        // with an empty option list still count as incomplete.
        boolean complete = info != null
                && info.getUnsubscribeTitle() != null && !info.getUnsubscribeTitle().isEmpty()
                && info.getUnsubscribeContent() != null && !info.getUnsubscribeContent().isEmpty()
                && info.getUnsubscribeOption() != null && !info.getUnsubscribeOption().isEmpty();
        if (complete) {
            this.callback.onSuccess(info);
        } else {
            this.callback.onError(response);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        HamiVideoPlayer player = com.galvonex.hamivideo.HamiApi.player;

        if (throwable instanceof ResponseException) {
            String code = ((ResponseException) throwable).code;
            if (code != null) {
                Context context = this.context;
                if (code.contains("-003")) {
                    // The retry reuses the caller's callback. After a successful session check it
                    // hears from the reloaded request; after a failed one it gets that result
                    // through onError.
                    final ResultCallback4 retryCallback = callback;
                    com.galvonex.hamivideo.HamiApi.checkSessionStatus(context, new ResultCallback4() {
                        @Override
                        public void onSuccess(Object result) {
                            com.galvonex.hamivideo.HamiApi.loadPaymentData(context, retryCallback);
                        }

                        @Override
                        public void onError(Object result) {
                            retryCallback.onError(result);
                        }
                    });
                    // Returning here keeps the callback from also receiving the original error.
                    return;
                } else if (code.contains("-007")) {
                    com.galvonex.hamivideo.HamiApi.showUserProfileMsgDialog(context);
                } else if (code.contains("-010")) {
                    com.galvonex.hamivideo.HamiApi.showUserProfileMsgDialog(context);
                }
            }
        }
        callback.onError(throwable);
    }
}
