package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * The retry of the profile list (getUserProfileList) after the session was renewed ("-003" or
 * "-103", ResponseErrorObserver).
 */
public final class SessionCheckListener implements ActionListener {
    public final Context context;
    public final ResultCallback4 callback;
    public final int kind;

    public SessionCheckListener(Context context, ResultCallback4 callback, int kind) {
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onAction(Object session) {
        HamiApi.loadProfileChoices(context, callback);
    }
}
