package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

public final class DelegatedAction implements ActionListener, ResultCallback4 {
    public final int kind;
    public final Context context;
    public final String argument;
    public final String extraArgument;
    public final ResultCallback4 listener;
    public DelegatedAction(Context context,
                           String argument,
                           String extraArgument,
                           ResultCallback4 listener,
                           int kind) {
        this.kind = kind;
        this.context = context;
        this.argument = argument;
        this.extraArgument = extraArgument;
        this.listener = listener;
    }
    @Override
    public final void onAction(Object unused) {
        // Kind 0 verifies the parental PIN. Every other kind loads a VOD category with the same
        // arguments. The argument of onAction is ignored.
        switch (this.kind) {
            case 0:
                com.galvonex.hamivideo.HamiApi.verifyParentalPin(this.context, this.argument, this.extraArgument,  this.listener);
                return;
            default:
                HamiApi.loadVodCategory(this.context, this.argument, this.extraArgument,  this.listener);
        }
    }

    /** As the retry after a refreshed session (checkSessionStatus): the request is sent again. */
    @Override
    public void onSuccess(Object result) {
        onAction(result);
    }

    /** The session could not be refreshed: nothing is sent again. */
    @Override
    public void onError(Object error) {
    }
}
