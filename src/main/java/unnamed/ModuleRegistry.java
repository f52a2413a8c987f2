/*
 * Records each module name once and keeps a readable string of the names in step with the set.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {

    public static final HashSet registeredModules = new HashSet();

    // Comma-separated list of all registered module names.
    public static String registeredModulesString = "media3.common";

    /**
     * The method is synchronized so the set and the string change together. For example,
     * registering media3.exoplayer yields "media3.common, media3.exoplayer", and registering it
     * again changes nothing.
     */
    public static synchronized void registerModule(String moduleName) {
        if (registeredModules.add(moduleName)) {
            registeredModulesString += ", " + moduleName;
        }
    }
}
