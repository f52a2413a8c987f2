/*
 * Uses a HashMap to look up entries for LinkedEntryMap. removeEntry clears a key from both the
 * parent structure and this map.
 */
package unnamed;

import java.util.HashMap;

public final class ResultCache extends LinkedEntryMap {
    public final HashMap entries = new HashMap();

    @Override // unnamed.LinkedEntryMap
    public final LinkedEntry getEntry(Object obj) {
        return (LinkedEntry) this.entries.get(obj);
    }

    @Override // unnamed.LinkedEntryMap
    public final Object removeEntry(Object obj) {
        // The parent removal runs first, and its return value is what the caller gets back.
        Object obj2 = super.removeEntry(obj);
        this.entries.remove(obj);
        return obj2;
    }
}
