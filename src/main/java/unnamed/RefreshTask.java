package unnamed;

public final class RefreshTask implements Runnable {
    public final int mode;
    public final DispatchHolder owner;
    public RefreshTask(DispatchHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Both modes resume playback in the same way.
        if (mode == 0) {
            ((HamiVideoPlayer) owner.target).play();
        } else {
            ((HamiVideoPlayer) owner.target).play();
        }
    }
}
