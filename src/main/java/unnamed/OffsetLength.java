/*
 * Immutable pair of offset and length, compared by value. The constructor ignores its argument and
 * sets both to 0.
 */
package unnamed;

public final class OffsetLength {
    public static final int FIELD_DEFAULT = 0;
    public final int offset;
    public final int length;

    public OffsetLength(FallbackHandler flagSet) {
        this.offset = 0;
        this.length = 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OffsetLength)) {
            return false;
        }
        if (this.offset != ((OffsetLength) object).offset) {
            return false;
        }
        if (this.length != ((OffsetLength) object).length) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both fields feed the hash. For offset 0 and length 0 it is
        // 16337 * 31 * 31 = 15699857.
        return ((16337 + this.offset) * 31 + this.length) * 31;
    }

    static {
        // Registers 0 through 3 with FlagRegistry once, when the class is first loaded.
        FlagRegistry.register(0);
        FlagRegistry.register(1);
        FlagRegistry.register(2);
        FlagRegistry.register(3);
    }
}
