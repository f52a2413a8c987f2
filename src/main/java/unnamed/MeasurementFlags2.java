/*
 * Registers three measurement session flags, each defaulting to true, through one
 * CapabilitiesWrapper over the default source, and exposes the reset-and-enable check flag as
 * sessionCheckFlag.
 */
package unnamed;

public final class MeasurementFlags2 {
    public static final FlagSupplier sessionCheckFlag;

    static {
        CapabilitiesWrapper wrapper = new CapabilitiesWrapper(FlagSource.defaultSource(), 16);
        sessionCheckFlag = wrapper.createFlag("measurement.client.sessions.check_on_reset_and_enable2", true);
        wrapper.createFlag("measurement.client.sessions.check_on_startup", true);
        wrapper.createFlag("measurement.client.sessions.start_session_before_view_screen", true);
    }
}
