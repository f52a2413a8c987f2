/*
 * Holds an item array, a flag derived from it and integer flags, and offers a factory for an
 * enabled request-options builder with zero timeout.
 */
package unnamed;

public abstract class AbstractItemSet {
   public final Element2[] items;
   public final boolean nonEmpty;
   public final int flags;

   public AbstractItemSet(Element2[] items, boolean requested, int flags) {
      this.items = items;
      boolean hasItems = false;
      // A non-null but zero-length array still counts as non-empty when requested.
      if(items != null && requested) {
         hasItems = true;
      }

      this.nonEmpty = hasItems;
      this.flags = flags;
   }

   public static RequestOptionsBuilder createDefault() {
      RequestOptionsBuilder builder = new RequestOptionsBuilder(0);
      builder.enabled = true;
      builder.timeoutMillis = 0;
      return builder;
   }
}
