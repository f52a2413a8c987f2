/*
 * Declares the one method through which an implementer supplies default creation extras.
 */
package unnamed;

public interface DefaultViewModelCreationExtrasOwner
{
  KeyedRegistry getDefaultViewModelCreationExtras();
}
