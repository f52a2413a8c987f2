package unnamed;

import android.content.ContentValues;

/**
 * The column values of a "Play Next" row being built, empty or copied from an existing entry.
 */
public final class WatchNextEntryBuilder {
    public final ContentValues values;

    public WatchNextEntryBuilder() {
        values = new ContentValues();
    }

    public WatchNextEntryBuilder(WatchNextEntry entry) {
        values = new ContentValues(entry.values);
    }
}
