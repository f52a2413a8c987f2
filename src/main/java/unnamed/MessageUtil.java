/*
 * Static helpers: a 64-to-32-bit hash fold and a merge of two generated protobuf-lite messages
 * through a builder. Class setup creates the UTF-8 charset and a shared empty byte array.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class MessageUtil {

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES;

    public MessageUtil() {
    }

    public static int hashLong(long value) {
        // XOR of the upper and lower halves, the same result as Long.hashCode; e.g. 2^32 + 5 gives
        // 1 ^ 5 = 4.
        return (int) (value ^ value >>> 32);
    }

    public static com.google.android.gms.internal.measurement.c0 mergeMessages(Object m1, Object m2) {
        com.google.android.gms.internal.measurement.c0 message1 =
                (com.google.android.gms.internal.measurement.c0) (MessageLite) m1;
        MessageLite message2 = (MessageLite) m2;
        MessageBuilder messageBuilder = (MessageBuilder) message1.k(5);

        // The builder is first filled from m1. m2 is merged on top only if it is an instance of
        // the builder's default-instance class; otherwise the illegal-argument helper is called
        // and null is returned.
        messageBuilder.mergeFrom(message1);
        if (!messageBuilder.defaultInstance.getClass().isInstance(message2)) {
            ThrowHelper.throwIllegalArgument("mergeFrom(MessageLite) can only merge messages of the same type.");
            return null;
        } else {
            messageBuilder.mergeFrom((com.google.android.gms.internal.measurement.c0) message2);
            return messageBuilder.build();
        }
    }

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(MessageUtil.EMPTY_BYTES);
    }
}
