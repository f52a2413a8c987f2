/*
 * Registers audience-related measurement flags once, when the class loads, through a
 * CapabilitiesWrapper built on FlagSource.get(). Each addFlag call gives a flag name and its
 * default value and returns a FlagSupplier; three of the four are kept in fields.
 */
package unnamed;

public final class FeatureFlags {
    public static final FlagSupplier refreshEventCountFilters;
    public static final FlagSupplier useBundleEndTimestamp;
    public static final FlagSupplier useBundleTimestampForEventCount;

    static {
        CapabilitiesWrapper builder = new CapabilitiesWrapper(FlagSource.get(), 16);
        builder.addFlag("measurement.service.audience.fix_skip_audience_with_failed_filters", true);
        refreshEventCountFilters = builder.addFlag("measurement.audience.refresh_event_count_filters_timestamp", false);
        useBundleEndTimestamp = builder.addFlag("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        useBundleTimestampForEventCount = builder.addFlag("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }
}
