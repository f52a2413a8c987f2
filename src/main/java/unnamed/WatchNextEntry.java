package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

/**
 * One row of the "Play Next" row (WatchNextTable), as its column values.
 */
public final class WatchNextEntry {
    /** Every column. */
    public static final String[] PROJECTION = null;

    public ContentValues values = new ContentValues();

    public static WatchNextEntry fromCursor(Cursor cursor) {
        WatchNextEntry entry = new WatchNextEntry();
        DatabaseUtils.cursorRowToContentValues(cursor, entry.values);
        return entry;
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }
}
