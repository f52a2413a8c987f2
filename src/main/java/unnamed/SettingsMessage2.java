/*
 * Message class with three int fields whose presence is tracked as bits in bitField0: 1 for mode,
 * 2 for level and 4 for type. Static setters write a field and set its bit, and dispatch answers
 * framework requests by number with a constant, message info, a new message, a builder or the
 * shared default instance.
 */
package unnamed;

public final class SettingsMessage2 extends RequestConfig {
    private final static SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private int bitField0;
    private int level;
    private int mode;
    private int type;

    static {
        RequestConfig.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public static void setMode(SettingsMessage2 message) {
        // Always stores 1, whatever the caller wanted.
        message.mode = 1;
        message.bitField0 |= 1;
    }

    public static void setLevel(SettingsMessage2 message, int value) {
        // Stores the value minus one: setLevel(message, 3) stores 2 and sets bit 2.
        message.level = value - 1;
        message.bitField0 |= 2;
    }

    public static void setType(SettingsMessage2 message, int value) {
        message.type = value - 1;
        message.bitField0 |= 4;
    }

    public static IntFieldAccessor newBuilder() {
        IntFieldAccessor builder = (IntFieldAccessor)DEFAULT_INSTANCE.createBuilder();
        return builder;
    }

    @Override
    public final Object dispatch(int method) {
        // Codes are shifted down by one: 1 returns the byte 1, 3 the message info, 4 a new
        // message, 5 a builder and 6 the default instance; 2 and any other code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                String strings = "";
                Object[] objArr = new Object[]{strings, strings, FallbackHandler.first, strings, ValueVerifiers.levelVerifier, strings, ValueVerifiers.typeVerifier};
                MessageInfo messageInfo = new MessageInfo(DEFAULT_INSTANCE, "", objArr);
                return messageInfo;
            case 3:
                SettingsMessage2 message = new SettingsMessage2();
                return message;
            case 4:
                return new IntFieldAccessor(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
