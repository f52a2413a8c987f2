/*
 * Picks behavior from a kind fixed by each constructor, with payload and owner holding that kind's
 * state; the methods assume the types their constructor stored. For kind 9, payload is a keyset:
 * fromKeysetReader checks it on the way in, buildPrimitive validates it again and wraps one
 * primitive per counted key, and toString summarizes it. For kind 6, payload is a billing log
 * context and owner a transport, and the log methods merge an event with a context into one entry
 * sent through that transport. Other constructors hold pager insets state, app set clients,
 * weak-keyed pending maps that failPending reads, or adapter listener state.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.pal.o1;
import com.google.android.gms.internal.pal.r1;
import com.google.android.gms.internal.pal.s1;
import com.google.android.gms.internal.pal.t1;
import com.google.android.gms.internal.pal.u1;
import com.google.android.gms.internal.pal.zzaby;
import com.google.android.gms.internal.pal.zzadi;
import com.google.android.gms.internal.pal.zzvn;
import com.google.android.gms.internal.play_billing.a0;
import com.google.android.gms.internal.play_billing.c0;
import com.google.android.gms.internal.play_billing.d0;
import com.google.android.gms.internal.play_billing.q;
import com.google.android.gms.internal.play_billing.r;
import com.google.android.gms.internal.play_billing.t;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The library lambdas that R8 had merged into TaskDispatcher, split out when TaskDispatcher was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class TaskDispatcherLibrary {
    /**
     * Set once per constructor; only the int constructor and toString switch on it.
     */
    private final int kind;
    /**
     * Main per-kind value. It changes after construction only when logWithFlagAndDuration or
     * logWithMetadata store a new code in the log context.
     */
    private Object payload;
    /**
     * Secondary per-kind value, assigned only in constructors: the transport, annotations, pager,
     * app set instance, state holder or a weak map.
     */
    private Object owner;

    /**
     * Kind 8 starts with empty lists. Every other kind passed here gets two synchronized
     * weak-keyed maps, whose entries drop out once their keys are no longer strongly reachable.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.payload = new ArrayList<>();
                this.owner = new ArrayList<>();
                new ArrayList<>();
                return;
            default:
                this.payload = Collections.synchronizedMap(new WeakHashMap<>());
                this.owner = Collections.synchronizedMap(new WeakHashMap<>());
                return;
        }
    }

    /**
     * Turns the kind 9 keyset into one wrapped primitive in three steps: find the wrapper
     * registered for AesKeyType, validate the keys, then create a primitive per counted key and
     * let the wrapper combine them. Errors naming a key throw GeneralSecurityException.
     * Keyset-level problems go to Logger3.fail, and builder misuse goes to Diagnostics.fail; both
     * return null.
     */
    @SuppressWarnings({
            "unchecked", "rawtypes"
    })
    public Object buildPrimitive() throws GeneralSecurityException {
        s1 keysetHandleProto = (s1) this.payload;
        WrapperSpec wrapper = (WrapperSpec) KeyManagerRegistrar.primitiveWrappers.get(AesKeyType.class);
        Class<?> primitive;
        // A missing wrapper, or one reporting no primitive class, stops the build before any key
        // is read.
        if (wrapper == null) {
            primitive = null;
        } else {
            primitive = wrapper.getPrimitiveClass();
        }
        if (primitive == null) {
            throw new GeneralSecurityException("No wrapper found for ".concat(AesKeyType.class.getName()));
        }
        int loaded = KeysetUtil.LOADED;
        int primaryKeyId = keysetHandleProto.n();
        boolean allKeysAsymmetricPublic = true;
        int numKeysEnabled = 0;
        boolean containsPrimary = false;
        // Only keys with status 3 are checked and counted; keys with any other status are skipped
        // here and in the build loop below.
        for (r1 key : (Iterable<r1>) keysetHandleProto.q()) {
            if (key.s() == 3) {
                if (!key.r()) {
                    throw new GeneralSecurityException(
                            String.format("key %d has no key data", key.m()));
                }
                if (key.t() == 2) {
                    throw new GeneralSecurityException(
                            String.format("key %d has unknown prefix", key.m()));
                }
                if (key.s() == 2) {
                    throw new GeneralSecurityException(
                            String.format("key %d has unknown status", key.m()));
                }
                // A second counted key with the primary id fails the whole keyset.
                if (key.m() == primaryKeyId) {
                    if (containsPrimary) {
                        Logger3.fail("keyset contains multiple primary keys");
                        return null;
                    }
                    containsPrimary = true;
                }
                // Stays true only when every counted key carries ASYMMETRIC_PUBLIC material, the
                // one case in which no primary is required.
                allKeysAsymmetricPublic &= key.n().n() == zzvn.ASYMMETRIC_PUBLIC;
                numKeysEnabled++;
            }
        }
        if (numKeysEnabled == 0) {
            Logger3.fail("keyset must contain at least one ENABLED key");
            return null;
        }
        // For example, primary id 7 with counted keys 7 and 9 passes. A lone counted key 9 with
        // symmetric material fails here, while the same lone key with public asymmetric material
        // passes.
        if (!(containsPrimary || allKeysAsymmetricPublic)) {
            Logger3.fail("keyset doesn't contain a valid primary key");
            return null;
        }
        KeyManagerBuilder keyManagerBuilder = new KeyManagerBuilder(primitive);
        KeysetAnnotations annotations = (KeysetAnnotations) this.owner;
        // Annotations are attached only while the builder's primitives map still exists, that is,
        // before it has been built.
        if ((ConcurrentHashMap) keyManagerBuilder.primitives != null) {
            keyManagerBuilder.annotations = annotations;
            Iterator<r1> it = keysetHandleProto.q().iterator();
            while (it.hasNext()) {
                r1 key2 = it.next();
                if (key2.s() == 3) {
                    o1 keyData = key2.n();
                    String typeUrl = keyData.q();
                    zzaby value = keyData.p();
                    // The key manager is looked up by the wrapper's primitive class and the key's
                    // type URL, and its type manager parses the serialized key value.
                    KeyManagerEntry keyManagerEntry =
                            ((KeyManagerLookup) KeyManagerRegistrar.keyManagerRegistry.get()).getKeyManager(primitive,
                                    typeUrl);
                    TypeDescriptor typeManager = (TypeDescriptor) keyManagerEntry.typeManager;
                    Object keyPrimitive;
                    try {
                        com.google.android.gms.internal.pal.b parsedKey = typeManager.parseKey(value);
                        TypeDescriptor keyTypeManager = (TypeDescriptor) keyManagerEntry.typeManager;
                        Class<Void> voidClass = Void.class;
                        Class clazz = (Class) keyManagerEntry.primitiveClass;
                        // A manager whose primitive class is Void cannot yield a primitive, so it
                        // is rejected before the key is validated.
                        if (voidClass.equals(clazz)) {
                            throw new GeneralSecurityException(
                                    "Cannot create a primitive for Void");
                        }
                        keyTypeManager.validateKey(parsedKey);
                        keyPrimitive = keyTypeManager.getPrimitive(parsedKey, clazz);
                    } catch (zzadi e) {
                        throw new GeneralSecurityException("Failures parsing proto of type ".concat(
                                typeManager.keyClass.getName()), e);
                    }
                    // The key whose id equals the keyset's primary id is added with the primary
                    // flag; the group below takes builder.primary.
                    if (key2.m() == keysetHandleProto.n()) {
                        keyManagerBuilder.addPrimitive(keyPrimitive, key2, true);
                    } else {
                        keyManagerBuilder.addPrimitive(keyPrimitive, key2, false);
                    }
                }
            }
            ConcurrentHashMap primitives = (ConcurrentHashMap) keyManagerBuilder.primitives;
            if (primitives != null) {
                Class primitiveClass;
                PrimitiveGroup primitiveGroup =
                        new PrimitiveGroup(primitives,
                                (PrimitiveEntry) keyManagerBuilder.primary,
                                (KeysetAnnotations) keyManagerBuilder.annotations,
                                primitiveClass = (Class) keyManagerBuilder.primitiveClass);
                // Clearing primitives marks the builder as built, so a second build reaches the
                // failure below instead of reusing the same map.
                keyManagerBuilder.primitives = null;
                // The wrapper is fetched again, and its primitive class must equal the builder's,
                // or the build throws rather than wrapping the group.
                WrapperSpec builtWrapper = (WrapperSpec) KeyManagerRegistrar.primitiveWrappers.get(AesKeyType.class);
                if (builtWrapper == null) {
                    throw new GeneralSecurityException("No wrapper found for ".concat(primitiveClass.getName()));
                }
                if (!builtWrapper.getPrimitiveClass().equals(primitiveClass)) {
                    throw new GeneralSecurityException(TextUtil.concat("Wrong input primitive class, expected ",
                            builtWrapper.getPrimitiveClass().toString(), ", got ", primitiveClass.toString()));
                }
                return builtWrapper.wrap(primitiveGroup);
            }
            Diagnostics.fail("build cannot be called twice");
            return null;
        }
        Diagnostics.fail("setAnnotations cannot be called after build");
        return null;
    }

    /**
     * Copies both maps under their own locks, then works only on the copies, so neither lock is
     * held while entries are handled. An entry qualifies when all is true or its value is true.
     * The first qualifying payload entry calls ResultStub.fail and ends the call. The owner map is
     * reached only when none qualifies; there each qualifying SignalCallback gets an ApiException
     * built from status.
     */
    public final void failPending(boolean all, Status status) {
        Map map;
        Map map2;
        synchronized (((Map) this.payload)) {
            map = new HashMap((Map) this.payload);
        }
        synchronized (((Map) this.owner)) {
            map2 = new HashMap((Map) this.owner);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (all || ((Boolean) entry.getValue()).booleanValue()) {
                entry.getKey().getClass();
                ResultStub.fail();
                return;
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
            if (all || ((Boolean) entry2.getValue()).booleanValue()) {
                ((SignalCallback) entry2.getKey()).setException(new ApiException(status));
            }
        }
    }

    @Override // unnamed.ContentInfo2
    public final void handleResult(Object obj) {
    }

    /**
     * For kind 3, payload is a Rect that every insets pass reuses instead of allocating one per
     * call.
     */
    public TaskDispatcher(ViewPager viewPager) {
        this.kind = 3;
        this.owner = viewPager;
        this.payload = new Rect();
    }

    /**
     * The pager applies insets first, then each child gets the same full insets, not what a
     * sibling left. Returns the pager's insets with each side cut to the smallest value any child
     * returned.
     */
    @Override // unnamed.InsetsListener
    public final WindowInsetsCompatHolder onApplyWindowInsets(View view,
                                                              WindowInsetsCompatHolder windowInsetsCompatHolder) {
        ViewPager viewPager = (ViewPager) this.owner;
        WindowInsetsCompatHolder applied = ViewCompat.onApplyWindowInsets(view,
                windowInsetsCompatHolder);
        // Consumed insets are returned unchanged, and no child is visited.
        if (applied.impl.isConsumed()) {
            return applied;
        }
        Rect rect = (Rect) this.payload;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        int childCount = viewPager.getChildCount();
        for (int index = 0; index < childCount; index++) {
            WindowInsetsCompatHolder childInsets =
                    ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(index), applied);
            // For example, with applied top 24, if one child returns 0 and another returns 24, top
            // ends at 0. With no children the rect keeps the applied values.
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override // unnamed.UpdateListener
    public final void onUpdate(Object obj) {
        int kind = this.kind;
    }

    /**
     * Logs the event with the stored context. Errors are logged under BillingLogger and not
     * rethrown.
     */
    public final void logEvent(q qVar) {
        try {
            logToStore(qVar, (com.google.android.gms.internal.play_billing.v) this.payload);
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Reads a keyset and refuses it whole if any key holds unknown, symmetric or private
     * asymmetric material, or if read.m() is not positive; only then is a kind 9 instance built. A
     * zzadi while reading goes to Logger3.fail and yields null; the thrown IOException and
     * GeneralSecurityException cases propagate.
     */
    public static final TaskDispatcher fromKeysetReader(KeysetSource keysetReader)
            throws IOException, GeneralSecurityException {
        final s1 read;
        try {
            read = keysetReader.read();
            for (r1 key : (Iterable<r1>) read.q()) {
                if (key.n().n() == zzvn.UNKNOWN_KEYMATERIAL || key.n().n() == zzvn.SYMMETRIC
                        || key.n().n() == zzvn.ASYMMETRIC_PRIVATE) {
                    throw new GeneralSecurityException(
                            "keyset contains key material of type " + key.n().n().name() +
                                    " for type url " + key.n().q());
                }
            }
            if (read.m() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
            TaskDispatcher taskDispatcher = new TaskDispatcher(read);
            return taskDispatcher;
        } catch (zzadi e) {
            Logger3.fail("invalid keyset");
            return null;
        }
    }

    private final void onBegin(Object obj) {
    }

    /**
     * Stores the code in the context kept in payload, so later entries built from payload carry
     * it. Then rebuilds the event with flag set in its details. A failure in this part is logged,
     * and nothing is sent.
     */
    public final void logWithFlagAndDuration(q qVar, int code, long duration, boolean flag) {
        q event;
        Throwable th;
        try {
            MessageBuilder contextBuilder =
                    (PlayBillingTask) ((com.google.android.gms.internal.play_billing.v) this.payload).g();
            contextBuilder.copyOnWrite();
            com.google.android.gms.internal.play_billing.v.q(
                    (com.google.android.gms.internal.play_billing.v) contextBuilder.instance, code);
            this.payload = (com.google.android.gms.internal.play_billing.v) contextBuilder.build();
            MessageBuilder eventBuilder = (PurchaseTask) qVar.g();
            MessageBuilder detailsBuilder = (ProtoWrapper) qVar.p().g();
            detailsBuilder.copyOnWrite();
            com.google.android.gms.internal.play_billing.z.o(
                    (com.google.android.gms.internal.play_billing.z) detailsBuilder.instance, flag);
            eventBuilder.copyOnWrite();
            q.s((q) eventBuilder.instance,
                    (com.google.android.gms.internal.play_billing.z) detailsBuilder.build());
            event = (q) eventBuilder.build();
        } catch (Throwable th1) {
            com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", th1);
            return;
        }
        com.google.android.gms.internal.play_billing.v vVar = (com.google.android.gms.internal.play_billing.v) this.payload;
        try {
            // A nonzero duration is set only on a local copy of the context; 0 leaves the field
            // unset, and payload never keeps a duration.
            if (duration != 0) {
                MessageBuilder durationBuilder = (PlayBillingTask) vVar.g();
                durationBuilder.copyOnWrite();
                com.google.android.gms.internal.play_billing.v.s(
                        (com.google.android.gms.internal.play_billing.v) durationBuilder.instance, duration);
                vVar = (com.google.android.gms.internal.play_billing.v) durationBuilder.build();
            }
            logToStore(event, vVar);
            return;
        } catch (Throwable th1) {
            th = th1;
        }
        com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", th);
    }

    private final void onEnd(Object obj) {
    }

    private final void onCancel(Object obj) {
    }

    private final void onReset(Object obj) {
    }

    /**
     * A null event is dropped. Otherwise one entry is built from vVar as context plus the event
     * and handed to the transport in owner. Any Throwable is logged and swallowed, so the caller
     * never sees a logging failure.
     */
    public final void logToStore(q qVar, com.google.android.gms.internal.play_billing.v vVar) {
        if (qVar == null) {
            return;
        }
        try {
            LogEntryBuilder builder = a0.u();
            builder.setContextInfo(vVar);
            builder.copyOnWrite();
            a0.o((a0) builder.instance, qVar);
            a0 entry = (a0) builder.build();
            ((BillingLogTransport) this.owner).logBillingEvent(entry);
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Works like logWithFlagAndDuration but without a code, so the stored context is not changed.
     */
    public final void logWithFlag(q qVar, long duration, boolean flag) {
        q event;
        Throwable th;
        try {
            MessageBuilder eventBuilder = (PurchaseTask) qVar.g();
            MessageBuilder detailsBuilder = (ProtoWrapper) qVar.p().g();
            detailsBuilder.copyOnWrite();
            com.google.android.gms.internal.play_billing.z.o(
                    (com.google.android.gms.internal.play_billing.z) detailsBuilder.instance, flag);
            eventBuilder.copyOnWrite();
            q.s((q) eventBuilder.instance,
                    (com.google.android.gms.internal.play_billing.z) detailsBuilder.build());
            event = (q) eventBuilder.build();
        } catch (Throwable th1) {
            com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", th1);
            return;
        }
        com.google.android.gms.internal.play_billing.v vVar = (com.google.android.gms.internal.play_billing.v) this.payload;
        try {
            if (duration != 0) {
                MessageBuilder durationBuilder = (PlayBillingTask) vVar.g();
                durationBuilder.copyOnWrite();
                com.google.android.gms.internal.play_billing.v.s(
                        (com.google.android.gms.internal.play_billing.v) durationBuilder.instance, duration);
                vVar = (com.google.android.gms.internal.play_billing.v) durationBuilder.build();
            }
            logToStore(event, vVar);
            return;
        } catch (Throwable th1) {
            th = th1;
        }
        com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", th);
    }

    /**
     * Persists the code into payload like logWithFlagAndDuration but sends the event unchanged;
     * the duration again goes only on the sent copy.
     */
    public final void logWithMetadata(q qVar, int code, long duration) {
        try {
            MessageBuilder contextBuilder =
                    (PlayBillingTask) ((com.google.android.gms.internal.play_billing.v) this.payload).g();
            contextBuilder.copyOnWrite();
            com.google.android.gms.internal.play_billing.v.q(
                    (com.google.android.gms.internal.play_billing.v) contextBuilder.instance, code);
            com.google.android.gms.internal.play_billing.v vVar =
                    (com.google.android.gms.internal.play_billing.v) contextBuilder.build();
            this.payload = vVar;
            if (duration != 0) {
                MessageBuilder durationBuilder = (PlayBillingTask) vVar.g();
                durationBuilder.copyOnWrite();
                com.google.android.gms.internal.play_billing.v.s(
                        (com.google.android.gms.internal.play_billing.v) durationBuilder.instance, duration);
                vVar = (com.google.android.gms.internal.play_billing.v) durationBuilder.build();
            }
            logToStore(qVar, vVar);
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Builds one entry from the stored context and c0Var and sends it; errors are logged, not
     * thrown.
     */
    public final void logRecord(c0 c0Var) {
        try {
            LogEntryBuilder builder = a0.u();
            builder.setContextInfo((com.google.android.gms.internal.play_billing.v) this.payload);
            builder.copyOnWrite();
            a0.s((a0) builder.instance, c0Var);
            a0 entry = (a0) builder.build();
            ((BillingLogTransport) this.owner).logBillingEvent(entry);
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * A null d0Var is dropped before any entry is built.
     */
    public final void logOptionalEvent(d0 d0Var) {
        if (d0Var == null) {
            return;
        }
        try {
            LogEntryBuilder builder = a0.u();
            builder.setContextInfo((com.google.android.gms.internal.play_billing.v) this.payload);
            builder.copyOnWrite();
            a0.t((a0) builder.instance, d0Var);
            a0 entry = (a0) builder.build();
            ((BillingLogTransport) this.owner).logBillingEvent(entry);
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Uses the context passed in rather than payload; a null rVar is dropped.
     */
    public final void logRecordWithKey(r rVar, com.google.android.gms.internal.play_billing.v vVar) {
        if (rVar == null) {
            return;
        }
        try {
            LogEntryBuilder builder = a0.u();
            builder.setContextInfo(vVar);
            builder.copyOnWrite();
            a0.p((a0) builder.instance, rVar);
            a0 entry = (a0) builder.build();
            ((BillingLogTransport) this.owner).logBillingEvent(entry);
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Same entry path, with tVar and the stored context.
     */
    public final void logPayload(t tVar) {
        try {
            LogEntryBuilder builder = a0.u();
            builder.setContextInfo((com.google.android.gms.internal.play_billing.v) this.payload);
            builder.copyOnWrite();
            a0.q((a0) builder.instance, tVar);
            a0 entry = (a0) builder.build();
            ((BillingLogTransport) this.owner).logBillingEvent(entry);
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.a.j("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Kind 9 returns a text summary of the keyset: the primary id plus each key's type URL,
     * status, prefix type and id, without the key value. Other kinds use Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 9:
                s1 keyset = (s1) this.payload;
                int loaded = KeysetUtil.LOADED;
                PalMessageBuilder keysetInfoBuilder = u1.m();
                int primaryKeyId = keyset.n();
                // The same check precedes every setter below: a builder that has already built is
                // switched back with makeMutable before it is changed.
                if (keysetInfoBuilder.built) {
                    keysetInfoBuilder.makeMutable();
                    keysetInfoBuilder.built = false;
                }
                u1.n((u1) keysetInfoBuilder.instance, primaryKeyId);
                // Unlike buildPrimitive, this lists every key whatever its status.
                for (r1 key : (Iterable<r1>) keyset.q()) {
                    PalMessageBuilder keyInfoBuilder = t1.m();
                    String typeUrl = key.n().q();
                    if (keyInfoBuilder.built) {
                        keyInfoBuilder.makeMutable();
                        keyInfoBuilder.built = false;
                    }
                    t1.n((t1) keyInfoBuilder.instance, typeUrl);
                    int status = key.s();
                    if (keyInfoBuilder.built) {
                        keyInfoBuilder.makeMutable();
                        keyInfoBuilder.built = false;
                    }
                    t1.q((t1) keyInfoBuilder.instance, status);
                    int prefixType = key.t();
                    if (keyInfoBuilder.built) {
                        keyInfoBuilder.makeMutable();
                        keyInfoBuilder.built = false;
                    }
                    t1.p((t1) keyInfoBuilder.instance, prefixType);
                    int keyId = key.m();
                    if (keyInfoBuilder.built) {
                        keyInfoBuilder.makeMutable();
                        keyInfoBuilder.built = false;
                    }
                    t1.o((t1) keyInfoBuilder.instance, keyId);
                    t1 keyInfo = (t1) keyInfoBuilder.build();
                    if (keysetInfoBuilder.built) {
                        keysetInfoBuilder.makeMutable();
                        keysetInfoBuilder.built = false;
                    }
                    u1.o((u1) keysetInfoBuilder.instance, keyInfo);
                }
                return ((u1) keysetInfoBuilder.build()).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 6 sets up a PLAY_BILLING_LIBRARY transport with proto encoding. Any failure during
     * setup only marks the transport failed, so construction still completes with owner set.
     */
    public TaskDispatcher(Context context, com.google.android.gms.internal.play_billing.v vVar) {
        this.kind = 6;
        BillingLogTransport transport = new BillingLogTransport(8, false);
        try {
            EventTransportRuntime.initialize(context);
            transport.transport = EventTransportRuntime.getInstance().newFactory(TransportDestinations.DEFAULT)
                    .getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new PayloadTransformer(10));
        } catch (Throwable th) {
            transport.failed = true;
        }
        this.owner = transport;
        this.payload = vVar;
    }

    /**
     * Kind 9 starts with empty annotations, which buildPrimitive attaches to its builder.
     */
    public TaskDispatcher(s1 keyset) {
        this.kind = 9;
        this.payload = keyset;
        this.owner = KeysetAnnotations.EMPTY;
    }

    /**
     * For kind 10, payload is a client built for this context. owner is one instance kept in a
     * static field and created at most once, under the class lock, from the application context.
     * TaskDispatcher3's then() runs its second attempt on this owner.
     */
    public TaskDispatcher(Context context) {
        this.kind = 10;
        ApiAvailability apiAvailability = ApiAvailability.INSTANCE;
        this.payload = new AppSetClient(context, apiAvailability);
        com.google.android.gms.internal.appset.b appSetInstance;
        synchronized (com.google.android.gms.internal.appset.b.class) {
            appSetInstance = com.google.android.gms.internal.appset.b.c;
            if (appSetInstance == null) {
                appSetInstance =
                        new com.google.android.gms.internal.appset.b(context.getApplicationContext());
                com.google.android.gms.internal.appset.b.c = appSetInstance;
            }
        }
        this.owner = appSetInstance;
    }

    /**
     * Kind 7 stores the state holder, registers an EventForwarder built with this instance and 0,
     * and starts with an empty HashSet.
     */
    public TaskDispatcher(AdapterSpec adapterSpec, StateHolder stateHolder) {
        this.kind = 7;
        this.owner = stateHolder;
        adapterSpec.addListener(new EventForwarder(this, 0));
        this.payload = new HashSet();
    }
}
