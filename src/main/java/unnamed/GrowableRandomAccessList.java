package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** List extension that also implements {@code RandomAccess}, marking that the underlying
 * list supports fast access of elements by index. */
public interface GrowableRandomAccessList extends List, RandomAccess {
	/**
	 * The copy keeps this interface, so index access stays fast on it.
	 */
	GrowableRandomAccessList mutableCopyWithCapacity(int capacity);
}
