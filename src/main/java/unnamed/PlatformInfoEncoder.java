/*
 * Writes a PlatformInfo into an ObjectEncoderContext as four named entries: platform as an int,
 * version and buildVersion as objects, and jailbroken as a boolean. One shared instance and the
 * field descriptors are created once and reused.
 */
package unnamed;

import java.io.IOException;

public final class PlatformInfoEncoder implements ObjectEncoder {
    public static final PlatformInfoEncoder instance = new PlatformInfoEncoder();
    public static final FieldDescriptor2 platformKey = FieldDescriptor2.of("platform");
    public static final FieldDescriptor2 versionKey = FieldDescriptor2.of("version");
    public static final FieldDescriptor2 buildVersionKey = FieldDescriptor2.of("buildVersion");
    public static final FieldDescriptor2 jailbrokenKey = FieldDescriptor2.of("jailbroken");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        PlatformInfo platformInfo = (PlatformInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;

        // The argument must actually be a PlatformInfoRecord, because every field is read through
        // that cast; the entries are added in this fixed order.
        objectEncoderContext.addInt(platformKey, ((PlatformInfoRecord) platformInfo).platform);
        objectEncoderContext.add(versionKey, ((PlatformInfoRecord) platformInfo).version);
        objectEncoderContext.add(buildVersionKey, ((PlatformInfoRecord) platformInfo).buildVersion);
        objectEncoderContext.addBoolean(jailbrokenKey, ((PlatformInfoRecord) platformInfo).jailbroken);

    }
}
