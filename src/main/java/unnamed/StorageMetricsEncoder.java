/*
 * Encoder that writes a storage-metrics record as one field, its data, under the storageMetrics
 * descriptor, and exposes a single shared INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor2 STORAGE_METRICS_DESCRIPTOR;

    @Override
    public final void encode(Object obj, ObjectEncoderContext objectEncoderContext) throws IOException {
        StorageMetricsRecord storageMetricsRecord = (StorageMetricsRecord) obj;
        objectEncoderContext.add(STORAGE_METRICS_DESCRIPTOR, storageMetricsRecord.data);
    }

    static {
        // The descriptor carries protobuf tag 1, stored under the DroppedEventType class key in an
        // unmodifiable copy of this map.
        HashMap hashMap = new HashMap();
        ProtobufTagAnnotation protobufTagAnnotation = new ProtobufTagAnnotation(1);
        hashMap.put(DroppedEventType.class, protobufTagAnnotation);
        STORAGE_METRICS_DESCRIPTOR = new FieldDescriptor2("storageMetrics", Collections.unmodifiableMap(new HashMap(hashMap)));
    }

}
