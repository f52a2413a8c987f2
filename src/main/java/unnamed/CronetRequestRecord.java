/*
 * Plain mutable record of a request's URL, Cronet source, start time, response code and error
 * code.
 */
package unnamed;
import org.chromium.net.impl.CronetLogger;


public final class CronetRequestRecord
{
    public String url;
    public CronetLogger.CronetSource source;
    public long startTime;
    public int responseCode;
    public int errorCode;
}
