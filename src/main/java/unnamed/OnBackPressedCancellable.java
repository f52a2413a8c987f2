/*
 * Unregisters a back callback from its dispatcher and then clears the callback's enabled-changed
 * hook.
 */
package unnamed;

public final class OnBackPressedCancellable implements CancelHandle {
    public final BackCallback callback;
    public final androidx.activity.b dispatcher;

    public OnBackPressedCancellable(androidx.activity.b dispatcher, BackCallback callback) {
        // Forces a NullPointerException at construction for a null callback, instead of later
        // inside cancel.
        callback.getClass();
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        androidx.activity.b dispatcher = this.dispatcher;
        CallbackDeque callbackStack = dispatcher.b;
        BackCallback callback = this.callback;
        callbackStack.remove(callback);
        // If the dispatcher's field c holds this callback, handleOnBackCancelled runs first and
        // the field is then cleared.
        if (BaseHolder.areEqual(dispatcher.c, callback)) {
            callback.handleOnBackCancelled();
            dispatcher.c = null;
        }
        callback.removeCancellable(this);
        // The hook runs one last time before it is set to null.
        Action0 state = callback.getEnabledChangedCallback$activity_release();
        if (state != null) {
            state.invoke();
        }
        callback.setEnabledChangedCallback$activity_release((Action0) null);
    }
}
