package unnamed;

import com.galvonex.hamivideo.HamiApi;

/**
 * The next step of the start after the version check (kind 2): the main menu is loaded in mode,
 * and callback hears when the start is done. An error of the check ends the start there.
 */
public final class BufferPool implements ResultCallback4 {
    public final LifecycleActivity activity;
    public final int mode;
    public final ResultListener2 callback;
    public final int kind;

    public BufferPool(LifecycleActivity activity, int mode, ResultListener2 callback, int kind) {
        this.activity = activity;
        this.mode = mode;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        HamiApi.reloadMenu(activity, mode, callback);
    }

    @Override
    public void onError(Object error) {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
