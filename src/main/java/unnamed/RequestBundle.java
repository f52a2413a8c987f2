/*
 * Holds a long and three references in final fields, all set once by the constructor and never
 * reassigned.
 */
package unnamed;

public final class RequestBundle {
   public final long header;
   public final MediaMapper body;
   public final MediaHeader timestamp;
   public final ConditionVariable2 meta;

   public RequestBundle(long header, MediaMapper body, MediaHeader timestamp, ConditionVariable2 meta) {
      this.header = header;
      this.body = body;
      this.timestamp = timestamp;
      this.meta = meta;
   }
}
