/*
 * Iterates an ArrayMap2 by index and also acts as the entry itself. next advances the index and
 * returns this same object, whose key, value and setValue read and write the map slot at the
 * current index. next sets the valid flag and remove clears it, so the entry methods work only
 * between those calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, Map.Entry {
    public boolean valid;
    public final ArrayMap2 map;
    /**
     * Last index the iterator will visit; taken from the size at construction and lowered by
     * remove.
     */
    public int lastIndex;
    public int index;

    public MapEntryIterator(ArrayMap2 map) {
        this.map = map;
        this.lastIndex = map.size - 1;
        this.index = -1;
    }

    @Override  // java.util.Map$Entry
    public boolean equals(Object other) {
        if(!this.valid) {
            Diagnostics.illegalState("This container does not support retaining Map.Entry objects");
            return false;
        }
        return other instanceof Map.Entry && BaseHolder.areEqual(((Map.Entry)other).getKey(), this.map.keyAt(this.index)) && BaseHolder.areEqual(((Map.Entry)other).getValue(), this.map.valueAt(this.index));
    }

    @Override  // java.util.Map$Entry
    public Object getKey() {
        if(!this.valid) {
            Diagnostics.illegalState("This container does not support retaining Map.Entry objects");
            return null;
        }
        return this.map.keyAt(this.index);
    }

    @Override  // java.util.Map$Entry
    public Object getValue() {
        if(!this.valid) {
            Diagnostics.illegalState("This container does not support retaining Map.Entry objects");
            return null;
        }
        return this.map.valueAt(this.index);
    }

    @Override  // java.util.Iterator
    public boolean hasNext() {
        return this.index < this.lastIndex;
    }

    @Override  // java.util.Map$Entry
    public int hashCode() {
        if(!this.valid) {
            Diagnostics.illegalState("This container does not support retaining Map.Entry objects");
            return 0;
        }
        Object key = this.map.keyAt(this.index);
        Object value = this.map.valueAt(this.index);
        // Follows the Map.Entry hash rule: key hash XOR value hash, with null counted as 0. This
        // makes it match other entries with equal contents.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override  // java.util.Iterator
    public Object next() {
        if(this.hasNext()) {
            // With three items lastIndex is 2, so next yields indexes 0, 1 and 2, and hasNext
            // turns false once index reaches 2.
            ++this.index;
            this.valid = true;
            return this;
        }
        Logger3.noSuchElement();
        return null;
    }

    @Override  // java.util.Iterator
    public void remove() {
        if(this.valid) {
            this.map.removeAt(this.index);
            // Stepping both counters back makes the next call land on the element that shifted
            // into the removed slot. For example, removing at 1 of 3 leaves index 0 and lastIndex
            // 1, so next visits the old third element.
            --this.index;
            --this.lastIndex;
            this.valid = false;
            return;
        }
        Diagnostics.illegalRemove();
    }

    @Override  // java.util.Map$Entry
    public Object setValue(Object value) {
        if(!this.valid) {
            Diagnostics.illegalState("This container does not support retaining Map.Entry objects");
            return null;
        }
        return this.map.setValueAt(this.index, value);
    }

    @Override
    public String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
