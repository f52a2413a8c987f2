/*
 * Encodes a CrashReportImpl into an ObjectEncoderContext as eight named fields, using one shared
 * instance that holds no state. Each descriptor pairs a key name with the report field of the same
 * name, and encode writes the fields in a fixed order.
 */
package unnamed;

import java.io.IOException;

public final class CrashReportEncoder implements ObjectEncoder {
    public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();
    /**
     * These key names become the field names in the encoded output.
     */
    public static final FieldDescriptor SDK_VERSION_KEY = FieldDescriptor.of("sdkVersion");
    public static final FieldDescriptor GMP_APP_ID_KEY = FieldDescriptor.of("gmpAppId");
    public static final FieldDescriptor PLATFORM_KEY = FieldDescriptor.of("platform");
    public static final FieldDescriptor INSTALLATION_UUID_KEY = FieldDescriptor.of("installationUuid");
    public static final FieldDescriptor BUILD_VERSION_KEY = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor DISPLAY_VERSION_KEY = FieldDescriptor.of("displayVersion");
    public static final FieldDescriptor SESSION_KEY = FieldDescriptor.of("session");
    public static final FieldDescriptor NDK_PAYLOAD_KEY = FieldDescriptor.of("ndkPayload");

    @Override
    public void encode(Object input, Object output) throws IOException {
        // Both casts require the caller to pass a CrashReportImpl and an ObjectEncoderContext; any
        // other type fails with ClassCastException.
        CrashReportImpl bc = ((CrashReportImpl) input);
        ObjectEncoderContext oc = ((ObjectEncoderContext) output);
        // Values are passed through unchanged, and the context decides how each one, including
        // null, is written.
        oc.add(CrashReportEncoder.SDK_VERSION_KEY, bc.sdkVersion);
        oc.add(CrashReportEncoder.GMP_APP_ID_KEY, bc.gmpAppId);
        oc.add(CrashReportEncoder.PLATFORM_KEY, bc.platform);
        oc.add(CrashReportEncoder.INSTALLATION_UUID_KEY, bc.installationUuid);
        oc.add(CrashReportEncoder.BUILD_VERSION_KEY, bc.buildVersion);
        oc.add(CrashReportEncoder.DISPLAY_VERSION_KEY, bc.displayVersion);
        oc.add(CrashReportEncoder.SESSION_KEY, bc.session);
        oc.add(CrashReportEncoder.NDK_PAYLOAD_KEY, bc.ndkPayload);
    }
}
