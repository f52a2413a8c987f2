/*
 * Keeps pending timeouts in one static linked list sorted by deadline, behind a sentinel head made
 * the first time enter() queues a node. enter() turns the timeout and deadline into an absolute
 * System.nanoTime() value and inserts the node. exit() calls cancelScheduled() to unlink it again
 * and throws when the node was already gone. awaitTimeout() waits on the AsyncTimeout.class
 * monitor and pops the first node once its deadline has passed. All list changes happen under that
 * monitor, and enter() and exit() must alternate on each instance.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

public class AsyncTimeout extends TimeoutBase {
    /**
     * Sentinel node: head.next is the node with the earliest deadline, and the list is empty when
     * it is null.
     */
    public static AsyncTimeout head;
    public static final long IDLE_TIMEOUT_NANOS;
    /**
     * Set by enter() when a deadline is queued and cleared by cancelScheduled(); a second enter()
     * while it is set is reported as unbalanced.
     */
    public boolean inQueue;
    public AsyncTimeout next;
    public long timeoutAt;

    static {
        IDLE_TIMEOUT_NANOS = 60000000000L;
    }

    // Caller must hold the AsyncTimeout.class lock.
    public static AsyncTimeout awaitTimeout() throws InterruptedException {
        AsyncTimeout node = head.next;
        if (node == null) {
            long startNanos = System.nanoTime();
            AsyncTimeout.class.wait(60000L);
            // Returning head means the list stayed empty for the whole idle period; null tells the
            // caller to look again because a node arrived or the wait ended early.
            return head.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS ? head : null;
        } else {
            long waitNanos = node.timeoutAt - System.nanoTime();
            if (waitNanos > 0L) {
                // Object.wait takes millis plus leftover nanos, so 2,500,300 ns becomes wait(2,
                // 500300).
                long waitMillis = waitNanos / 1000000L;
                long remainderNanos = waitNanos - waitMillis * 1000000L;
                AsyncTimeout.class.wait(waitMillis, (int) remainderNanos);
                return null;
            } else {
                // The deadline has passed, so the first node is unlinked and returned as timed
                // out.
                head.next = node.next;
                node.next = null;
                return node;
            }
        }
    }

    public final void enter() {
        if (inQueue) {
            Diagnostics.fail("Unbalanced enter/exit");
        } else {
            long timeoutNanos = this.timeoutNanos;
            boolean hasDeadline = this.hasDeadline;
            // With no timeout and no deadline nothing is queued, so inQueue stays false and exit()
            // never throws.
            if (timeoutNanos != 0L || hasDeadline) {
                this.inQueue = true;
                synchronized (AsyncTimeout.class) {
                    if (head == null) {
                        head = new AsyncTimeout();
                        Thread thread = new WatchdogThread("Okio Watchdog");
                        thread.setDaemon(true);
                        thread.start();
                    }

                    long atnow = System.nanoTime();
                    long timeoutAt;
                    if (timeoutNanos != 0L && hasDeadline) {
                        // The earlier limit wins: a 5 s timeout with the deadline 3 s away gives
                        // timeoutAt = now + 3 s.
                        timeoutAt = Math.min(timeoutNanos, this.deadlineNanoTime() - atnow) + atnow;
                        this.timeoutAt = timeoutAt;
                    } else if (timeoutNanos != 0L) {
                        timeoutAt = atnow + timeoutNanos;
                        this.timeoutAt = timeoutAt;
                    } else {
                        if (!hasDeadline) {
                            throw new AssertionError();
                        }

                        timeoutAt = deadlineNanoTime();
                        this.timeoutAt = timeoutAt;
                    }

                    long remainingNanos = timeoutAt - atnow;
                    AsyncTimeout prev = head;
                    AsyncTimeout next;

                    // Keep the queue sorted by the time left until each node times out.
                    while (true) {
                        next = prev.next;
                        // Remaining times are compared relative to atnow, not as raw nanoTime
                        // values; strict < puts a new node after queued nodes that have the same
                        // deadline.
                        if (next == null || remainingNanos < next.timeoutAt - atnow) {
                            break;
                        }
                        prev = next;
                    }
                    this.next = next;
                    prev.next = this;
                    // A new first node is due sooner than the one awaitTimeout() may be sleeping
                    // for, so the waiter is woken to recompute its wait.
                    if (prev == head) {
                        AsyncTimeout.class.notify();
                    }
                }
            }
        }
    }

    public final void exit(boolean throwOnTimeout) throws IOException {
        // Throws only when the node had already left the list and the caller asked for an
        // exception.
        if (cancelScheduled() && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    public final boolean cancelScheduled() {
        if (!inQueue) {
            return false;
        } else {
            this.inQueue = false;
            synchronized (AsyncTimeout.class) {
                AsyncTimeout prev;
                for (prev = head; prev != null; prev = prev.next) {
                    if (prev.next == this) {
                        prev.next = this.next;
                        this.next = null;
                        // Still queued means the deadline did not fire, so no timeout is reported.
                        return false;
                    }
                }

                // Not in the list: awaitTimeout() already removed this node, so it counts as timed
                // out.
                return true;
            }
        }
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }

        return e;
    }

    public void timedOut() {
    }
}
