/*
 * Defines NO_FLAGS as zero; its static block also fetches, then discards, the class loader.
 */
package unnamed;

public abstract class ProgramFlags {
    public static final int NO_FLAGS;
    static {
        NO_FLAGS = 0;
        ProgramFlags.class.getClassLoader();
    }
}
