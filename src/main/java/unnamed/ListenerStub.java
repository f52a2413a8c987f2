package unnamed;

import android.content.Context;

/**
 * The small listeners HamiApi hands out; kind picks the role: 5 the player's completion listener
 * (nothing to do), 7 the player's error listener (the error is shown as a toast), 8 a PIN
 * dialog's confirm listener (the text goes on to the callback in target).
 */
public final class ListenerStub implements ActionListener, ResultCallback4 {
    public final int kind;
    public final Object target;

    public ListenerStub(int kind) {
        this(null, kind);
    }

    public ListenerStub(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAction(Object value) {
        if (kind == 8) {
            ((ResultCallback4) target).onSuccess(value);
        }
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(Object error) {
        if (kind == 7 && target != null && error != null) {
            ToastHelper.makeText(0, (Context) target, String.valueOf(error)).show();
        }
    }
}
