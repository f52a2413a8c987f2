package unnamed;

import android.database.Cursor;

import java.io.Closeable;

/**
 * Cursor holder, used to close a Cursor
 */
public final class CursorHolder implements Closeable {
    /**
     * Closing the holder closes this cursor, so try-with-resources can manage it.
     */
    public final Cursor cursor;

    public CursorHolder(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public void close() {
        cursor.close();
    }
}
