/*
 * A message-style config with a string name and a boolean flag, registered as the default instance
 * for its class. The static setters write a field and record its presence in a bit mask.
 * dynamicMethod answers the base class's numbered requests for the default instance, a new
 * instance, a builder and schema info.
 */
package unnamed;

public final class SessionConfig extends RequestConfig {
    private static final SessionConfig DEFAULT_INSTANCE;
    /**
     * Bit 1 is set once name has been assigned and bit 2 once flag has been assigned. Neither bit
     * is cleared here.
     */
    private int presenceBits;
    private String name;
    private boolean flag;

    static {
        SessionConfig defaultInstance = new SessionConfig();
        DEFAULT_INSTANCE = defaultInstance;
        RequestConfig.registerDefaultInstance(SessionConfig.class, defaultInstance);
    }

    public SessionConfig() {
        // name starts as "" rather than null.
        this.name = "";
    }

    public static SessionConfigBuilder newBuilder() {
        return (SessionConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(SessionConfig ta, String str) {
        // A null name throws NullPointerException here, before the presence bit or the field
        // changes.
        str.getClass();
        ta.presenceBits |= 1;
        ta.name = str;
    }

    public static void setFlag(SessionConfig ta, boolean z) {
        ta.presenceBits |= 2;
        ta.flag = z;
    }

    @Override // unnamed.RequestConfig
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1. Request 1 returns (byte) 1, 3 returns schema info, 4 a new
        // empty instance, 5 a builder seeded from the default instance, and 6 the shared default
        // instance. Request 2 and any other value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                SessionConfig defaultInstance = DEFAULT_INSTANCE;
                return new RawSchemaInfo(defaultInstance, "", objArr);
            case 3:
                return new SessionConfig();
            case 4:
                return new SessionConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
