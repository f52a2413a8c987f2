/*
 * Abstract base whose constructor always passes 0 to the Assertions constructor.
 */
package unnamed;

public abstract class SizedBase extends Assertions {
   protected SizedBase() {
      super(0);
   }
}
