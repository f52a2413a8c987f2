package unnamed;

public final class WaiterNode {
    /**
     * Built with the int constructor, so it never records a thread.
     */
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    public volatile Thread waiter;
    public volatile WaiterNode next;

    public WaiterNode() {
        Thread thread = Thread.currentThread();
        // Records the creating thread through FutureBase.atomicHelper.
        FutureBase.atomicHelper.putThread(this, thread);
    }

    // Creates a node without registering the current thread.
    public WaiterNode(int unused) {
    }
}
