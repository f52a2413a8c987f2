package unnamed;

/**
 * A screen's callback; kind says which screen target is. 4: the home screen's, kept in
 * AppConfig.callback while it is in front. 29: the medal page's UI layout answer. Nothing in the
 * app reads either answer, so both are taken and dropped.
 */
public final class ActivityCallback implements ResultCallback4 {
    public final Object target;
    public final int kind;

    public ActivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(Object error) {
    }
}
