/*
 * Shows a map as a Set whose behaviour depends on kind. Kind 0 reads an ArrayMap2 and iterates
 * with MapEntryIterator; any other kind reads a HashTable and iterates with HashKeyIterator. The
 * size comes straight from the backing map's size field.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapSetView extends AbstractSet {
    public final int kind;
    public final Map map;

    public MapSetView(Map map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public boolean contains(Object obj) {
        switch (kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = ((HashTable) this.map).get(key);
                // A null result could mean a missing key or a stored null, so containsKey decides:
                // entry (k, null) matches only when k is present with a null value.
                return value != null ? value.equals(entry.getValue()) : entry.getValue() == null && this.map.containsKey(key);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new MapEntryIterator((ArrayMap2) map);
            default:
                HashTable hashTable = (HashTable) map;
                return new HashKeyIterator(hashTable);
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                return ((ArrayMap2) map).size;
            default:
                return ((HashTable) map).size;
        }
    }
}
