/*
 * Defines FLAG, a boolean measurement flag read from the default flag source with a default of
 * false, and also registers a companion long id flag that defaults to 0.
 */
package unnamed;

public final class MeasurementFlags3 {
    public static final FlagSupplier FLAG;

    static {
        CapabilitiesWrapper factory = new CapabilitiesWrapper(FlagSource.getDefault(), 16);
        FLAG = factory.createBoolean("measurement.service.directly_maybe_log_error_events", false);
        factory.createLong(0L, "measurement.id.service.directly_maybe_log_error_events");
    }
}
