/*
 * Defines the boolean flag measurement.client.safer_resources, built with the value true.
 */
package unnamed;

public final class SaferResourcesFlags {
    public static final FlagSupplier saferResourcesFlag = new CapabilitiesWrapper(FlagSource.getDefault(), 16).booleanFlag("measurement.client.safer_resources", true);
}
