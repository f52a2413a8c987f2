/*
 * Fills three callback roles, and each one casts target to the type it needs. As a Consumer it
 * appends an Event to a list builder. As a BackendFactory it creates a DownloadRecord. As a
 * ValueSupplier it runs one of two SQLite jobs, chosen by kind. If target does not have the type
 * the called role expects, the cast throws ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public final class DatabaseTask implements Consumer, BackendFactory, ValueSupplier {
    public final int kind;
    public final Object target;

    /**
     * The value passed as priority is stored as kind, and getValue only checks whether it equals
     * 2.
     */
    public DatabaseTask(Object self, int priority) {
        this.kind = priority;
        this.target = self;
    }

    @Override
    public void accept(Object edge) {
        ((ImmutableListBuilder) target).add((Event) edge);
    }

    @Override
    public SessionFactory createBackend(MediaItemConfig source) {
        // The DownloadRecord gets DrmScheme.secondUuid, target cast to NodeHelper, an empty map,
        // an empty int array and a BackoffPolicy built with 20.
        HashMap map = new HashMap();
        UUID widevineUuid = DrmScheme.firstUuid;
        NodeHelper helper = (NodeHelper) target;
        int[] last = new int[0];
        BackoffPolicy httpFactory = new BackoffPolicy(20);
        HashMap flushed = new HashMap();
        map.clear();
        map.putAll(flushed);
        UUID mediaClient = DrmScheme.secondUuid;
        // getClass() throws NullPointerException when secondUuid is null, so a missing UUID fails
        // here rather than inside DownloadRecord.
        mediaClient.getClass();
        return new DownloadRecord(mediaClient, helper, map, false, last, true, httpFactory);
    }

    @Override
    public Object getValue() {
        int priority = this.kind;
        Object self = target;
        // Kind 2 treats target as a TransportUploader. Any other kind treats it as a
        // ProfileImageCallback.
        switch (priority) {
            case 2:
                TaskQueue database = (TaskQueue) ((TransportUploader) self).focusListener;
                SQLiteDatabase openDatabase = database.openDatabase();
                // The delete and the timestamp update share one transaction. If
                // setTransactionSuccessful is not reached, endTransaction in the finally block
                // rolls both back.
                openDatabase.beginTransaction();
                try {
                    openDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock value is joined straight into the SQL text, so now() returning
                    // 1000 produces "UPDATE global_log_event_state SET
                    // last_metrics_upload_ms=1000".
                    openDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=".concat(String.valueOf(database.clock.now()))).execute();
                    openDatabase.setTransactionSuccessful();
                    return null;
                } finally {
                    openDatabase.endTransaction();
                }
            default:
                ProfileImageCallback vod = (ProfileImageCallback) self;
                SQLiteDatabase db = ((TaskQueue) vod.taskQueue).openDatabase();
                db.beginTransaction();
                ArrayList requests;
                try {
                    // The join returns each transport context that has at least one event, and
                    // distinct keeps a context with many events from repeating. The columns are
                    // read by index: 1 is the name, 2 the priority and 3 the extras.
                    Cursor query = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        requests = new ArrayList();
                        while (query.moveToNext()) {
                            BackendRequest requestBuilder = SyncRequest.builder();
                            requestBuilder.setBackendName(query.getString(1));
                            requestBuilder.priority = PriorityMapping.toPriority(query.getInt(2));
                            String string = query.getString(3);
                            // Extras are stored as Base64 text and decoded with default flags. A
                            // NULL column leaves extras null.
                            requestBuilder.extras = string == null ? null : Base64.decode(string, 0);
                            requests.add(requestBuilder.build());
                        }
                    } finally {
                        // The cursor is closed before the transaction ends, even when reading a
                        // row throws.
                        query.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Uploads are scheduled only after the transaction has committed and closed. Each
                // context goes to scheduleUpload with 1 and false.
                int size = requests.size();
                for (int i2 = 0; i2 < size; ++i2) {
                    SyncRequest item = (SyncRequest) requests.get(i2);
                    TaggedHolder scheduler = (TaggedHolder) vod.tagged;
                    scheduler.scheduleUpload(item, 1, false);
                }
                return null;
        }
    }
}
