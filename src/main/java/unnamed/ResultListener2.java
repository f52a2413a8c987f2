package unnamed;

/** Told when a step of the start (init check, menu, watch history) is done. */
public interface ResultListener2 {
    void onComplete();
}
