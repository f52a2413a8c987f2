/*
 * Declares reference writes and compare-and-set at an offset, and exposes two shared static
 * instances, one ReflectionAccessor and one SafeMemoryAccessor.
 */
package unnamed;

public abstract class MemoryAccessor {
    public static final ReflectionAccessor plainAccessor = new ReflectionAccessor();
    public static final SafeMemoryAccessor volatileAccessor = new SafeMemoryAccessor();

    public abstract void putReference(long offset, Object value);
    public abstract void compareAndSetReference(long offset, Object expected, Object x);
}
