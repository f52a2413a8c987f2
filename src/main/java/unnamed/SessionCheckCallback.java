package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * The retry of a message-subscription change after the session was renewed ("-003",
 * ErrorHandlingCallback): kind 1 sends setMyMessageSubscription again for the same target.
 */
public final class SessionCheckCallback implements ActionListener {
    public final int kind;
    public final Context context;
    public final String targetId;
    public final ResultCallback4 callback;

    public SessionCheckCallback(int kind, Context context, String targetId, ResultCallback4 callback) {
        this.kind = kind;
        this.context = context;
        this.targetId = targetId;
        this.callback = callback;
    }

    @Override
    public final void onAction(Object session) {
        HamiApi.setMessageSubscription(context, targetId, callback);
    }
}
