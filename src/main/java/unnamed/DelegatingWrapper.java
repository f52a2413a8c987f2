/*
 * Abstract RequestChain that holds another RequestChain, set once at construction.
 */
package unnamed;

public abstract class DelegatingWrapper extends RequestChain {
   public final RequestChain delegate;

   public DelegatingWrapper(RequestChain delegate) {
      this.delegate = delegate;
   }
}
