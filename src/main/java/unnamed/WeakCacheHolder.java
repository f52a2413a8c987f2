package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds a synchronized map whose keys are weakly referenced.
 */
public abstract class WeakCacheHolder {

  /**
   * Entries disappear once their keys are no longer strongly reachable elsewhere.
   */
  public static final Map CACHE =
      Collections.synchronizedMap(new WeakHashMap<>());
}
