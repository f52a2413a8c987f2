/*
 * Static helpers that each build a message and throw an exception, so none of them returns
 * normally. Messages are the prefix followed by the values with no separators. The class also acts
 * as a Runnable that holds a type code.
 */
package unnamed;

import com.google.firebase.components.DependencyException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public final class ThrowHelper implements Runnable {
    public final int type;

    public ThrowHelper(int type) {
        this.type = type;
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    /**
     * The values are appended directly after the prefix: prefix "x: " with "a" and "b" gives "x:
     * ab".
     */
    public static void throwDependency(Object first, Object second, String prefix) {
        throw new DependencyException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentFormat(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalArgumentWithValues(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    /**
     * The int is appended after the prefix: prefix "state " with 3 gives "state 3".
     */
    public static void throwIllegalState(int value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateMessage(Object first, Object second, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    /**
     * String concatenation turns a null value into "null"; the cause is kept as the exception's
     * cause.
     */
    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        throw new IllegalStateException("" + first + second + third, cause);
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }


    /**
     * The IOException is caught by the Throwable handler and rethrown unchanged through
     * sneakyThrow, so callers receive a checked IOException without declaring it.
     */
    public static void throwIo(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable e) {
            // Writing throw in front of the call satisfies the compiler's flow check; sneakyThrow
            // itself never returns.
            throw sneakyThrow(e);
        }
    }

    public static void throwIoWithValue(Object value, String prefix) {
        try {
            throw new IOException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void throwJsonSyntax(Object value, String prefix) {
        throw new JsonSyntaxException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The two numbers are appended with nothing between them, so 12 and 8 give "Length too large:
     * 128".
     */
    public static void throwLengthTooLarge(int first, int second) {
        StringBuilder sb = new StringBuilder("Length too large: ");
        sb.append(first);
        sb.append(second);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }


    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }



    /** Kind 23: the dismiss action of a type 5000 popup (WarnPopupController): nothing more to do. */
    @Override
    public void run() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is not checked at runtime, so the original
        // exception propagates without a ClassCastException.
        throw (T) thrown;
    }
}
