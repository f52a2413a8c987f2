/*
 * Encodes a SearchKey's current and maximum cache sizes into an ObjectEncoderContext as two named
 * fields. The static block builds both FieldDescriptor2 instances once, each tagged with a
 * ProtobufTagAnnotation, and the shared INSTANCE reuses them on every encode call.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class CacheStatsEncoder implements ObjectEncoder {
    public static final CacheStatsEncoder INSTANCE;
    public static final FieldDescriptor2 currentCacheSizeField;
    public static final FieldDescriptor2 maxCacheSizeField;

    static {
        INSTANCE = new CacheStatsEncoder();
        // Each descriptor gets its own annotation map keyed by DroppedEventType.class, with tag 1
        // for currentCacheSizeBytes and tag 2 for maxCacheSizeBytes; each map is copied into a new
        // HashMap and wrapped unmodifiable, so the local maps cannot change the descriptors.
        ProtobufTagAnnotation protobufTagAnnotation = new ProtobufTagAnnotation(1);
        HashMap hashMap = new HashMap<>();
        hashMap.put(DroppedEventType.class, protobufTagAnnotation);

        currentCacheSizeField = new FieldDescriptor2("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(hashMap)));
        ProtobufTagAnnotation protobufTagAnnotation2 = new ProtobufTagAnnotation(2);
        HashMap hashMap2 = new HashMap<>();
        hashMap2.put(DroppedEventType.class, protobufTagAnnotation2);

        maxCacheSizeField = new FieldDescriptor2("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(hashMap2)));
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Both arguments are cast without checks, so anything other than a SearchKey and an
        // ObjectEncoderContext throws ClassCastException.
        final SearchKey key = (SearchKey)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        objectEncoderContext.add(CacheStatsEncoder.currentCacheSizeField, key.currentCacheSizeBytes);
        objectEncoderContext.add(CacheStatsEncoder.maxCacheSizeField, key.maxCacheSizeBytes);
    }
}
