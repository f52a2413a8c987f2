package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public static final ReferenceHolder INSTANCE = new ReferenceHolder();
    public static final DefaultSink DEFAULT_SINK = new DefaultSink();
    /**
     * Starts empty. Each holder has its own reference, while INSTANCE and DEFAULT_SINK are shared.
     */
    public final AtomicReference cache = new AtomicReference();
}
