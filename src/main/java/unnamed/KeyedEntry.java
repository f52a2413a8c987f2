package unnamed;

/**
 * A small structure pairing a key with its value
 */
public final class KeyedEntry
{
	public final String key;
	public final EntryValue value;
	
	/**
	 * The third argument is ignored and not stored.
	 */
	public KeyedEntry(String key, EntryValue value, EntryTag _dummy)
	{
		this.key = key;
		this.value = value;
	}
}
