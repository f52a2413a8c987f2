/*
 * Holds one shared instance whose entries map is an immutable empty map; the two volatile statics
 * start out null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyCacheHolder {

    public static final EmptyCacheHolder defaultInstance = new EmptyCacheHolder();

    public static volatile EmptyCacheHolder volatileInstance;
    public static volatile EmptyCacheHolder volatileCache;

    public final Map entries = Collections.emptyMap();
}
