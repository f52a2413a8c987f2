/*
 * Shared encoder that writes an identifier source as a single field named identifier, taken from
 * its value string. The object must be an IdentifierHolder; any other source fails the cast with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor2 IDENTIFIER_DESCRIPTOR = FieldDescriptor2.of("identifier");

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        IdentifierSource source = (IdentifierSource) obj;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        String str = ((IdentifierHolder) source).value;
        objectEncoderContext2.add(IDENTIFIER_DESCRIPTOR, str);
    }
}
