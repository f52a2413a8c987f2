/*
 * Encodes a log event's client info as two named fields: a fixed client type of ANDROID_FIREBASE,
 * and the Android client info taken from the event. Both are written through the encoder context
 * the caller passes in.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo$ClientType;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor2 clientTypeKey = FieldDescriptor2.of("clientType");
    public static final FieldDescriptor2 androidClientInfoKey = FieldDescriptor2.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The event must be an AndroidLogEvent. Any other LogEvent2 fails the cast below with a
        // ClassCastException, and a null event fails at getClass().
        LogEvent2 logEvent2 = (LogEvent2) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        ((AndroidLogEvent) logEvent2).getClass();
        objectEncoderContext.add(clientTypeKey, ClientInfo$ClientType.ANDROID_FIREBASE);
        objectEncoderContext.add(androidClientInfoKey, ((AndroidLogEvent) logEvent2).androidClientInfo);
    }
}
