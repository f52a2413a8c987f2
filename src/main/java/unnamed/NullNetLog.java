/*
 * Cronet logging sink that discards everything. Each callback has an empty body and getTimeMs
 * reports 0, so nothing is recorded or timed.
 */
package unnamed;

import org.chromium.net.impl.CronetLogger$CronetSource;

public final class NullNetLog extends Assertions
{

    @Override
    public final long getTimeMs()
    {
        return 0L;
    }


    @Override
    public final void onRequestEvent(long i, RequestEvent requestEvent)
    {
    }

    @Override
    public final void onRequestRecord(CronetRequestRecord cronetRequestRecord)
    {
    }

    @Override
    public final void onEventInfo(CronetEventInfo cronetEventInfo)
    {
    }

    @Override
    public final void onRetry(long currentTimeMs, int retryCount, CronetLogger$CronetSource cronetSource)
    {
    }

    @Override
    public final void onEvent(long j, EventRecord eventRecord, Version version, CronetLogger$CronetSource cronetLogger$CronetSource)
    {
    }

    /**
     * The type argument goes straight to the superclass constructor; nothing in this class reads
     * it.
     */
    public NullNetLog(int type)
    {
        super(type);
    }

}
