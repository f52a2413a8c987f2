/*
 * Writes an execution record into a report encoder context as four named fields: threads,
 * exception, signal and binaries, in that fixed order. The field descriptors are built once in the
 * static initializer, and the encoder holds no state, so a single INSTANCE is shared.
 */
package unnamed;

import java.io.IOException;

public final class CrashReportEncoder2 implements ReportEncoder {
    public static final CrashReportEncoder2 INSTANCE = new CrashReportEncoder2();
    public static final FieldDescriptor2 THREADS_KEY;
    public static final FieldDescriptor2 EXCEPTION_KEY;
    public static final FieldDescriptor2 SIGNAL_KEY;
    public static final FieldDescriptor2 BINARIES_KEY;

    static {
        THREADS_KEY = FieldDescriptor2.of("threads");
        EXCEPTION_KEY = FieldDescriptor2.of("exception");
        SIGNAL_KEY = FieldDescriptor2.of("signal");
        BINARIES_KEY = FieldDescriptor2.of("binaries");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ExecutionInfo execution = (ExecutionInfo) obj;
        ReportEncoderContext encoderContext = (ReportEncoderContext) obj2;
        // Both arguments are cast without checks. Anything other than an ExecutionInfoData and a
        // ReportEncoderContext fails with ClassCastException before any field is added.
        ByteData threads = ((ExecutionInfoData) execution).threads;
        encoderContext.add(THREADS_KEY, threads);
        ExecutionInfoData data = (ExecutionInfoData) execution;
        ExceptionInfo exception = data.exception;
        encoderContext.add(EXCEPTION_KEY, exception);
        encoderContext.add(SIGNAL_KEY, data.signal);
        encoderContext.add(BINARIES_KEY, data.binaries);
    }
}
