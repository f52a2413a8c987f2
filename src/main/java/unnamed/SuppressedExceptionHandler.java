package unnamed;

public final class SuppressedExceptionHandler extends AdapterContext {
    public final int mode;

    /**
     * The mode is fixed at construction; only 0 drops the second throwable, every other value
     * attaches it.
     */
    public SuppressedExceptionHandler(int i) {
        super(0);
        this.mode = i;
    }

    private final void ignoreSuppressed(Throwable th, Throwable th2) {
    }

    // Mode 0 drops the second throwable; any other mode attaches it as suppressed.
    @Override
    public final void addSuppressed(Throwable th, Throwable th2) {
        switch (this.mode) {
            case 0:
                return;
            default:
                // Throwable.addSuppressed throws if th2 is null or is th itself.
                th.addSuppressed(th2);
                return;
        }
    }
}
