/*
 * Shared encoder that rejects every object by throwing the exception that
 * StringUtils.unsupportedObject builds for it.
 */
package unnamed;

public final class UnsupportedObjectEncoder implements ObjectEncoder {
    public static final UnsupportedObjectEncoder INSTANCE = new UnsupportedObjectEncoder();

    static {
        FieldDescriptor2.of("clsId");
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        throw StringUtils.unsupportedObject(obj);
    }
}
