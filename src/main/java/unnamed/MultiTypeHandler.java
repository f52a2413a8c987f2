/*
 * One class serves several callback interfaces, and the kind fixed at construction picks what
 * apply, handleEvent and createExtractors do; accept, indexOf and onSessionStart ignore kind. Each
 * static helper throws at once, building its message by appending its arguments to an optional
 * prefix. Arguments are cast to the type the chosen kind expects, so a mismatched kind and
 * argument ends in ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

public final class MultiTypeHandler implements PlayerEventHandler, PlayerEventCallback, ExtractorArrayFactory, Mapper, Consumer, ObjectIndexer {
    public final int kind;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    public static void throwClassCastException() {
        throw new ClassCastException();
    }

    /**
     * The index is appended after the message, e.g. message "bad index " with index 3 gives "bad
     * index 3".
     */
    public static void throwIllegalArgumentWithIndex(int index, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(index).toString());
    }

    public static void throwIllegalArgumentPair(Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder().append(first).append(second).toString());
    }

    public static void throwIllegalArgumentWithPrefix(Object first, Object second, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentWithDetail(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgumentWithDouble(String prefix, double value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentWithValues(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    /**
     * Appends value to the caller's builder before throwing, so that builder is left changed.
     */
    public static void throwIllegalStateWithBuilder(StringBuilder builder, Object value) {
        builder.append(value);
        throw new IllegalStateException(builder.toString());
    }

    public static void wrapInRuntimeException(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwIllegalArgumentWithDetails(Object first, Object second, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIOExceptionWithDetail(Object value, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateWithValues(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwIllegalStateWithDetail(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public void accept(Object obj) {
        // Starts an orderly shutdown only: tasks already submitted keep running, and this call
        // does not wait for them.
        ExecutorService executorService = (ExecutorService) obj;
        executorService.shutdown();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 5:
                NamedValue namedValue = (NamedValue) obj;
                // For example, name "a" and value 1 give "a: 1".
                return namedValue.name + ": " + namedValue.value;

            case 9:
                StreamConfig streamConfig = (StreamConfig) obj;

                return streamConfig;

            case 13:
                // ensureReady runs before trackState.groups is read. The default branch reads
                // groups from a MediaPeriod through getTrackState() without that step, and both
                // pass the groups with a ThrowHelper(17) to the same Guava calls.
                TrackHandler trackHandler = (TrackHandler) obj;
                trackHandler.ensureReady();
                return ImmutableList.o(com.google.common.collect.v.b(trackHandler.trackState.groups, new ThrowHelper(17)));

            case 26:
                ValueRecord firstRecord = (ValueRecord) obj;

                return firstRecord.first;

            case 27:
                ValueRecord secondRecord = (ValueRecord) obj;

                return secondRecord.second;

            default:
                return ImmutableList.o(com.google.common.collect.v.b(((MediaPeriod) obj).getTrackState().groups, new ThrowHelper(17)));
        }
    }

    @Override
    public void handleEvent(Object obj) {
        switch (this.kind) {
            // Only kind 1 acts, by calling update on the session; every other kind merely casts
            // the argument to PlayerSession.
            case 1:
                PlayerDefaults defaults = PlayerDefaults.DEFAULT;
                ((PlayerSession) obj).update();
                break;

            default:
                PlayerSession session = (PlayerSession) obj;
                break;
        }
    }

    @Override
    public ContainerExtractor[] createExtractors() {
        switch (this.kind) {
            case 3:
                // A new array and a new extractor are made on each call, so callers never share
                // extractor instances.
                return new ContainerExtractor[]{new SecondaryExtractor()};

            default:
                return new ContainerExtractor[]{new PrimaryExtractor()};
        }
    }

    @Override
    public int indexOf(Object obj) {
        String codecName = ((CodecInfo) obj).name;
        // Ranks codecs by name. Software codecs prefixed OMX.google or c2.android score 1, the MTK
        // raw audio decoder scores -1 below API 26, and all others score 0. For example,
        // "c2.android.aac.decoder" gives 1, and the MTK name gives -1 on API 25 but 0 on API 26.
        if (codecName.startsWith("OMX.google") || codecName.startsWith("c2.android")) {
            return 1;
        }
        if (FlagRegistry.sdkVersion < 26) {
            if (codecName.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return -1;
            }
        }
        return 0;
    }

    @Override
    public void onSessionStart(Object obj, SparseBooleanArrayWrapper sparseBooleanArray) {
        PlayerSession session = (PlayerSession) obj;
    }

    /**
     * owner is not stored; only kind is kept.
     */
    public MultiTypeHandler(Object owner, int kind) {
        this.kind = kind;
    }
}
