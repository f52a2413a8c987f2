/*
 * Passes its constructor argument straight to MeasurementWrapper and adds no behaviour of its own.
 */
package unnamed;

public final class MeasurementClientAdapter extends MeasurementWrapper
{
    public MeasurementClientAdapter(final com.google.android.gms.internal.measurement.c0 c0) {
        super(c0);
    }
}
