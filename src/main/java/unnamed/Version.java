package unnamed;

public final class Version {
    public final int major;
    public final int minor;
    public final int patch;
    public final int build;
    public final int format;

    public Version(String version) {
        format = 0;
        // With fewer than four parts an index is out of range and the constructor throws; a
        // non-numeric part throws NumberFormatException. Parts after the fourth are ignored.
        String[] parts = version.split("\\.");
        major = Integer.parseInt(parts[0]);
        minor = Integer.parseInt(parts[1]);
        patch = Integer.parseInt(parts[2]);
        build = Integer.parseInt(parts[3]);
    }

    @Override
    public final String toString() {
        switch (format) {
            case 0:
                return major + "." + minor + "." + patch + "." + build;
            default:
                // Versions built from ints have format 1 and fall back to Object's default string.
                return super.toString();
        }
    }

    public final boolean needsUpdate(int type) {
        boolean outdated = false;
        boolean result = outdated;
        // Type 1 compares major with minor: 5 and 3 differ by 2, giving true, while 4 and 3 give
        // false.
        if (type == 1) {
            result = outdated;
            if (major - minor > 1) {
                result = true;
            }

            return result;
        } else {
            result = outdated;
            // Any other type compares patch with build the same way, so 7 and 5 give true.
            if (patch - build > 1) {
                result = true;
            }

            return result;
        }
    }

    public Version(int major, int minor, int patch, int build) {
        format = 1;
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
    }
}
