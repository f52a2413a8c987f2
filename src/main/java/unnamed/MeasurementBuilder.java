/*
 * Builder over a measurement message. mergeFrom copies the message first when needsCopy is set and
 * then hands both messages to a static merge call; getMessage returns the delegate's m().
 */
package unnamed;

public final class MeasurementBuilder extends LiteBuilder {
    public MeasurementBuilder(com.google.android.gms.internal.measurement.c0 message) {
        super(message);
    }

    public final void mergeFrom(MessageHolder holder) {
        // copyOnWrite runs only before the first merge after the flag is set; clearing the flag
        // means later merges skip the copy.
        if (this.needsCopy) {
            copyOnWrite();
            this.needsCopy = false;
        }

        com.google.android.gms.internal.measurement.o.o((com.google.android.gms.internal.measurement.o) this.delegate, (com.google.android.gms.internal.measurement.p) holder.getValue());
    }

    public final com.google.android.gms.internal.measurement.p getMessage() {
        return ((com.google.android.gms.internal.measurement.o) this.delegate).m();
    }
}
