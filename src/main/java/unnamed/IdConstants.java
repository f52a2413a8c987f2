/*
 * Builds one static set, at class load, of the ids returned by IdRegistry.INSTANCE.getAllIds();
 * duplicates collapse.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class IdConstants {

    public static final HashSet<String> knownIds =
            new HashSet<>(Arrays.asList(IdRegistry.INSTANCE.getAllIds()));
}
