/*
 * Encodes a stack frame into an ObjectEncoderContext as five named fields: pc, symbol, file,
 * offset and importance. The shared INSTANCE has no instance fields, so it can be reused for every
 * frame.
 */
package unnamed;

import java.io.IOException;

public final class FrameEncoder
implements ObjectEncoder {
    public static final FrameEncoder INSTANCE = new FrameEncoder();
    public static final FieldDescriptor2 PC_KEY = FieldDescriptor2.of("pc");
    public static final FieldDescriptor2 SYMBOL_KEY = FieldDescriptor2.of("symbol");
    public static final FieldDescriptor2 FILE_KEY = FieldDescriptor2.of("file");
    public static final FieldDescriptor2 OFFSET_KEY = FieldDescriptor2.of("offset");
    public static final FieldDescriptor2 IMPORTANCE_KEY = FieldDescriptor2.of("importance");

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // The first argument must be a StackFrame and the second an ObjectEncoderContext,
        // otherwise the casts throw ClassCastException.
        NowEpgHolder frame = (NowEpgHolder)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        long l11 = ((StackFrame)frame).pc;
        context.addLong(PC_KEY, l11);
        StackFrame stackFrame = (StackFrame)frame;
        context.addObject(SYMBOL_KEY, stackFrame.symbol);
        context.addObject(FILE_KEY, stackFrame.file);
        context.addLong(OFFSET_KEY, stackFrame.offset);
        context.addInt(IMPORTANCE_KEY, stackFrame.importance);
    }
}
