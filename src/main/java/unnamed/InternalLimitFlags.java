/*
 * Holds one boolean flag, default false, created once in the static initializer from a shared flag
 * source.
 */
package unnamed;

public final class InternalLimitFlags {
    public static final FlagSupplier internalLimitsFlag;

    static {
        internalLimitsFlag = new CapabilitiesWrapper(FlagSource.get(), 16).createFlag("measurement.validation.internal_limits_internal_event_params", false);
    }
}
