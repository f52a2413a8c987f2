/*
 * Writes a value to an EncoderOutput: kind 0 writes it as a String, and any other kind as a
 * Boolean.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveWriter implements ValueEncoder {
    public final int kind;

    public PrimitiveWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        // obj is the value and obj2 the output. A value whose type does not match the kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((EncoderOutput) obj2).writeString((String) obj);
                return;
            default:
                ((EncoderOutput) obj2).writeBoolean((Boolean) obj);
                return;
        }
    }
}
