/*
 * Subclass that passes a c0 config straight to MeasurementWrapper's constructor and adds nothing
 * else.
 */
package unnamed;

public final class WrappedConfig extends MeasurementWrapper {
    public WrappedConfig(com.google.android.gms.internal.measurement.c0 config) {
        super(config);
    }
}
