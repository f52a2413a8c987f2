/*
 * Runs one of two SQLite jobs on the TaskQueue's database, chosen by kind when getValue is called.
 * Kind 0 reads every row of log_event_dropped through a CursorCallback and returns the TextKey it
 * builds. Any other kind removes events older than the configured maximum age and returns how many
 * rows were deleted. Each job runs in its own transaction, which commits only when the work
 * finishes without throwing.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventStoreTask
implements ValueSupplier {
    public final int kind;
    public final TaskQueue queue;

    public EventStoreTask(TaskQueue k, int n3) {
        this.kind = n3;
        this.queue = k;
    }

    @Override
    public final Object getValue() {
        TaskQueue queue = this.queue;
        switch (this.kind) {
            default: {
                // Events older than the configured age are counted per transport as dropped, then deleted.
                long cutoff = queue.clock.getTime() - queue.config.maxEventAgeMs;
                SQLiteDatabase sQLiteDatabase = queue.getDatabase();
                sQLiteDatabase.beginTransaction();
                try {
                    // The same argument array feeds both the count query and the delete, so the
                    // rows reported as dropped are the rows removed.
                    String[] args = new String[]{String.valueOf(cutoff)};
                    Cursor cursor = sQLiteDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            queue.recordDroppedEvents(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
                        }
                    }
                    finally {
                        cursor.close();
                    }
                    int deleted = sQLiteDatabase.delete("events", "timestamp_ms < ?", args);
                    // If counting or deleting throws, this line is skipped, and endTransaction
                    // then rolls back the work done inside this transaction.
                    sQLiteDatabase.setTransactionSuccessful();
                    return deleted;
                }
                finally {
                    sQLiteDatabase.endTransaction();
                }
            }
            case 0: {
                int defaultCode = TextKey.defaultCode;
                MessageText builder = new MessageText(6, false);
                builder.first = null;
                builder.items = new ArrayList<>();
                builder.extra = null;
                builder.text = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase sQLiteDatabase = queue.getDatabase();
                sQLiteDatabase.beginTransaction();
                try {
                    String[] arrstring = new String[]{};
                    Cursor cursor = sQLiteDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrstring);
                    // The callback gets the queue, the empty map and the builder. The value that
                    // readCursor returns is cast here to TextKey.
                    CursorCallback callback = new CursorCallback(16, queue, hashMap, builder);
                    TextKey result = (TextKey)TaskQueue.readCursor(cursor, callback);
                    sQLiteDatabase.setTransactionSuccessful();
                    return result;
                }
                finally {
                    sQLiteDatabase.endTransaction();
                }
            }
        }
    }
}
