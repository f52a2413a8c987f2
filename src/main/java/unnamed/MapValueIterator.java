/*
 * Wraps an iterator over Map entries so that it yields each entry's value; any element that is not
 * a Map.Entry raises ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends TransformIterator {

    @Override
    public final Object transform(Object input) {
        return ((Map.Entry) input).getValue();
    }

    public MapValueIterator(Iterator iterator) {
        super(iterator);
    }
}
