/*
 * Writes a log entry's content string under the "content" field through the given encoding
 * context. It has no instance fields, so the single INSTANCE can serve every call.
 */
package unnamed;

import java.io.IOException;

public final class LogContentEncoder implements RecordEncoder {

  public static final LogContentEncoder INSTANCE = new LogContentEncoder();
  public static final FieldDescriptor2 CONTENT_KEY = FieldDescriptor2.of("content");

  @Override
  public final void encode(Object obj, Object context) throws IOException {
    LogItem logItem = (LogItem) obj;
    EncodingContext encodingContext = (EncodingContext) context;
    String content = ((LogEntry) logItem).content;
    encodingContext.add(CONTENT_KEY, content);
  }
}
