package unnamed;

/**
 * One class serving many callback interfaces. The value of kind, fixed at construction, picks the
 * branch each method runs; most methods have only a default branch, so kind doesn't change them.
 */
public class AppHelpers implements ResultCallback4 {

    public final int kind;

    public AppHelpers(int kind) {
        this.kind = kind;
    }

    /** Kind 11 is the live player's error listener: the error itself is reported by the player. */
    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(Object error) {
    }
}
