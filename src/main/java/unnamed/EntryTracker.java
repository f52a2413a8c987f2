package unnamed;

/**
 * Where the member first entered the titles from (the source key of the first banner or search
 * entry), kept for the app's entry reports.
 */
public final class EntryTracker {
    public static String firstSourceKey;

    private EntryTracker() {
    }
}
