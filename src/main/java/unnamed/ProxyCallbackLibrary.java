/*
 * Holds callback bodies that share three fields: kind, owner and state. Each constructor sets kind
 * and fills owner and state, and each body casts those two fields back to what it needs. The
 * bodies parse a program table into per-program readers, pad a bottom sheet's view from window
 * insets, post events to a handler, read a setting string through a versioned cache guarded by the
 * SettingsCache class lock, read a boolean preference, and pass a profile change to a listener.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * The library lambdas that R8 had merged into ProxyCallback, split out when ProxyCallback was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class ProxyCallbackLibrary {
    @Override
    public final void parsePat(ByteBuffer2 buffer) {
        TransportStreamExtractor extractor = (TransportStreamExtractor)this.owner;
        SparseArray readers = extractor.readers;
        BitReader bitReader = (BitReader)this.state;
        // Table id must be 0 and the section syntax indicator must be set.
        if (buffer.readUnsignedByte() != 0) {
            return;
        }
        if ((buffer.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // After the header bytes, whatever remains is read as four-byte entries; integer division
        // drops a short tail, so 14 bytes left gives 3 entries.
        buffer.skipBytes(6);
        int entryCount = buffer.bytesLeft() / 4;
        for (int index = 0; index < entryCount; ++index) {
            buffer.readBytes(0, bitReader.data, 4);
            bitReader.setPosition(0);
            // Each entry is a 16-bit program number, 3 skipped bits and a 13-bit pid. Program
            // number 0 skips its pid field and adds no reader.
            int programNumber = bitReader.readBits(16);
            bitReader.skipBits(3);
            if (programNumber == 0) {
                bitReader.skipBits(13);
                continue;
            }
            int pid = bitReader.readBits(13);
            // A pid that already has a reader keeps it, and programCount is not counted again.
            if (readers.get(pid) != null) continue;
            ProgramMapReader reader = new ProgramMapReader(extractor, pid);
            readers.put(pid, new SectionReader(reader));
            extractor.programCount++;
        }
        // In every mode but 2, the reader stored under key 0 is removed once a table has been
        // handled; mode 2 keeps it.
        if (extractor.mode == 2) {
            return;
        }
        readers.remove(0);
    }

    @Override
    public final void onSelectionChanged(TimestampAdjuster adjuster, Host host, TrackParams trackParams) {
    }

    @Override
    public final WindowInsetsCompatHolder onApplyWindowInsets(View view, WindowInsetsCompatHolder insets) {
        SheetInsetsConfig config = (SheetInsetsConfig)this.state;
        InitialPadding padding = (InitialPadding)this.owner;
        int start = padding.start;
        int end = padding.end;
        int bottom = padding.bottom;
        boolean handleGestureInsets = config.handleGestureInsets;
        BottomSheetBehavior behavior = (BottomSheetBehavior)config.behavior;
        // The top inset is stored on the behavior whichever padding flags are set.
        behavior.r = insets.getTopInset();
        WeakHashMap views = ViewRegistry.views;
        boolean isRtl = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean padBottom = behavior.m;
        // The bottom inset is saved before the initial padding is added. For example, an inset of
        // 48 with an initial bottom of 10 stores 48 and pads 58.
        if (padBottom) {
            paddingBottom = insets.getBottomInset();
            behavior.q = paddingBottom;
            paddingBottom += bottom;
        }
        if (behavior.n) {
            // In RTL layouts (direction 1) the left edge is the end side. For example, start 16,
            // end 8 and left inset 0 give left padding 8.
            int leftBase = isRtl ? end : start;
            paddingLeft = insets.getLeftInset() + leftBase;
        }
        if (behavior.o) {
            int rightBase = isRtl ? start : end;
            paddingRight = insets.getRightInset() + rightBase;
        }
        // Top padding is left as it is; only sides whose flags are set change.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (handleGestureInsets) {
            behavior.k = insets.impl.getGestureInsets().bottom;
        }
        // G runs only when the bottom inset or gesture inset values on the behavior were updated.
        if (padBottom || handleGestureInsets) {
            behavior.G();
        }
        return insets;
    }

    private void onStarted(Object object) {
    }

    private void onPrepared(Object object) {
    }

    private void onCompleted(Object object) {
    }

    public ProxyCallback() {
        this.kind = 0;
    }

    public ProxyCallback(TransportStreamExtractor extractor) {
        this.kind = 1;
        this.owner = extractor;
        // The 4-byte buffer matches the four-byte entries that parsePat copies into it.
        this.state = new BitReader(new byte[4], 4);
    }

    public ProxyCallback(Handler handler, SurfaceCallbackAdapter adapter) {
        this.kind = 5;
        // A handler is only kept (and required) when an adapter is given.
        if (adapter != null) {
            // With an adapter, a null handler throws NullPointerException here.
            handler.getClass();
        } else {
            handler = null;
        }
        this.state = handler;
        this.owner = adapter;
    }

    public void postToHandler(Event event) {
        Handler handler = (Handler)this.state;
        if (handler != null) {
            // Without a handler the event is dropped.
            handler.post(new PendingTask(12, this, event));
        }
    }

    public Object getCachedSetting() {
        SettingsLookup lookup = (SettingsLookup)this.state;
        String key = (String)this.owner;
        ContentResolver resolver = ((Context)lookup.context).getContentResolver();
        Uri uri = SettingsCache.contentUri;
        String fallback;
        Object version;
        synchronized (SettingsCache.class) {
            HashMap cache = SettingsCache.stringCache;
            fallback = null;
            // The first call creates the cache and its version token, and registers an observer on
            // the content URI with descendants included.
            if (cache == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.stringCache = new HashMap<>();
                SettingsCache.version = new Object();
                resolver.registerContentObserver(SettingsCache.contentUri, true, new CacheObserver(null, 0));
            } else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.stringCache.clear();
                SettingsCache.intCache.clear();
                SettingsCache.longCache.clear();
                SettingsCache.floatCache.clear();
                SettingsCache.booleanCache.clear();
                SettingsCache.version = new Object();
            }
            // The token is captured under the lock so the later put can tell if the cache was
            // reset during the query.
            version = SettingsCache.version;
            // A key cached as null returns null without querying again.
            if (SettingsCache.stringCache.containsKey(key)) {
                String cached = (String)SettingsCache.stringCache.get(key);
                if (cached != null) {
                    fallback = cached;
                }
                return fallback;
            }
            int prefixCount = SettingsCache.prefixes.length;
        }
        Cursor cursor = resolver.query(SettingsCache.contentUri, null, null, new String[]{key}, null);
        // A null cursor returns null and caches nothing.
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                String value = cursor.getString(1);
                if (value != null && value.equals(null)) {
                    value = null;
                }
                synchronized (SettingsCache.class) {
                    // Only cache the value if the cache was not invalidated meanwhile.
                    if (version == SettingsCache.version) {
                        SettingsCache.stringCache.put(key, value);
                    }
                    return value != null ? value : fallback;
                }
            }
            // With no row, the key is cached as null so later calls skip the query.
            synchronized (SettingsCache.class) {
                if (version == SettingsCache.version) {
                    SettingsCache.stringCache.put(key, null);
                }
            }
        }
        finally {
            cursor.close();
        }
        return null;
    }

    public Object getBooleanPreference() {
        Boolean defaultValue = (Boolean)this.owner;
        DelegateHolder holder = (DelegateHolder)ReferenceHolder2.activeDelegate.get();
        // With no active delegate, the default is returned if there is no fallback delegate
        // either; otherwise onUninitialized runs and null is returned.
        if (holder == null) {
            if (ReferenceHolder2.fallbackDelegate.get() == null) {
                return defaultValue;
            }
            MultiTypeHandler.onUninitialized();
            return null;
        }
        String key = (String)this.state;
        // Unboxing means a null default throws NullPointerException.
        boolean fallback = defaultValue;
        PreferenceStore store = holder.store;
        try {
            return store.preferences.getBoolean(key, fallback);
        }
        catch (ClassCastException classCastException) {
            // A value stored as a string is parsed with Boolean.valueOf, so "TRUE" gives true and
            // "yes" gives false.
            return Boolean.valueOf(store.preferences.getString(key, String.valueOf(fallback)));
        }
    }
            case 4: {
                try {
                    ProfileListener listener = ((ProfileScreen)((CertChainVerifier)this.owner).target).host.controller.listener;
                    // A null listener does nothing; any exception on the way to it is printed and
                    // swallowed.
                    if (listener != null) {
                        listener.onProfileChanged((String)this.state);
                        return;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
}
