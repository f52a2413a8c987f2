package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzaef;
import com.google.ads.interactivemedia.v3.internal.zzaeg;
import com.google.ads.interactivemedia.v3.internal.zzwe;
import com.google.common.collect.ImmutableList;
import com.google.firebase.components.DependencyException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

/**
 * Static helpers here only throw. Messages are built by appending values in order with no
 * separators. The instance type selects how the interface methods behave.
 */
public final class ThrowHelper implements Mapper, ModuleSource, Consumer, ErrorCallback, Action {
    public final int type;

    public ThrowHelper(int i) {
        this.type = i;
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    public static void throwDependency(Object obj, Object obj2, String str) {
        throw new DependencyException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwIllegalArgumentFormat(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwIllegalArgumentWithValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwIllegalState(int i, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString());
    }

    public static void throwIllegalStateMessage(Object obj, Object obj2, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    /**
     * Starting from an empty string makes null parts print as "null", and the cause is kept.
     */
    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwInvalidWireType() {
        // Checked exceptions pass through sneakyThrow so callers need not declare them; its return
        // value is never reached.
        try {
            throw new zzaef("Protocol message tag had invalid wire type.");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwIo(String str) {
        try {
            throw new IOException(str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwIoWithValue(Object obj, String str) {
        try {
            throw new IOException(new StringBuilder(str).append(obj).toString());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwJsonSyntax(Object obj, String str) {
        throw new JsonSyntaxException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Both numbers are appended with no separator, so 12 and 34 give "Length too large: 1234".
     */
    public static void throwLengthTooLarge(int i, int i2) {
        StringBuilder sb = new StringBuilder("Length too large: ");
        sb.append(i);
        sb.append(i2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    public static void throwParseError(String str) {
        try {
            throw new zzaeg(str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwRuntime(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    public static void throwWireError(String str, int i, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(obj);
        sb.append(obj2);
        throw new zzwe(sb.toString());
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return (Element) obj;
            case 16:
                return ImmutableList.t(((ElementSource) obj).items);
            default:
                return ((ValueBox) obj).value;
        }
    }

    @Override
    public void clear() {
    }

    @Override
    public Module[] createModules() {
        switch (this.type) {
            case 1:
                ParserFactory parserFactory = ParserFactories.DEFAULT;
                return new Module[]{new ParsingModule(parserFactory, 16)};
            case 5:
                return new Module[]{new SimpleModule()};
            case 9:
                return new Module[]{new BasicModule()};
            case 19:
                TimeOffset timeOffset = new TimeOffset(0L);
                ImmutableList list = ImmutableList.of();
                FormatConfig formatConfig = new FormatConfig(0, list, 3);
                ParserFactory factory = ParserFactories.DEFAULT;
                return new Module[]{new StreamModule(1, 1, factory, timeOffset, formatConfig)};
            default:
                return new Module[]{new FallbackModule()};
        }
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public void accept(Object obj) {
        ((ResourceHolder) obj).resource.release();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
