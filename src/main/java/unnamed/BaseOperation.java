/*
 * Abstract base that is both a source and a source listener.
 */
package unnamed;

public abstract class BaseOperation extends BaseSource implements SourceListener {
   public static final int NONE = 0;

   protected BaseOperation() {
      super(null);
   }
}
