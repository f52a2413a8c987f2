/*
 * Encodes one LogEvent, read through its AnalyticsEvent fields, into an ObjectEncoderContext under
 * five named field descriptors. The static initializer builds the descriptors and the shared
 * INSTANCE once. encode then writes timestamp through the context's f call, and type, app, device
 * and log through its a call, in that order.
 */
package unnamed;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder
{
    public static final LogEventEncoder INSTANCE;
    public static final FieldDescriptor2 timestampDescriptor;
    public static final FieldDescriptor2 typeDescriptor;
    public static final FieldDescriptor2 appDescriptor;
    public static final FieldDescriptor2 deviceDescriptor;
    public static final FieldDescriptor2 logDescriptor;
    
    @Override
    public void encode(final Object value, final Object o) throws IOException {
        // value must be a LogEvent usable as an AnalyticsEvent and o an ObjectEncoderContext, or
        // these casts throw ClassCastException.
        final LogEvent logEvent = (LogEvent)value;
        final ObjectEncoderContext context = (ObjectEncoderContext)o;
        context.f(LogEventEncoder.timestampDescriptor, ((AnalyticsEvent)logEvent).timestamp);
        final AnalyticsEvent event = (AnalyticsEvent)logEvent;
        context.a(LogEventEncoder.typeDescriptor, event.type);
        context.a(LogEventEncoder.appDescriptor, event.app);
        context.a(LogEventEncoder.deviceDescriptor, event.device);
        context.a(LogEventEncoder.logDescriptor, event.log);
    }
    
    static {
        INSTANCE = new LogEventEncoder();
        timestampDescriptor = FieldDescriptor2.of("timestamp");
        typeDescriptor = FieldDescriptor2.of("type");
        appDescriptor = FieldDescriptor2.of("app");
        deviceDescriptor = FieldDescriptor2.of("device");
        logDescriptor = FieldDescriptor2.of("log");
    }
}
