/*
 * A multi-purpose holder whose tag, set by the constructor, decides how the two untyped fields
 * primary and secondary are read, each method casting them to the types its use expects. Uses
 * include a keyed lock map that counts holders and pools released locks, and a set of pending
 * tasks where the first enqueued one is dispatched through its handler and all can be failed at
 * once. Others are a track-type-to-output lookup, an engine builder that checks its
 * implementation's API level by reflection, and an ads event upload through a transport.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import com.google.android.datatransport.Priority;
import com.google.common.collect.ImmutableList;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import org.json.JSONObject;

/**
 * The library lambdas that R8 had merged into TaggedHolder2, split out when TaggedHolder2 was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class TaggedHolder2Library {
    public TaggedHolder2(int i) {
        this.tag = i;
        // Tag 12 pairs a key-to-lock map with a lock pool, tag 15 two SparseIntArrays, and any
        // other tag an empty HashSet in primary with secondary unset.
        switch (i) {
            case 12:
                this.primary = new HashMap();
                this.secondary = new MultiListener(15);
                break;
            case 15:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                break;
            default:
                this.primary = new HashSet();
                break;
        }
    }

    public TaggedHolder2(Context context, TaggedHolder factory) {
        this.tag = 0;
        // getClass() throws NullPointerException for a null context, so a missing context fails
        // here.
        context.getClass();
        this.secondary = context;
        this.primary = factory;
    }

    public TaggedHolder2(SparseBooleanArrayWrapper l, SparseArray sparseArray) {
        this.tag = 1;
        this.primary = l;
        final SparseBooleanArray values = l.values;
        SparseArray sparseArray2 = new SparseArray(values.size());
        // Each position up to the values' size takes l.keyAt(i) and the entry stored under that
        // key; a key with no entry throws at getClass().
        for (int i = 0; i < values.size(); ++i) {
            final int key = l.keyAt(i);
            final EntryInfo entry = (EntryInfo) sparseArray.get(key);
            entry.getClass();
            sparseArray2.append(key, entry);
        }
        this.secondary = sparseArray2;
    }
    public TaggedHolder2(final Assertions builder) {
        this.tag = 13;
        this.primary = new ArrayList();
        this.secondary = builder;
    }

    public TaggedHolder2(final List list, final int[] array) {
        this.tag = 20;
        this.primary = ImmutableList.copyOf(list);
        this.secondary = array;
    }

    public TaggedHolder2(final LinearRow secondary) {
        this.tag = 23;
        this.secondary = secondary;
    }

    public TaggedHolder2(final MediaCodec.CryptoInfo cryptoInfo) {
        this.tag = 9;
        this.primary = cryptoInfo;
        // The crypto pattern starts as 0 encrypted and 0 skipped blocks.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    // Counts the chunks of n2 items that n items fill.
    public static int countChunks(final int n, final int n2) {
        // For n2 of 1 or more, n4 cycles through 0..n2-1, so the result is n / n2 rounded down: 5
        // items in chunks of 2 give 2, the leftover item not counted, and n of 0 gives 0.
        int n3 = 0;
        int n4 = 0;
        for (int i = 0; i < n; ++i) {
            if (++n4 == n2) {
                n4 = 0;
                ++n3;
            } else if (n4 > n2) {
                n4 = 1;
                ++n3;
            }
        }
        return n4 + 1 > n2 ? n3 + 1 : n3;
    }

    /**
     * The static lock makes concurrent first calls share one instance; the runtime is initialized
     * with the application context before the default destination's factory is taken from it.
     */
    public static synchronized TaggedHolder2 getInstance(final Context context) {
        TaggedHolder2 instance = TaggedHolder2.instance;
        if (instance == null) {
            EventRuntime.initialize(context.getApplicationContext());
            final EventRuntime runtime = EventRuntime.getInstance();
            instance = new TaggedHolder2(context.getApplicationContext(), runtime.newFactory(Destinations.DEFAULT));
            TaggedHolder2.instance = instance;
        }
        return instance;
    }

    private final void skipLeft(Object o) {
    }

    private final void skipMid(Object o) {
    }

    private final void skipNext(Object o) {
    }

    private final void skipOther(Object o) {
    }

    private final void skipPending(Object o) {
    }

    public Object get() {
        final Context context = (Context) ((BuildChecks) this.primary).context;
        final Object o = ((MultiTypeHandler2) this.secondary).get();
        // Each call builds a new RequestClient from primary's context and secondary's current
        // value.
        return new RequestClient(context, (BackendRequest) o);
    }

    // Builds the engine, warning when the implementation's API level is older than expected.
    public Engine buildEngine() {
        final Assertions builder = (Assertions) this.secondary;
        JSONObject options = null;
        int apiLevel;
        try {
            Method method;
            try {
                // The implementation's ImplVersion class is loaded through the builder's class
                // loader; a missing class or method gives -1, which skips the warning, while a
                // failed invoke logs and returns null.
                method = builder.getClass().getClassLoader()
                        .loadClass("org.chromium.net.impl.ImplVersion")
                        .getMethod("getApiLevel");
            } catch (ClassNotFoundException | NoSuchMethodException ex2) {
                method = null;
            }
            apiLevel = (method == null) ? -1 : (Integer) method.invoke((Object) null);
        } catch (final ReflectiveOperationException ex) {
            ThrowHelper.logError("Failed to retrieve Cronet impl API level", ex);
            return null;
        }
        // Levels below 49 warn, naming apiLevel + 1 as the first API whose methods may do nothing;
        // e.g. level 40 names 41.
        if (apiLevel != -1 && apiLevel < 49) Log.w(
                Chronology.normalizeTag("CronetEngine.Builder"),
                StringUtils.surround(
                        apiLevel + 1,
                        "The implementation version is lower than the API version. Calls to methods added in API ",
                        " and newer will likely have no effect."));
        final ArrayList list = (ArrayList) this.primary;
        // An empty list builds the engine with no options set.
        if (!list.isEmpty()) {
            options = new JSONObject();
            final Iterator iterator = list.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                Checks.fail();
                return null;
            }
        }
        if (options != null) builder.setOptions(options.toString());
        return builder.build();
    }

    @Override
    public void onFailure(final Object o) {
    }

    @Override
    public void onReset() {
        final com.bumptech.glide.load.resource.bitmap.a source = (com.bumptech.glide.load.resource.bitmap.a) this.primary;
        synchronized (source) {
            source.j = source.h.length;
        }
    }

    @Override
    public void onBitmapReady(
            final BitmapRecycler pool, final Bitmap bitmap) {
        try {
            // With no stored exception nothing happens; otherwise a non-null bitmap goes back to
            // the pool before the exception is thrown.
            final IOException exception = ((InputSource) this.secondary).exception;
            if (exception == null) return;
            if (bitmap != null) {
                pool.put(bitmap);
            }
            throw exception;
        } catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Drops one holder of the key's lock; the last holder returns the lock to the pool.
    public void releaseLock(final String safeKey) {
        final CounterLock lock;
        synchronized (this) {
            final Object entry = ((HashMap) this.primary).get(safeKey);
            Chronology.checkNotNull(entry, "Argument must not be null");
            lock = (CounterLock) entry;
            // A count below 1 means a release with no matching holder, which throws before
            // anything changes.
            final int holders = lock.holders;
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + lock.holders);
            }
            // The last holder removes the map entry and checks it is the same lock, then pools it
            // only while the pool holds fewer than 10.
            if ((lock.holders = holders - 1) == 0) {
                final CounterLock removed = (CounterLock) ((HashMap) this.primary).remove(safeKey);
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                final MultiListener lockPool = (MultiListener) this.secondary;
                synchronized ((ArrayDeque) lockPool.queue) {
                    if (((ArrayDeque) lockPool.queue).size() < 10) {
                        ((ArrayDeque) lockPool.queue).offer(removed);
                    }
                }
            }
        }
        // unlock runs after the synchronized block, once the count and the map are updated.
        lock.lock.unlock();
    }

    @Override
    public TransactionResult parse(final Object o) {
        final MediaMapper settings = (MediaMapper) o;
        final SettingsContinuation listener = (SettingsContinuation) this.secondary;
        // Null settings log a warning and still complete with a null result; otherwise the
        // controller is called and primary's executor is handed to it before completing.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports during app startup.", (Throwable) null);
            return ClockSource.forResult(null);
        }
        final ContentClickCallback callback
                = (ContentClickCallback) listener.owner;
        final com.google.firebase.crashlytics.internal.common.a controller
                = (com.google.firebase.crashlytics.internal.common.a) callback.controller;
        ((com.google.firebase.crashlytics.internal.common.a) callback.controller).e();
        controller.j.o((Executor) this.primary);
        controller.n.d(null);
        return ClockSource.forResult(null);
    }

    @Override
    public Object createKey(final ComponentSource container) {
        // The key pairs primary's name with what secondary extracts from the container's Context.
        return new ComponentInterface((String) this.primary, ((Loggable) this.secondary).extract((Context) container.get(Context.class)));
    }

    public boolean isSelected(final int flag) {
        // SparseBooleanArray.get returns false for a flag that was never stored.
        return ((SparseBooleanArrayWrapper) this.primary).values.get(flag);
    }

    public void reset() {
        this.secondary = (this.primary = null);
    }

    public void clearEntries() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Clearing secondary drops the current task; the set is copied and cleared before any task
     * fails, so tasks enqueued during fail() land in a fresh set; b true passes 1, false passes 3.
     */
    public void failAll(final Exception ex, final boolean b) {
        this.secondary = null;
        final HashSet tasks = (HashSet) this.primary;
        final ImmutableList o = ImmutableList.copyOf(tasks);
        tasks.clear();
        final ArrayIterator2 iterator = o.listIterator(0);
        while (iterator.hasNext()) {
            final ScheduledTask task = (ScheduledTask) iterator.next();
            task.getClass();
            task.fail(b ? 1 : 3, ex);
        }
    }

    /**
     * Every task joins the set, but only while no task is current does one become current and get
     * its request sent.
     */
    public void enqueue(final ScheduledTask scheduledTask) {
        ((HashSet) this.primary).add(scheduledTask);
        if ((ScheduledTask) this.secondary != null) {
            return;
        }
        this.secondary = scheduledTask;
        final PendingRequest request = scheduledTask.source.newRequest();
        scheduledTask.pendingRequest = request;
        final Handler handler = scheduledTask.handler;
        final int apiLevel = Platform.apiLevel;
        request.getClass();
        handler.getClass();
        // Each request takes the next id from EventScope's atomic counter along with the current
        // elapsed realtime.
        handler.obtainMessage(1, new QueuedRequest(EventScope.nextId.getAndIncrement(), true, SystemClock.elapsedRealtime(), request)).sendToTarget();
    }

    public SampleSink findOutputForType(final int n) {
        // primary's track types and secondary's outputs are parallel arrays: the first index whose
        // type equals n picks the output; no match logs and returns a NoOpOutput rather than null.
        for (int i = 0; i < ((int[]) this.primary).length; ++i) {
            if (n == ((int[]) this.primary)[i]) {
                return ((TrackBuffer[]) this.secondary)[i];
            }
        }
        AudioState.warn("BaseMediaChunkOutput", "Unmatched track of type: " + n);
        return new NoOpOutput();
    }

    @Override
    public String toString() {
        switch (this.tag) {
            default: {
                return super.toString();
            }
            case 23: {
                String s = "[ ";
                final WeightedVariable variable = (WeightedVariable) this.primary;
                if (variable != null) {
                    // The nine weights are listed, each followed by a space, only when primary
                    // isn't null.
                    for (int i = 0; i < 9; ++i) {
                        s = new StringBuilder(s).append(((WeightedVariable) this.primary).weights[i]).append(" ").toString();
                    }
                }
                return StringUtils.concat(s, "] ").append((WeightedVariable) this.primary).toString();
            }
        }
    }

    public void submitAdsEvent(final AdsEvent event) {
        // A fresh message built from secondary's context is prepared, given the event, and its
        // payload uploaded.
        final MessageBuilder builder = com.google.android.gms.internal.atv_ads_framework.a.b((Context) this.secondary);
        builder.prepare();
        AdsPayload.setEvent((AdsPayload) builder.message, event);
        this.uploadAdsProto((AdsPayload) builder.build());
    }

    /**
     * The payload goes to the TV_ADS_LIB transport encoded as proto bytes and is scheduled at
     * default priority.
     */
    public void uploadAdsProto(final AdsPayload payload) {
        ((TaggedHolder) this.primary)
                .getTransport("TV_ADS_LIB", new PayloadEncoding("proto"), Transformers.TO_BYTES)
                .schedule(new TransportEvent(payload, Priority.DEFAULT), new ThrowHelper(18));
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) t;
    }
}
