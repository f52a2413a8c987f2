/*
 * On class load, registers a long of 0 under the id key, then a boolean flag that defaults to
 * false.
 */
package unnamed;

public final class MeasurementFlags {
    public static final FlagSupplier useAppInfoModifiedFlag;

    static {
        CapabilitiesWrapper registrar = new CapabilitiesWrapper(FlagSource.getInstance(), 16);
        registrar.putLong(0L, "measurement.id.service.use_appinfo_modified");
        useAppInfoModifiedFlag = registrar.defineBoolean("measurement.service.use_appinfo_modified", false);
    }
}
