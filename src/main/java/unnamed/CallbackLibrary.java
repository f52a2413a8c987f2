/*
 * Callback bodies that hold a kind code and two objects and cast them per method. They forward DRM
 * and player events to listeners, build extractor arrays, delete stored events or record dropped
 * ones, and load a batch of stored transport events with their metadata from SQLite. The shown
 * constructor always stores kind 17, so on such an instance notifyListener and getValue both take
 * their default branches.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.media3.common.PlaybackException;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * The library lambdas that R8 had merged into Callback, split out when Callback was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class CallbackLibrary {
    /**
     * Selects the branch in notifyListener and getValue.
     */
    private final int kind;
    private final Object first;
    private final Object second;

    /**
     * Stores kind 17 and the two objects; the long argument is not kept.
     */
    public CallbackLibrary(EventScope controllerHomePage, Object obj, long j) {
        this.kind = 17;
        this.first = controllerHomePage;
        this.second = obj;
    }
    /**
     * Passes the pool's items and channel, with the error sink, to the listener.
     */
    @Override
    public void accept(Object obj) {
        BufferPool bufferPool = (BufferPool) this.first;
        ErrorSink errorQueue = (ErrorSink) this.second;
        ((DrmEventListener) obj).handleEvent(bufferPool.items, (PeriodId) bufferPool.channel, errorQueue);
    }

    /**
     * Loads up to loadBatchSize events: first those of the request's priority, then the remaining
     * room is filled from the other priorities in Priority.values() order. With a batch of 100 and
     * 70 found first, the next priority is asked for 30, and the loop stops once the list is full.
     */
    @Override
    public Object apply(Object obj) {
        Set set;
        TaskQueue taskQueue = (TaskQueue) this.first;
        SyncRequest syncRequest = (SyncRequest) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventStoreConfig eventStoreConfig = taskQueue.config;
        final ArrayList<StoredEvent> storedEventList = taskQueue.queryEvents(database, syncRequest, eventStoreConfig.loadBatchSize);
        // Fill the batch with events of the other priorities.
        for (Priority priority : Priority.values()) {
            if (priority != syncRequest.priority) {
                int size = eventStoreConfig.loadBatchSize - storedEventList.size();
                if (size <= 0) {
                    break;
                }
                SyncRequestBuilder builder = SyncRequest.newBuilder();
                builder.setBackend(syncRequest.backendName);
                if (priority == null) {
                    ErrorHelper.nullPointer("Null priority");
                    return null;
                }
                builder.priority = priority;
                builder.payload = syncRequest.payload;
                storedEventList.addAll(taskQueue.queryEvents(database, builder.build(), size));
            }
        }
        HashMap map = new HashMap();
        // Builds a clause such as event_id IN (4,7,9) from the loaded ids, with commas only
        // between them.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int index = 0; index < storedEventList.size(); index++) {
            selection.append(((StoredEvent) storedEventList.get(index)).id);
            if (index < storedEventList.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups metadata rows by event id; each id gets one set, created on its first
                // row.
                if (map.get(eventId) == null) {
                    set = new HashSet();
                    map.put(eventId, set);
                } else {
                    set = (Set) map.get(eventId);
                }
                set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        // Rebuild each event that has metadata with that metadata attached.
        ListIterator<StoredEvent> listIterator = storedEventList.listIterator();
        // Each event with metadata is rebuilt from a fresh builder plus every name/value pair and
        // replaced in place, keeping the list order. Events without metadata stay as loaded.
        while (listIterator.hasNext()) {
            StoredEvent next = listIterator.next();
            long storedId = next.id;
            if (map.containsKey(storedId)) {
                EventBuilder eventBuilder = next.source.createBuilder();
                for (MetadataEntry metadataEntry : (Set<MetadataEntry>) map.get(storedId)) {
                    eventBuilder.addMetadata(metadataEntry.name, metadataEntry.value);
                }
                listIterator.set(new StoredEvent(storedId, next.request, eventBuilder.build()));
            }
        }
        return storedEventList;
    }

    /**
     * Kinds 10 to 16 each call one typed listener method, with first as the scope and second cast
     * to that method's type; any other kind passes second unchanged to onOther.
     */
    @Override
    public void notifyListener(Object obj) {
        switch (this.kind) {
            case 10:
                VolumeState deviceInfo = (VolumeState) this.second;
                ((PlayerListener) obj).onVolume((EventScope) this.first, deviceInfo);
                return;
            case 11:
                EntryList trackGroups = (EntryList) this.second;
                ((PlayerListener) obj).onEntries((EventScope) this.first, trackGroups);
                return;
            case 12:
                PlaybackException playerError = (PlaybackException) this.second;
                ((PlayerListener) obj).onError((EventScope) this.first, playerError);
                return;
            case 13:
                MetadataHolder metadata = (MetadataHolder) this.second;
                ((PlayerListener) obj).onMetadata((EventScope) this.first, metadata);
                return;
            case 14:
                ImmutableFrameList cueGroup = (ImmutableFrameList) this.second;
                ((PlayerListener) obj).onFrames((EventScope) this.first, cueGroup);
                return;
            case 15:
                Exception videoSize = (Exception) this.second;
                ((PlayerListener) obj).onException((EventScope) this.first, videoSize);
                return;
            case 16:
                Event event = (Event) this.second;
                ((PlayerListener) obj).onEvent((EventScope) this.first, event);
                int i = event.id;
                return;
            default:
                ((PlayerListener) obj).onOther((EventScope) this.first, this.second);
                return;
        }
    }

    /**
     * Always returns a one-element array: a PassthroughExtractor built from the selector when it
     * supports the factory, otherwise a SwitchableExtractor.
     */
    @Override
    public Extractor[] createRequests() {
        ExtractorProvider extractorFactories = (ExtractorProvider) this.first;
        DecoderFactory loadErrorHandlingPolicy = (DecoderFactory) this.second;
        Descriptor extractorFactory = extractorFactories.selector;
        Extractor[] extractorArr = new Extractor[1];
        extractorArr[0] = extractorFactory.supports(loadErrorHandlingPolicy) ? new PassthroughExtractor(extractorFactories.selector.resolve(loadErrorHandlingPolicy), null) : new SwitchableExtractor(loadErrorHandlingPolicy);
        return extractorArr;
    }

    /**
     * Always returns null. kind 25 deletes, in one DELETE statement, the events whose ids second
     * yields, and an empty iterable runs no statement. Any other kind reads second as a
     * name-to-count map and records each count as dropped with the INVALID_PAYLOD reason.
     */
    @Override
    public Object getValue() {
        LeftMenuController leftMenuController = (LeftMenuController) this.first;
        switch (this.kind) {
            case 25:
                Iterable valueIterable = (Iterable) this.second;
                TaskQueue eventStore = (TaskQueue) leftMenuController.changeAccountView;
                eventStore.getClass();
                if (valueIterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in ";
                    String statement = sql.concat(TaskQueue.buildIdList(valueIterable));
                    eventStore.getDatabase().compileStatement(statement).execute();
                }
                break;
            default:
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) this.second).entrySet()) {
                    ((TaskQueue) leftMenuController.focusListener).recordDroppedEvent(entry.getValue().intValue(), LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
                }
                break;
        }
        return null;
    }

    /**
     * Wraps the flags with the dispatcher's scope in a TaggedHolder2 and hands it, with second, to
     * the listener's onTagged.
     */
    @Override
    public void forwardEvent(Object obj, SparseBooleanArrayWrapper flags) {
        EventDispatcher eventDispatcher = (EventDispatcher) this.first;
        Object obj2 = this.second;
        ((PlayerListener) obj).onTagged((ListenerPayload) obj2, new TaggedHolder2(flags, eventDispatcher.scope));
    }

    /**
     */
}
