/*
 * Handles Handler messages for one of two targets chosen by kind. Kind 0 treats target as an
 * ItemListStore and applies full list replacements, pending-count decrements and single-item
 * updates; any other kind treats it as an EventDispatcher and delivers its pending finished
 * events. For item updates it also keeps each holder's presenter in step: a removed item leaves
 * loadedItems and its tlhwplayerv4_videoinfo row is deleted, while an updated item is stored in
 * loadedItems and, in state 3, gets its download time and size written. Store items are replaced
 * and updateState runs before any listener work, and notifyStateChanged comes last.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArraySet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteStatement;

public final class VideoInfoDbCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public VideoInfoDbCallback(Object target,
                           int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ItemListStore playlist = (ItemListStore) target;
                CopyOnWriteArraySet playlistListeners = playlist.listeners;
                // what 1 replaces the whole list, 2 lowers pendingCount, and 3 applies one
                // ItemUpdate. Any other value goes to Diagnostics.unexpectedState and returns
                // false.
                int msgWhat = msg.what;
                if (msgWhat == 1) {
                    // unmodifiableList wraps the sender's list instead of copying it, so the store
                    // reads through to that same list.
                    playlist.items = Collections.unmodifiableList(((List) msg.obj));
                    boolean isChanged = playlist.updateState();
                    Iterator listenerIterator = playlistListeners.iterator();
                    while (listenerIterator.hasNext()) {
                        Object listener = listenerIterator.next();
                        ((ItemHolder) listener).getClass();
                    }

                    // isChanged was taken before the listener pass; notifyStateChanged fires only
                    // when updateState reported a change.
                    if (isChanged) {
                        playlist.notifyStateChanged();
                    }

                    return true;
                }

                if (msgWhat == 2) {
                    int msgArg1 = msg.arg1;
                    int msgArg2 = msg.arg2;
                    // Example: pendingCount 3 with arg1 2 leaves 1, and nothing more happens. A
                    // later message with arg1 1 and arg2 0 brings it to 0 and walks the listeners.
                    // A non-zero arg2 skips the walk even at 0.
                    playlist.pendingCount -= msgArg1;
                    if (msgArg2 == 0 && playlist.pendingCount == 0) {
                        Iterator listenerIterator = playlistListeners.iterator();
                        while (listenerIterator.hasNext()) {
                            Object listener = listenerIterator.next();
                            ((ItemHolder) listener).getClass();
                        }

                    }

                    return true;
                }

                if (msgWhat != 3) {
                    Diagnostics.unexpectedState();
                    return false;
                }

                ItemUpdate event = (ItemUpdate) ((Object) msg.obj);
                // Items are replaced and updateState runs as for what 1, before the per-holder
                // work below.
                playlist.items = Collections.unmodifiableList(event.items);
                TimedItem timedItem = event.item;
                boolean isChanged = playlist.updateState();
                if (event.isRemoved) {
                    Iterator listenerIterator = playlistListeners.iterator();
                    while (listenerIterator.hasNext()) {
                        ItemHolder holder = (ItemHolder) listenerIterator.next();
                        RequestBuilder presenterRefe = holder.presenter;
                        ((HashMap) presenterRefe.loadedItems).remove(timedItem.info.id);
                        VideoInfoDbHelper dbHelper = (VideoInfoDbHelper) presenterRefe.dbHelper;
                        // loadedItems and the table are both keyed by the item's info.id, which is
                        // stored as VideoID.
                        String[] whereArgs = {timedItem.info.id};
                        SQLiteDatabase db = dbHelper.o();
                        db.n();
                        try {
                            // Delete the stored info row of the removed video
                            SQLiteStatement statement = new SQLiteStatement(db,
                                    "DELETE FROM tlhwplayerv4_videoinfo WHERE VideoID = ?", whereArgs, null);
                            // The finally blocks make statement.p and db.p run even when the
                            // delete throws.
                            try {
                                statement.q();
                            } finally {
                                statement.p();
                            }
                        } finally {
                            db.p();
                        }
                        Iterator innerIterator = ((CopyOnWriteArraySet) presenterRefe.listeners).iterator();
                        if (!innerIterator.hasNext()) continue;
                        innerIterator.next();
                        MultiTypeHandler.throwClassCastException();
                        return false;
                    }
                } else {
                    Iterator listenerIterator = playlistListeners.iterator();
                    while (listenerIterator.hasNext()) {
                        ItemHolder holder = (ItemHolder) listenerIterator.next();
                        RequestBuilder presenterRefe = holder.presenter;
                        HashMap loadedMap = (HashMap) presenterRefe.loadedItems;
                        Context ctx = (Context) presenterRefe.context;
                        VideoInfoDbHelper dbHelper = (VideoInfoDbHelper) presenterRefe.dbHelper;
                        String iId = timedItem.info.id;
                        // The map entry is replaced on every update whatever the state; only the
                        // database writes depend on state 3.
                        loadedMap.put(iId, timedItem);
                        long msTmp;
                        if (timedItem.state == 3) {
                            Date varDownloadTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00")).getTime();
                            String varDownloadTimeStr = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss a").format(varDownloadTime);
                            // The time is stored twice: as formatted text in VideoDownloadTime and
                            // as whole seconds in VideoDownloadTimeSecs, e.g. 123456 ms becomes
                            // 123.
                            msTmp = System.currentTimeMillis() / 1000L;
                            if (dbHelper != null) {
                                SQLiteDatabase db = dbHelper.o();
                                String selection = "VideoID = ?";
                                ContentValues values = new ContentValues();
                                values.put("VideoID", iId);
                                values.put("VideoDownloadTime", varDownloadTimeStr);
                                values.put("VideoDownloadTimeSecs", msTmp);
                                // UPDATE changes only existing rows with this VideoID, so an item
                                // with no row yet gets nothing written.
                                db.update("tlhwplayerv4_videoinfo", values, selection, new String[]{iId});
                                db = dbHelper.o();
                                // msTmp is reused to carry the long size into the second, separate
                                // update.
                                msTmp = timedItem.size;
                                values = new ContentValues();
                                values.put("VideoID", iId);
                                values.put("VideoSize", msTmp);
                                db.update("tlhwplayerv4_videoinfo", values, selection, new String[]{iId});
                            }
                            // This check runs even when dbHelper is null.
                            if (Dimens.needsRefresh(ctx))
                                Dimens.refresh(ctx);
                        }
                        Iterator innerIterator = ((CopyOnWriteArraySet) presenterRefe.listeners).iterator();
                        if (!innerIterator.hasNext()) continue;
                        innerIterator.next();
                        MultiTypeHandler.throwClassCastException();
                        return false;
                    }
                }

                if (isChanged) {
                    playlist.notifyStateChanged();
                }
                return true;
            }
            default: {
                EventDispatcher dispatcher = (EventDispatcher) target;
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // during invoke do not disturb the loop.
                Iterator eventIterator = ((CopyOnWriteArraySet) dispatcher.listeners).iterator();
                while (eventIterator.hasNext()) {
                    PendingEvent event = (PendingEvent) eventIterator.next();
                    EventInvoker finishedEvent = dispatcher.finishedEvent;
                    // needsFinishedEvent is cleared and flagsBuilder replaced before invoke, so a
                    // re-entrant pass skips this event and the built flags are not mixed with
                    // later ones.
                    if (!event.released && event.needsFinishedEvent) {
                        EventFlags flags = event.flagsBuilder.build();
                        event.flagsBuilder = new EventFlagsBuilder(3);
                        event.needsFinishedEvent = false;
                        finishedEvent.invoke(event.listener, flags);
                    }
                    // Stop early when new messages are already queued
                    if (dispatcher.handlerHolder.handler.hasMessages(1)) {
                        break;
                    }
                }
                // Always reports the message as handled, even when the loop stopped early.
                return true;
            }
        }
    }
}
