/*
 * Groups a key, an integer index and a callback in final fields set once by the constructor.
 */
package unnamed;

public final class ResourceEntry
{
    public final EntryKey key;
    public final int index;
    public final EntryCallback callback;

    public ResourceEntry(final EntryKey key, final int index, final EntryCallback callback) {
        this.key = key;
        this.index = index;
        this.callback = callback;
    }
}
