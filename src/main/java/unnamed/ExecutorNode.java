/*
 * Node in a singly linked list that pairs a Runnable with the Executor meant to run it. EMPTY is a
 * shared sentinel node with both values null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorNode {
    public static final ExecutorNode EMPTY = new ExecutorNode();
    public final Runnable runnable;
    public final Executor executor;
    /**
     * next is the only mutable field, so nodes can be linked after they are built.
     */
    public ExecutorNode next;

    public ExecutorNode(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }

    public ExecutorNode() {
        runnable = null;
        executor = null;
    }
}
