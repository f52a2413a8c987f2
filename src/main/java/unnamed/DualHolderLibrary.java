/*
 * Holds two untyped fields, first and second, whose meaning depends on which method reads them.
 * Each method casts them to the types it needs, so a method called on a holder filled for another
 * use fails with a ClassCastException. The roles include: a map of per-view-holder records beside
 * a keyed array, a lazily built cache directory with its Context, a key manager with a primitive
 * class, a dispatcher with one of its callbacks, and a connection with its read buffer. The record
 * methods keep one ItemRecord per ViewHolderBase, whose flag bits mark a stored pre state (4) and
 * post state (8). Cleared records go back to ItemRecord.pool.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.internal.pal.zzaby;
import com.google.android.gms.internal.pal.zzadi;
import com.google.android.gms.internal.pal.zzvn;
import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The library lambdas that R8 had merged into DualHolder, split out when DualHolder was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class DualHolderLibrary {
    /**
     * The empty case 6 falls out of the switch to a ConcurrentHashMap (initial capacity 16, load
     * factor 0.75, concurrency level 10) plus a ReferenceQueue. Every other value returns early
     * with the record map and keyed array used by the record methods.
     */
    public DualHolder(int n3) {
        switch (n3) {
            default: {
                this.first = new MapAccessor((int)0);
                this.second = new KeyedArray();
                return;
            }
            case 6: 
        }
        this.first = new ConcurrentHashMap(16, 0.75f, 10);
        this.second = new ReferenceQueue();
    }

    public DualHolder(StoredValue storedValue) {
        this.first = storedValue;
        this.second = null;
    }

    /**
     * Accepts the class when the key manager lists it among its supported primitives, or when it
     * is Void. Otherwise throwIllegalArgument gets the message; if that helper returns, throw null
     * raises a NullPointerException, so the constructor never completes with an unsupported class.
     */
    public DualHolder(KeyManager keyManager, Class object) {
        boolean bl = keyManager.supportedPrimitives.keySet().contains(object);
        if (!bl) {
            boolean bl2 = Void.class.equals(object);
            if (!bl2) {
                StringBuilder stringBuilder = new StringBuilder("Given internalKeyMananger ");
                stringBuilder.append(keyManager.toString());
                stringBuilder.append(" does not support primitive class ");
                stringBuilder.append(object.getName());
                ThrowHelper.throwIllegalArgument(stringBuilder.toString());
                throw null;
            }
        }
        this.first = keyManager;
        this.second = object;
    }

    /**
     * Leaves first null, so getCacheDirectory builds its File on the first call.
     */
    public DualHolder(Object object) {
        this.second = object;
        this.first = null;
    }

    public DualHolder() {
    }

    /**
     * Clears bit 1 of the holder's record flags; a holder with no record is ignored.
     */
    public void clearPreFlag(ViewHolderBase viewHolderBase) {
        ItemRecord record = (ItemRecord)((MapAccessor)this.first).get(viewHolderBase);
        if (record == null) return;
        record.flags &= ~1;
    }

    /**
     * On the first call, builds a "volley" File under the Context's cache directory and caches it
     * in first; later calls return that same File. Only the path object is built here, and nothing
     * creates the directory on disk.
     */
    public File getCacheDirectory() {
        File cacheDir = (File)this.first;
        if (cacheDir == null) {
            cacheDir = new File(((Context)this.second).getCacheDir(), "volley");
            this.first = cacheDir;
        }
        return cacheDir;
    }

    @Override
    public void onComplete(Task2 task2) {
        // Once the task completes, the callback held in first is removed, as a key, from the
        // dispatcher's listener map.
        TaskDispatcher taskDispatcher = (TaskDispatcher)this.second;
        ((Map)taskDispatcher.listeners).remove((SignalCallback)this.first);
    }

    /**
     * Scans the keyed array from the last slot for the value identical to this holder. Only that
     * one slot is overwritten with the DELETED sentinel, rather than shifting entries, and
     * hasGarbage is raised. The holder's record, if any, is then reset and released to the pool.
     */
    public void removeEntry(ViewHolderBase viewHolderBase) {
        KeyedArray array = (KeyedArray)this.second;
        int n3 = array.size() - 1;
        while (n3 >= 0) {
            if (viewHolderBase != array.valueAt(n3)) {
                --n3;
                continue;
            }
            Object[] values = array.values;
            Object value = values[n3];
            Object deleted = Chronology.DELETED;
            if (value != deleted) {
                values[n3] = deleted;
                array.hasGarbage = true;
            }
            break;
        }
        ItemRecord record = (ItemRecord)((MapAccessor)this.first).remove(viewHolderBase);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            ItemRecord.pool.release(record);
        }
    }

    /**
     * Creates a pooled record on first use, stores the post state and sets flag 8.
     */
    public void setCallback(ViewHolderBase viewHolderBase, ItemState itemState) {
        MapAccessor map = (MapAccessor)this.first;
        ItemRecord record = (ItemRecord)map.get(viewHolderBase);
        if (record == null) {
            record = ItemRecord.obtain();
            map.put(viewHolderBase, record);
        }
        record.postInfo = itemState;
        record.flags |= 8;
    }

    /**
     * Has the key manager's factory parse, validate and create a key from the format, then fills a
     * builder with the key type, the key value and the material type. Before each setter, a
     * builder whose instance is still shared copies it and clears shared, so writes never touch
     * the shared instance. A zzadi raised while parsing becomes a GeneralSecurityException.
     */
    public com.google.android.gms.internal.pal.o1 newKeyData(zzaby format) throws GeneralSecurityException {
        KeyManager keyManager = (KeyManager)this.first;
        try {
            if (false) {
                throw (zzadi)null;
            }
            KeyFormatFactory factory = keyManager.keyFactory();
            com.google.android.gms.internal.pal.b parsedFormat = factory.parseFormat(format);
            factory.validateFormat(parsedFormat);
            com.google.android.gms.internal.pal.b key = factory.createKey(parsedFormat);
            MessageBuilder builder = com.google.android.gms.internal.pal.o1.m();
            String keyType = keyManager.getKeyType();
            if (builder.shared) {
                builder.copyInstance();
                builder.shared = false;
            }
            com.google.android.gms.internal.pal.o1.r((com.google.android.gms.internal.pal.o1)builder.instance, keyType);
            zzaby keyValue = key.a();
            if (builder.shared) {
                builder.copyInstance();
                builder.shared = false;
            }
            com.google.android.gms.internal.pal.o1.s((com.google.android.gms.internal.pal.o1)builder.instance, keyValue);
            zzvn materialType = keyManager.getMaterialType();
            if (builder.shared) {
                builder.copyInstance();
                builder.shared = false;
            }
            com.google.android.gms.internal.pal.o1.t((com.google.android.gms.internal.pal.o1)builder.instance, materialType);
            return (com.google.android.gms.internal.pal.o1)builder.build();
        }
        catch (zzadi exception) {
            throw new GeneralSecurityException("Unexpected proto", exception);
        }
    }

    @Override
    public void readChunk() throws IOException {
        // Reads into the buffer only when a channel exists, counting each read attempt. Any result
        // other than -1, including 0, posts onReadCompleted with the buffer.
        HttpConnection connection = (HttpConnection)this.first;
        ByteBuffer buffer = (ByteBuffer)this.second;
        ReadableByteChannel readableByteChannel = connection.channel;
        MessageText messageText = connection.callbackRunner;
        int n3 = -1;
        if (readableByteChannel != null) {
            ++connection.readCount;
            n3 = readableByteChannel.read(buffer);
        }
        if (n3 != -1) {
            RequestInfo info = connection.info;
            messageText.runCallback(new CallbackTask(messageText, info, buffer, 7, false), "onReadCompleted");
            return;
        }
        // End of stream, or having no channel, closes the channel if present. Disconnect and
        // onSucceeded fire only when state moves atomically from 5 to 7, so a second end-of-stream
        // reports nothing.
        Channel channel = connection.channel;
        if (channel != null) {
            channel.close();
        }
        if (connection.state.compareAndSet(5, 7)) {
            connection.runTask(new ConnectionTask(connection, 0), "fireDisconnect");
            RequestInfo info = connection.info;
            messageText.runFinalCallback(new ListenerTask(messageText, info, 0), "onSucceeded");
        }
    }

    // Flag 4 marks the stored pre state, flag 8 the post state; the record is recycled once neither remains.
    public ItemState takeFlagged(ViewHolderBase viewHolderBase, int n3) {
        MapAccessor map = (MapAccessor)this.first;
        int index = map.indexOf(viewHolderBase);
        if (index >= 0) {
            ItemRecord record = (ItemRecord)map.valueAt(index);
            if (record != null) {
                int flags = record.flags;
                // When the requested bit is not set, null is returned and the record is left as it
                // was.
                if ((flags & n3) != 0) {
                    int remaining = record.flags = flags & ~n3;
                    ItemState state;
                    if (n3 == 4) {
                        state = record.preInfo;
                    } else {
                        // Only 4 and 8 are valid flags; anything else goes to
                        // throwIllegalArgument.
                        if (n3 != 8) {
                            ThrowHelper.throwIllegalArgument("Must provide flag PRE or POST");
                            return null;
                        }
                        state = record.postInfo;
                    }
                    // 0xc covers bits 4 and 8. With flags 12, taking 4 leaves 8, so the record
                    // stays; taking 8 next leaves 0, so the record is removed from the map and
                    // recycled.
                    if ((remaining & 0xc) == 0) {
                        map.removeAt(index);
                        record.flags = 0;
                        record.preInfo = null;
                        record.postInfo = null;
                        ItemRecord.pool.release(record);
                    }
                    return state;
                }
            }
        }
        return null;
    }
}
