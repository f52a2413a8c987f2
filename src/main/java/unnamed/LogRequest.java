/*
 * Value object for one batch of log events, with equals, hashCode and toString built over every
 * stored field. The QoS tier is not stored: the fixed QosTier.DEFAULT takes its place in all three
 * methods, so it never makes two requests differ.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.QosTier;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase {
  public final long requestTimeMs;
  public final long requestUptimeMs;
  public final AndroidLogEvent clientInfo;
  public final Integer logSource;
  public final String logSourceName;
  public final ArrayList logEvents;

  public LogRequest(
          long requestTimeMs,
          long requestUptimeMs,
          AndroidLogEvent clientInfo,
          Integer logSource,
          String logSourceName,
          ArrayList logEvents) {
    this.requestTimeMs = requestTimeMs;
    this.requestUptimeMs = requestUptimeMs;
    this.clientInfo = clientInfo;
    this.logSource = logSource;
    this.logSourceName = logSourceName;
    this.logEvents = logEvents;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogRequestBase) {
      LogRequest that = (LogRequest) o;
      // clientInfo and logEvents are compared with equals directly, so they must be non-null.
      // logSource and logSourceName may be null, and two nulls count as equal.
      return (this.requestTimeMs == that.requestTimeMs)
              && (this.requestUptimeMs == that.requestUptimeMs)
              && (this.clientInfo.equals(that.clientInfo))
              && ((this.logSource == null) ? (that.logSource == null) : this.logSource.equals(that.logSource))
              && ((this.logSourceName == null) ? (that.logSourceName == null) : this.logSourceName.equals(that.logSourceName))
              && (this.logEvents.equals(that.logEvents))
              && (QosTier.DEFAULT.equals(QosTier.DEFAULT));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in, in declaration order, by multiplying by 1000003 and then xoring in
    // the field's hash. Equal requests get equal hashes, but reordering the steps changes every
    // hash value.
    int h = 1;
    h *= 1000003;
    // Folds the long into an int by xoring its high and low 32 bits. For example, 0x100000005
    // gives 1 ^ 5 = 4.
    h ^= (int) ((requestTimeMs >>> 32) ^ requestTimeMs);
    h *= 1000003;
    h ^= (int) ((requestUptimeMs >>> 32) ^ requestUptimeMs);
    h *= 1000003;
    h ^= clientInfo.hashCode();
    h *= 1000003;
    h ^= (logSource == null) ? 0 : logSource.hashCode();
    h *= 1000003;
    h ^= (logSourceName == null) ? 0 : logSourceName.hashCode();
    h *= 1000003;
    h ^= logEvents.hashCode();
    h *= 1000003;
    // DEFAULT is a constant, so this step mixes in the same value for every request.
    h ^= QosTier.DEFAULT.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LogRequest{"
            + "requestTimeMs=" + requestTimeMs + ", "
            + "requestUptimeMs=" + requestUptimeMs + ", "
            + "clientInfo=" + clientInfo + ", "
            + "logSource=" + logSource + ", "
            + "logSourceName=" + logSourceName + ", "
            + "logEvents=" + logEvents + ", "
            + "qosTier=" + QosTier.DEFAULT
            + "}";
  }

}
