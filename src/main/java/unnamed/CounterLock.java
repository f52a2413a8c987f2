/*
 * Pairs a public int count with a ReentrantLock in one mutable holder object.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class CounterLock {
    public int count;
    public final ReentrantLock lock = new ReentrantLock();
}
