/*
 * Holds an array of MetadataSource entries together with a presentation time, where
 * -9223372036854775807L marks the time as unset. Merging returns a new instance that keeps this
 * one's time.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class EntryList {
    public final MetadataSource[] entries;
    public final long presentationTimeUs;

    public EntryList(MetadataSource... sources) {
        this(-9223372036854775807L, sources);
    }

    public EntryList(long presentationTimeUs, MetadataSource... sources) {
        this.presentationTimeUs = presentationTimeUs;
        // The array is stored as passed, without a copy, so later changes to the caller's array
        // show through.
        this.entries = sources;
    }

    public EntryList(List list) {
        // Every element must be a MetadataSource, or toArray throws ArrayStoreException. The time
        // is left unset.
        this((MetadataSource[]) list.toArray(new MetadataSource[0]));
    }

    public final EntryList withEntries(MetadataSource... other) {
        // Appending nothing returns this same instance rather than a copy.
        if (other.length == 0) {
            return this;
        }
        int flags = FlagRegistry.flags;
        // For example, 2 entries plus 3 others give a 5-element array, with the old entries at 0–1
        // and the others at 2–4.
        MetadataSource[] mergedEntries = Arrays.copyOf(this.entries, this.entries.length + other.length);
        System.arraycopy(other, 0, mergedEntries, this.entries.length, other.length);
        return new EntryList(this.presentationTimeUs, mergedEntries);
    }

    public final EntryList appendList(EntryList list) {
        return list == null ? this : withEntries(list.entries);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EntryList other = (EntryList) o;
        return Arrays.equals(this.entries, other.entries) && this.presentationTimeUs == other.presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        return AdPreferences.longHash(this.presentationTimeUs) + (Arrays.hashCode(this.entries) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("entries=").append(Arrays.toString(this.entries));
        long pts = this.presentationTimeUs;
        // An unset time is left out of the text.
        return result.append(pts == -9223372036854775807L ? "" : ", presentationTimeUs=" + pts).toString();
    }
}
