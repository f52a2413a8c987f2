/*
 * Lookup contract: supports reports whether a Class is handled, and provide returns its
 * RawMessageInfo2.
 */
package unnamed;

public interface TypeRegistry {
   RawMessageInfo2 provide(Class type);

   boolean supports(Class type);
}
