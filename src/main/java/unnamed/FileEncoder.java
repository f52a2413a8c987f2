/*
 * A singleton encoder that writes a record's filename and contents under the fields filename and
 * contents.
 */
package unnamed;

import java.io.IOException;

public final class FileEncoder implements ObjectEncoder {
    public static final FileEncoder INSTANCE = new FileEncoder();
    public static final FieldDescriptor2 FILENAME_KEY = FieldDescriptor2.of("filename");
    public static final FieldDescriptor2 CONTENTS_KEY = FieldDescriptor2.of("contents");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedRecord encodedRecord = (EncodedRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The record is cast to NamedBytes, so any other EncodedRecord type makes encode throw
        // ClassCastException.
        NamedBytes namedBytes = (NamedBytes) encodedRecord;
        objectEncoderContext.add(FILENAME_KEY, namedBytes.filename);
        objectEncoderContext.add(CONTENTS_KEY, namedBytes.contents);
    }
}
