/*
 * Registers four measurement flags with their default values on a CapabilitiesWrapper when the
 * class loads. The allow_remote_dynamite3 flag is the only one kept in a field; the others are
 * registered here but not stored.
 */
package unnamed;

public final class DynamiteFlags {
    public static final FlagSupplier allowRemoteDynamite3Flag;

    static {
        CapabilitiesWrapper capabilitiesWrapper = new CapabilitiesWrapper(FlagSource.get(), 16);
        allowRemoteDynamite3Flag = capabilitiesWrapper.booleanFlag("measurement.sdk.dynamite.allow_remote_dynamite3", true);
        capabilitiesWrapper.booleanFlag("measurement.collection.init_params_control_enabled", true);
        capabilitiesWrapper.booleanFlag("measurement.sdk.dynamite.use_dynamite3", true);
        capabilitiesWrapper.longFlag(0L, "measurement.id.sdk.dynamite.use_dynamite");
    }
}
