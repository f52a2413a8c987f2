/*
 * Declares one static flag supplier for measurement.ga.ga_app_id with a default of false.
 */
package unnamed;

public final class GaFlags {
   public static final FlagSupplier gaAppIdFlag = (new CapabilitiesWrapper(FlagSource.getInstance(), 16)).createFlag("measurement.ga.ga_app_id", false);
}
