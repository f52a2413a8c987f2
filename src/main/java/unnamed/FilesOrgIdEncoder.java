/*
 * Encodes a Request2 by adding its files and orgId values to the encoder context under the field
 * names "files" and "orgId", using one shared instance and shared descriptors.
 */
package unnamed;

import java.io.IOException;

public final class FilesOrgIdEncoder implements ObjectEncoder {
    public static final FilesOrgIdEncoder INSTANCE = new FilesOrgIdEncoder();
    public static final FieldDescriptor2 FILES_DESCRIPTOR = FieldDescriptor2.of("files");
    public static final FieldDescriptor2 ORG_ID_DESCRIPTOR = FieldDescriptor2.of("orgId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The object must be a Request2Data and the context an ObjectEncoderContext; otherwise a
        // ClassCastException is thrown.
        Request2 request2 = (Request2) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        encoderContext.add(FILES_DESCRIPTOR, ((Request2Data) request2).files);
        encoderContext.add(ORG_ID_DESCRIPTOR, ((Request2Data) request2).orgId);
    }
}
