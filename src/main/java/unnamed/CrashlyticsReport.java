/*
 * Immutable value holding report metadata: SDK and app versions, app and installation ids, a
 * platform code, and an optional session and payload. toBuilder copies every field into a mutable
 * CachedSettingsLoader, so a changed copy can be built from it. equals, hashCode and toString
 * treat session and ndkPayload as nullable. The six other fields are dereferenced directly.
 */
package unnamed;

public final class CrashlyticsReport extends CharsetConstants {
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    public final String buildVersion;
    public final String displayVersion;
    public final SourceFactory session;
    public final Request2 ndkPayload;

    /**
     * Stores the arguments in order; equals and hashCode call methods on the five string
     * arguments, while sourceFactory and request2 may be null.
     */
    public CrashlyticsReport(String str, String str2, int i, String str3, String str4, String str5, SourceFactory sourceFactory, Request2 request2) {
        this.sdkVersion = str;
        this.gmpAppId = str2;
        this.platform = i;
        this.installationUuid = str3;
        this.buildVersion = str4;
        this.displayVersion = str5;
        this.session = sourceFactory;
        this.ndkPayload = request2;
    }

    public final CachedSettingsLoader toBuilder() {
        CachedSettingsLoader cachedSettingsLoader = new CachedSettingsLoader();
        cachedSettingsLoader.sdkVersion = this.sdkVersion;
        cachedSettingsLoader.gmpAppId = this.gmpAppId;
        cachedSettingsLoader.platform = this.platform;
        cachedSettingsLoader.installationUuid = this.installationUuid;
        // The builder uses different slot names: buildVersion goes to cacheSource, displayVersion
        // to buildVersion, session to userMetadata and ndkPayload to signals. Editing this mapping
        // changes which builder slot each value lands in.
        cachedSettingsLoader.cacheSource = this.buildVersion;
        cachedSettingsLoader.buildVersion = this.displayVersion;
        cachedSettingsLoader.userMetadata = this.session;
        cachedSettingsLoader.signals = this.ndkPayload;
        return cachedSettingsLoader;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // After the check against the parent type, the argument is cast to CrashlyticsReport, so
        // equality is only defined between CrashlyticsReport instances.
        if (obj instanceof CharsetConstants) {
            CrashlyticsReport crashlyticsReport = (CrashlyticsReport) ((CharsetConstants) obj);
            if (this.sdkVersion.equals(crashlyticsReport.sdkVersion) && this.gmpAppId.equals(crashlyticsReport.gmpAppId) && this.platform == crashlyticsReport.platform && this.installationUuid.equals(crashlyticsReport.installationUuid) && this.buildVersion.equals(crashlyticsReport.buildVersion) && this.displayVersion.equals(crashlyticsReport.displayVersion)) {
                SourceFactory sourceFactory = crashlyticsReport.session;
                SourceFactory sourceFactory2 = this.session;
                // Null-safe: two null sessions count as equal, and a null on only one side fails.
                if (sourceFactory2 == null ? sourceFactory == null : sourceFactory2.equals(sourceFactory)) {
                    Request2 request2 = crashlyticsReport.ndkPayload;
                    Request2 request22 = this.ndkPayload;
                    // Same null handling for the payload; reaching either return true means all
                    // eight fields matched.
                    if (request22 != null) {
                        if (request22.equals(request2)) {
                            return true;
                        }
                    } else if (request2 == null) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed into the running value, which is then multiplied by 1000003.
        // Int overflow simply wraps. Field order fixes the exact result but not its agreement with
        // equals.
        int hashCode = (((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.gmpAppId.hashCode()) * 1000003) ^ this.platform) * 1000003) ^ this.installationUuid.hashCode()) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ this.displayVersion.hashCode()) * 1000003;
        SourceFactory sourceFactory = this.session;
        // A null session or payload contributes 0, matching equals, which treats two nulls as
        // equal.
        int hashCode2 = (hashCode ^ (sourceFactory == null ? 0 : sourceFactory.hashCode())) * 1000003;
        Request2 request2 = this.ndkPayload;
        return hashCode2 ^ (request2 != null ? request2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CrashlyticsReport{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", gmpAppId=");
        sb.append(this.gmpAppId);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", installationUuid=");
        sb.append(this.installationUuid);
        sb.append(", buildVersion=");
        sb.append(this.buildVersion);
        sb.append(", displayVersion=");
        sb.append(this.displayVersion);
        sb.append(", session=");
        sb.append(this.session);
        sb.append(", ndkPayload=");
        sb.append(this.ndkPayload);
        sb.append("}");
        return sb.toString();
    }
}
