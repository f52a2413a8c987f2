package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Has no members; using the class only runs the static initializer, once per class loader.
 */
public abstract class WeakSetHolder {

  // Builds a weak-keyed set when the class loads; the set itself is not kept.
  static {
    Collections.newSetFromMap(new WeakHashMap<>());
  }
}
