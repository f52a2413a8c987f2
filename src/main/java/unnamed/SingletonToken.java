/*
 * Shared marker whose static block calls ReleaseFlags.prepare for 0, 1 and 2 when the class loads.
 */
package unnamed;

public final class SingletonToken {

    public static final SingletonToken INSTANCE = new SingletonToken();

    static {
        ReleaseFlags.prepare(0);
        ReleaseFlags.prepare(1);
        ReleaseFlags.prepare(2);
    }

    @Override
    public final boolean equals(Object other) {
        // Every SingletonToken equals every other and hashes to 0, so any instance matches
        // INSTANCE in maps and sets.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingletonToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
