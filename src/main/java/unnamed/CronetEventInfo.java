/*
 * Mutable record of a Cronet logger event: counts, status, versions, time, source and author. The
 * Boolean initialized may also be null.
 */
package unnamed;

import org.chromium.net.impl.CronetLogger;

public final class CronetEventInfo
{
    public int count;
    public int status;
    public Version startInfo;
    public long eventTime;
    public Version endInfo;
    public CronetLogger.CronetSource source;
    public Boolean initialized;
    public CronetLogger.CronetEngineBuilderInitializedInfo.Author author;
}
