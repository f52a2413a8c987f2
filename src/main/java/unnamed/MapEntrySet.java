/*
 * Set view over a zzzr map that routes every operation by kind; any kind other than 0 behaves like
 * kind 1. For kind 0, contains and remove take a Map.Entry, look its key up with a and then
 * compare values. For other kinds they work on the key alone. size and clear act on the whole map
 * for both kinds, and iterators are MapIterators of the same kind.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzzr;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry view (kind 0) or key view (kind 1) of a map. */
public final class MapEntrySet extends AbstractSet {
    public final int kind;
    public final zzzr map;

    public MapEntrySet(zzzr backingMap, int i) {
        this.kind = i;
        this.map = backingMap;
    }

    @Override
    public final void clear() {
        // Both branches clear the backing map, so clearing either view empties it.
        int i = this.kind;
        zzzr map = this.map;
        switch (i) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int i = this.kind;
        zzzr map = this.map;
        boolean z = false;
        switch (i) {
            case 0:
                // Non-entry objects and entries with null keys are reported absent. A
                // ClassCastException thrown from a is also treated as no node.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object match = null;
                    MapNode node = null;
                    if (key != null) {
                        try {
                            node = map.a(key, false);
                        } catch (ClassCastException e) {
                            node = null;
                        }
                    }
                    if (node != null) {
                        Object nodeValue = node.value;
                        Object value = entry.getValue();
                        // Values match when they are the same reference, or when both are non-null
                        // and equal. So an entry with a null value matches only a stored null.
                        if (nodeValue != value) {
                            if (!(nodeValue == null || value == null || !nodeValue.equals(value))) {
                                match = node;
                            }
                        } else {
                            match = node;
                        }
                    }
                    if (match != null) {
                        z = true;
                    }
                }
                return z;
            default:
                // Other kinds answer directly from containsKey.
                return map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        zzzr map = this.map;
        switch (i) {
            case 0:
                return new MapIterator(map, 0);
            default:
                return new MapIterator(map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        MapNode node;
        int i = this.kind;
        MapNode match = null;
        zzzr map = this.map;
        boolean z = false;
        switch (i) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    if (key != null) {
                        try {
                            node = map.a(key, false);
                        } catch (ClassCastException e) {
                            node = null;
                        }
                    } else {
                        node = null;
                    }
                    if (node != null) {
                        Object nodeValue = node.value;
                        Object value = entry.getValue();
                        // Same value rule as contains, so an entry whose key exists but whose
                        // value differs leaves the map untouched.
                        if (nodeValue == value || (nodeValue != null && nodeValue.equals(value))) {
                            match = node;
                        }
                    }
                    if (match != null) {
                        // The matched node is passed to b with true, and the result is true only
                        // when a node was found.
                        map.b(match, true);
                        z = true;
                    }
                }
                return z;
            default:
                // A null key, or a ClassCastException from a, leaves match null, so remove returns
                // false without touching the map.
                if (obj != null) {
                    try {
                        match = map.a(obj, false);
                    } catch (ClassCastException e2) {
                    }
                }
                if (match != null) {
                    map.b(match, true);
                }
                if (match != null) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final int size() {
        int i = this.kind;
        zzzr map = this.map;
        switch (i) {
            case 0:
                // Both kinds report the map's field i, so the two views always give the same size.
                return map.i;
            default:
                return map.i;
        }
    }
}
