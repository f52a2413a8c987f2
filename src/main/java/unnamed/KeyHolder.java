/*
 * Wraps a KeyValue so that equality and hash code are both those of key; key must be non-null
 * before either is used.
 */
package unnamed;

public final class KeyHolder {
   public KeyValue key;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KeyHolder)) {
         return false;
      } else {
         return key.equals(((KeyHolder) other).key);
      }
   }

   @Override
   public final int hashCode() {
      return key.hashCode();
   }
}
