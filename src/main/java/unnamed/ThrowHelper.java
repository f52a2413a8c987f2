package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.firebase.components.DependencyException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

/**
 * Static helpers here only throw. Messages are built by appending values in order with no
 * separators. The instance type selects how the interface methods behave.
 */
public final class ThrowHelper implements Runnable {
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


    public static void throwRuntime(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }



    // integrator
    /** Kind 23: the dismiss action of a type 5000 popup (WarnPopupController): nothing more to do. */
    @Override
    public void run() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
