/*
 * Encodes a dropped-events record as two fields: a numeric count and a reason. Each field is keyed
 * by a field descriptor that carries a protobuf tag annotation.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements ObjectEncoder {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final FieldDescriptor2 eventsDroppedCountKey;
    public static final FieldDescriptor2 reasonKey;

    static {
        // Each descriptor gets its own one-entry annotation map, keyed by DroppedEventType.class
        // and holding the field tag. The count uses tag 1 and the reason uses tag 3.
        ProtobufTagAnnotation eventsDroppedCountTag = new ProtobufTagAnnotation(1);
        HashMap hashMap = new HashMap();
        hashMap.put(DroppedEventType.class, eventsDroppedCountTag);
        // The map is copied and wrapped as unmodifiable, so the descriptor's annotations cannot
        // change once the static initializer has finished.
        eventsDroppedCountKey = new FieldDescriptor2("eventsDroppedCount", Collections.unmodifiableMap(new HashMap(hashMap)));
        ProtobufTagAnnotation reasonTag = new ProtobufTagAnnotation(3);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(DroppedEventType.class, reasonTag);
        reasonKey = new FieldDescriptor2("reason", Collections.unmodifiableMap(new HashMap(hashMap2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEventDropped logEventDropped = (LogEventDropped) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The count goes through addNumber and the reason through the generic add, in the same
        // order as the descriptors.
        objectEncoderContext.addNumber(eventsDroppedCountKey, logEventDropped.eventsDroppedCount);
        objectEncoderContext.add(reasonKey, logEventDropped.reason);
    }
}
