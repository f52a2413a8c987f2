/*
 * Writes one binary image record as four named fields (base address, size, name and uuid) into an
 * encoder context, using one shared instance and its static field keys.
 */
package unnamed;

import java.io.IOException;

public final class ModuleInfoEncoder implements ObjectEncoder {
    public static final ModuleInfoEncoder INSTANCE = new ModuleInfoEncoder();
    public static final FieldDescriptor2 baseAddressKey = FieldDescriptor2.of("baseAddress");
    public static final FieldDescriptor2 sizeKey = FieldDescriptor2.of("size");
    public static final FieldDescriptor2 nameKey = FieldDescriptor2.of("name");
    public static final FieldDescriptor2 uuidKey = FieldDescriptor2.of("uuid");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must be a BinaryImage; any other ImageInfo makes the casts below throw
        // ClassCastException.
        ImageInfo image = (ImageInfo) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        long baseAddress = ((BinaryImage) image).baseAddress;
        encoderContext.addLong(baseAddressKey, baseAddress);
        long size = ((BinaryImage) image).size;
        encoderContext.addLong(sizeKey, size);
        encoderContext.add(nameKey, ((BinaryImage) image).name);
        String str = ((BinaryImage) image).uuid;
        // A present uuid is sent as its UTF-8 bytes; a null uuid is passed on as null.
        encoderContext.add(uuidKey, str != null ? str.getBytes(CharsetConstants.UTF8_CHARSET) : null);
    }
}
