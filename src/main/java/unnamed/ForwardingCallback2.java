/*
 * Passes both success and error results straight through to a wrapped callback. When the wrapped
 * callback is null, both calls do nothing.
 */
package unnamed;

public final class ForwardingCallback2 implements ResultCallback4 {
    public final ResultCallback4 delegate;

    public ForwardingCallback2(ResultCallback4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(Object error) {
        ResultCallback4 delegate = this.delegate;
        if (delegate != null) {
            delegate.onError(error);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ResultCallback4 delegate = this.delegate;
        if (delegate != null) {
            delegate.onSuccess(result);
        }
    }
}
