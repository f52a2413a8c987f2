/*
 * Random-access List that adds one method, which takes an index and returns another IndexedList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList<E> extends List<E>, RandomAccess
{
    IndexedList<E> slice(int index);
}
