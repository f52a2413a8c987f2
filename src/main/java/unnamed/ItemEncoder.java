/*
 * Writes an AddressInfo into an ObjectEncoderContext as three fields: name, code and address. The
 * keys are built once in the static block and shared through INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class ItemEncoder implements ObjectEncoder {

    public static final ItemEncoder INSTANCE = new ItemEncoder();
    public static final FieldDescriptor2 NAME_KEY;
    public static final FieldDescriptor2 CODE_KEY;
    public static final FieldDescriptor2 ADDRESS_KEY;

    static {
        NAME_KEY = FieldDescriptor2.of("name");
        CODE_KEY = FieldDescriptor2.of("code");
        ADDRESS_KEY = FieldDescriptor2.of("address");
    }

    public ItemEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must be an AddressInfo. Any other AddressBase fails with ClassCastException at
        // the first field.
        AddressBase addressBase = (AddressBase) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(NAME_KEY, ((AddressInfo) addressBase).name);
        AddressInfo addressInfo = (AddressInfo) addressBase;
        objectEncoderContext.add(CODE_KEY, addressInfo.code);
        // The address goes through addValue, while name and code use add.
        objectEncoderContext.addValue(ADDRESS_KEY, addressInfo.address);
    }
}
