/*
 * Holds one AppConfig2 in a final field set at construction.
 */
package unnamed;

public final class ConfigHolder2 {

    public final AppConfig2 config;

    public ConfigHolder2(AppConfig2 config) {
        this.config = config;
    }
}
