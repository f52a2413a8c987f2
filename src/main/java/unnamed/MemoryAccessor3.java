/*
 * Abstract accessor declaring two operations keyed by a long value, with two shared static
 * instances held as constants.
 */
package unnamed;

public abstract class MemoryAccessor3 {

  public static final ListFieldMerger UNSAFE_ACCESSOR = new ListFieldMerger();
  public static final ListFieldCopier MEMORY_ACCESSOR = new ListFieldCopier();

  public abstract void putObject(long manglerId, Object component);

  public abstract void copyObjectField(com.google.android.gms.internal.measurement.c0 fieldNullState, Object component, long manglerId);
}
