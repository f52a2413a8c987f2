/*
 * Holds one shared TaskDispatcher2, built with the argument 22 when the class loads.
 */
package unnamed;

public final class ConfigHolder {
    public static final TaskDispatcher2 defaultConfig = new TaskDispatcher2(22);
}
