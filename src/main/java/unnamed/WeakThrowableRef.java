package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Wraps a {@link Throwable} in a {@link WeakReference} that defines strong identity equality and
 * hashcode. The hashcode is always consistent with the hashcode of the referenced throwable, even
 * after the {@link Throwable} is gc'ed.
 */
public final class WeakThrowableRef extends WeakReference<Throwable> {
    public final int identityHash;

    public  WeakThrowableRef(Throwable throwable, ReferenceQueue<  Throwable> queue) {
        super(throwable, queue);
        // Taken now because get() returns null once the throwable is collected, while the hash
        // must stay fixed for hash-set use.
        this.identityHash = System.identityHashCode(throwable);
    }

    @Override
    public  boolean equals(Object obj) {
        if (obj == null || obj.getClass() != WeakThrowableRef.class) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        WeakThrowableRef that = (WeakThrowableRef) obj;
        // Once both throwables are collected, two refs with the same hash compare equal, since
        // both get() calls return null.
        return identityHash == that.identityHash && get() == that.get();
    }

    @Override
    public  int hashCode() {
        return identityHash;
    }
}
