/*
 * Runs the wrapped TaskRunnable3 each time playback finishes, and ignores setup, reset, pause and
 * resume events.
 */
package unnamed;

public final class RunnableEventListener implements PlaybackListener {

    public final TaskRunnable3 onSetup;

    public RunnableEventListener(TaskRunnable3 onSetup) {
        this.onSetup = onSetup;
    }

    @Override
    public final void onSetup(PlaybackEvent playbackEvent) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onFinish(PlaybackEvent playbackEvent) {
        // The task stored as onSetup runs here, on finish.
        onSetup.run();
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }
}
