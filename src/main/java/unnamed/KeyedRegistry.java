/*
 * Abstract registry holding an insertion-ordered map, with subclasses resolving keys.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class KeyedRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();

    public abstract Object lookup(ExtensionKey extensionKey);
}
