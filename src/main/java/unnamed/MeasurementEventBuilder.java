/*
 * Sets a timestamp, a name and a value on a wrapped measurement message. Before writing, each
 * setter checks whether the message was already built. If so, it calls copyOnWrite and clears
 * isBuilt, so that a message handed out earlier is not changed by later calls.
 */
package unnamed;

public final class MeasurementEventBuilder extends AbstractMessageBuilder {
    public MeasurementEventBuilder(com.google.android.gms.internal.measurement.c0 message) {
        super(message);
    }

    public final void setTimestamp(long ts) {
        // Only the first set after a build copies. Later sets write into the same fresh instance
        // until the next build.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        com.google.android.gms.internal.measurement.t.v((com.google.android.gms.internal.measurement.t) this.instance, ts);
    }

    public final void setName(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        com.google.android.gms.internal.measurement.t.w((com.google.android.gms.internal.measurement.t) this.instance, str);
    }

    public final void setValue(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        com.google.android.gms.internal.measurement.t.z((com.google.android.gms.internal.measurement.t) this.instance, value);
    }
}
