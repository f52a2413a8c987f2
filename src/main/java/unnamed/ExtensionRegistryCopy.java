/*
 * Registry that starts from another registry's entries and answers lookups from its own entries.
 */
package unnamed;

public final class ExtensionRegistryCopy extends KeyedRegistry {

   public ExtensionRegistryCopy() {
      // The no-argument form starts from EmptyRegistry.INSTANCE.
      this(EmptyRegistry.INSTANCE);
   }

   public ExtensionRegistryCopy(KeyedRegistry source) {
      super();
      this.entries.putAll(source.entries);
   }

   @Override
   public final Object lookup(ExtensionKey key) {
      // Returns whatever entries maps the key to.
      return this.entries.get(key);
   }
}
