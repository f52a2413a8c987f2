/*
 * Forwards an API call's outcome to a result callback and casts a success to OttResponse. For a
 * ResponseException whose error code contains "-010", it first shows the user profile message
 * dialog in the stored context.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideoframework.exception.ResponseException;

public final class LoginSubscriber extends ApiCallback {
    public final Context appContext;
    public final ResultCallback4 callback;

    public LoginSubscriber(Context context, ResultCallback4 callback, Context appContext) {
        super();
        this.callback = callback;
        this.appContext = appContext;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        Object player = HamiApi.player;
        // Errors of other types, or with other codes, skip the dialog but still reach the callback
        // below.
        if (e instanceof ResponseException && ((ResponseException) e).errorCode.contains("-010")) {
            HamiApi.showUserProfileMsgDialog(this.appContext);
        }

        this.callback.onError(e);
    }

    @Override
    public final void onSuccess(Object response) {
        // The response must be an OttResponse; any other type throws ClassCastException.
        OttResponse result = (OttResponse) response;
        Object player = HamiApi.player;
        this.callback.onSuccess(result);
    }
}
