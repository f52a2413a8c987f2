package unnamed;

/**
 * Listeners whose answer needs no action: 4 the player's progress events, 5 the answer of a
 * bookmark write.
 */
public final class SimpleCallback implements ProgressCallback, ResultCallback4 {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(long value) {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(Object error) {
    }
}
