/*
 * Thread pool built from the given ThreadFactory that also holds a mutable sequence counter
 * starting at zero.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class SequencedThreadPoolExecutor extends BaseThreadPoolExecutor
{
    public long sequence;
    
    public SequencedThreadPoolExecutor(final ThreadFactory threadFactory) {
        super(threadFactory);
        this.sequence = 0L;
    }
}
