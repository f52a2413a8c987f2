package unnamed;

/**
 * The result callback of several requests (fetchStreamUrl, fetchMore, loadEpgList,
 * loadContentStatus...): kind picks the branch, and tertiary, secondary and target hold what the
 * caller passed, in that order. Each part writes the branch of the kind that its code builds.
 */
public final class TaggedHolder implements ResultCallback4 {
    /** The callback of the request in flight, cleared by HamiRequestObserver. */
    public static Object currentCallback;

    public final int kind;
    public final Object tertiary;
    public final Object secondary;
    public final Object target;

    public TaggedHolder(Object tertiary, Object secondary, Object target, int kind, boolean unused) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void onError(Object error) {
        switch (kind) {
            default:
        }
    }
}
