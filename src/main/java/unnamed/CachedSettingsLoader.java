/*
 * Bare data holder of eight untyped public fields with no methods; each field starts null until a
 * caller assigns it.
 */
package unnamed;

public final class CachedSettingsLoader {
    public Object gmpAppId;
    public Object sdkVersion;
    public Object platform;
    public Object installationUuid;
    public Object cacheSource;
    public Object buildVersion;
    public Object userMetadata;
    public Object signals;

}
