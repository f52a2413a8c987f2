/*
 * Handles the reply to an authorization request: a reply code of "1" reports success to the
 * optional listener, and any other code reports an error. On a failed request, some error codes
 * first start a session check or show the user profile dialog, and then the listener is always
 * told of the error.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideoframework.exception.ResponseException;

public final class AuthResponseCallback extends ApiCallback {
    public final ResultCallback4 listener;
    public final Context context;
    public final String accountId;

    /**
     * The first Context parameter is not stored; only callbackContext is kept and used for the
     * session check and the dialogs.
     */
    public AuthResponseCallback(ResultCallback4 callback, Context context, Context callbackContext, String accountId) {
        this.listener = callback;
        this.context = callbackContext;
        this.accountId = accountId;
    }

    @Override
    public final void onSuccess(Object response) {
        try {
            // A failed cast or a null code ends in the empty catch, so in that case the listener
            // is not called at all.
            if (((RedeemInfo.SingleRedeemWrapper) response).getCode().equals("1")) {
                ResultCallback4 onAuth = this.listener;
                if (onAuth != null) {
                    onAuth.onSuccess(null);
                }
            } else {
                ResultCallback4 onAuth2 = this.listener;
                if (onAuth2 != null) {
                    onAuth2.onError(null);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        if (error instanceof ResponseException) {
            String code = ((ResponseException) error).code;
            if (code != null) {
                // Codes are matched by substring, so "E-003" and "-003x" both start a session
                // check; HamiActionTask gets kind 2 and the same account and listener.
                if (code.contains("-003")) {
                    HamiApi.checkSessionStatus(this.context, new HamiActionTask(this.context, this.accountId, this.listener, 2));
                } else if (code.contains("-007")) {
                    HamiApi.showUserProfileMsgDialog(this.context);
                } else if (code.contains("-010")) {
                    HamiApi.showUserProfileMsgDialog(this.context);
                }
            }
        }
        // This runs after any branch above, so the listener hears onError(null) even when a
        // session check was started.
        ResultCallback4 onAuth = this.listener;
        if (onAuth != null) {
            onAuth.onError(null);
        }
    }
}
