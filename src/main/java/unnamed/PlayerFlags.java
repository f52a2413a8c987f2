package unnamed;

public abstract class PlayerFlags {
    /**
     * Zero means no flags are set.
     */
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        // Reading the field makes sure FlagDefaults is initialised along with this class.
        FlagDefaults defaults = FlagDefaults.DEFAULT;
    }
}
