/*
 * Singleton encoder that writes a log batch's request list into the given encoding context under
 * the single field key "logRequest".
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor2 LOG_REQUEST_KEY = FieldDescriptor2.of("logRequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast unchecked, so any other argument types throw ClassCastException.
        LogBatch batch = (LogBatch) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(LOG_REQUEST_KEY, ((LogBatchImpl) batch).requests);
    }
}
