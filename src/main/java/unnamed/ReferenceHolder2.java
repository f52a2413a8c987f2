/*
 * Holds two untyped, process-wide AtomicReference slots that any code can read or swap atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceHolder2 {
    public static final AtomicReference referenceOne = new AtomicReference();
    public static final AtomicReference referenceTwo = new AtomicReference();

    static {
        new AtomicBoolean();
    }
}
