/*
 * Immutable value record for an analytics event: a timestamp, a type string, app and device
 * details, and optional log details. equals, hashCode and toString all read the same five fields,
 * so events that are equal also hash alike.
 */
package unnamed;

public final class AnalyticsEvent extends LogEvent {
    public final long timestamp;
    public final String type;
    public final AppDetails app;
    public final DeviceDetails device;
    public final LogDetails log;

    public AnalyticsEvent(long timestamp, String type, AppDetails app, DeviceDetails device, LogDetails log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // type, app and device are compared with equals and must be non-null on this event; log
        // alone may be null, and a null log matches only another null log.
        if (obj instanceof LogEvent) {
            AnalyticsEvent other = (AnalyticsEvent) obj;
            if (this.timestamp == other.timestamp && this.type.equals(other.type) && this.app.equals(other.app) && this.device.equals(other.device)) {
                LogDetails log = this.log;
                LogDetails otherLog = other.log;
                if (log == null ? otherLog == null : log.equals(otherLog)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.timestamp;
        int hashCode = this.type.hashCode();
        int hashCode2 = this.app.hashCode();
        int hashCode3 = this.device.hashCode();
        LogDetails log = this.log;
        // Each field hash is mixed in by XOR and then multiplied by 1000003. The long timestamp is
        // first folded to an int by XOR of its two halves, e.g. 1L<<32 folds to 1.
        return (((((((((((int) (timestamp ^ (timestamp >>> 32))) ^ 1000003) * 1000003) ^ hashCode) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ (log == null ? 0 : log.hashCode()));
    }

    @Override
    public final String toString() {
        return "Event{timestamp=" + this.timestamp + ", type=" + this.type + ", app=" + this.app + ", device=" + this.device + ", log=" + this.log + "}";
    }
}
