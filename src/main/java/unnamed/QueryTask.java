/*
 * Supplies one of two values from the owner's TaskQueue for a SyncRequest, chosen by type. Type 0
 * answers, as a Boolean, whether any event row exists for the request's context. Any other type
 * submits a TaskCallback with code 24 to the queue and returns the result as an Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class QueryTask implements ValueSupplier {
    public final int type;
    public final SyncRequest key;
    public final TransportUploader owner;

    public QueryTask(TransportUploader leftMenuController, SyncRequest syncRequest, int i) {
        this.type = i;
        this.owner = leftMenuController;
        this.key = syncRequest;
    }

    @Override
    public final Object getValue() {
        int i3 = this.type;
        SyncRequest syncRequest = this.key;
        TransportUploader leftMenuController = this.owner;
        switch (i3) {
            case 0:
                TaskQueue taskQueue = (TaskQueue) leftMenuController.changeAccountView;
                SQLiteDatabase database = taskQueue.getDatabase();
                // The context id lookup and the events check run in a single transaction so that
                // both read the same state; the finally block ends it whichever way the method
                // exits.
                database.beginTransaction();
                try {
                    Long queryContextId = TaskQueue.queryContextId(database, syncRequest);
                    // If no context row exists for the request, there can be no events, so the
                    // method returns false and still marks the transaction successful.
                    if (queryContextId == null) {
                        Boolean valueOf = Boolean.valueOf(false);
                        database.setTransactionSuccessful();
                        return valueOf;
                    }
                    SQLiteDatabase database2 = taskQueue.getDatabase();
                    String l = queryContextId.toString();
                    // LIMIT 1 with moveToNext yields true as soon as one event row exists for the
                    // context, without counting the rows; the id is passed as a bound string
                    // argument.
                    Cursor rawQuery = database2.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{l});
                    try {
                        Boolean valueOf2 = Boolean.valueOf(rawQuery.moveToNext());
                        rawQuery.close();
                        database.setTransactionSuccessful();
                        return valueOf2;
                    } catch (Throwable th) {
                        rawQuery.close();
                        throw th;
                    }
                } finally {
                    database.endTransaction();
                }
            default:
                TaskQueue taskQueue2 = (TaskQueue) leftMenuController.changeAccountView;
                taskQueue2.getClass();
                return (Iterable) taskQueue2.submit(new TaskCallback(24, taskQueue2, syncRequest));
        }
    }
}
