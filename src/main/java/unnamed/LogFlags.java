/*
 * On class load, registers one boolean flag that defaults to true and keeps it in a static field.
 */
package unnamed;

public final class LogFlags {
    public static final FlagSupplier logEventAndBundleV2Flag;

    static {
        CapabilitiesWrapper registrar = new CapabilitiesWrapper(FlagSource.getInstance(), 16);
        logEventAndBundleV2Flag = registrar.defineBoolean("measurement.collection.log_event_and_bundle_v2", true);
    }
}
