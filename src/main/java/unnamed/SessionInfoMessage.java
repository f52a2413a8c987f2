/*
 * Holds a device ID and a session token, each with a presence bit, and answers numbered
 * dynamicMethod requests.
 */
package unnamed;

public final class SessionInfoMessage extends RequestConfig {
    /**
     * Created before the static block runs, because static initializers run in textual order, so
     * registration receives a non-null instance.
     */
    private static final SessionInfoMessage DEFAULT_INSTANCE = new SessionInfoMessage();
    /**
     * Presence bits: 1 for deviceId, 2 for sessionToken; after both setters have run it is 3.
     */
    private int bitField0;
    private String deviceId_ = "";
    private String sessionToken_ = "";

    static {
        RequestConfig.registerDefaultInstance(SessionInfoMessage.class, DEFAULT_INSTANCE);
    }

    public static PageHelper newBuilder() {
        return (PageHelper) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setDeviceId(SessionInfoMessage message, String deviceId) {
        // Throws NullPointerException on a null deviceId before any field changes.
        deviceId.getClass();
        message.bitField0 |= 1;
        message.deviceId_ = deviceId;
    }

    public static void setSessionToken(SessionInfoMessage message, String sessionToken) {
        message.bitField0 |= 2;
        message.sessionToken_ = sessionToken;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // i is shifted down by one: i=1 gives byte 1, i=3 the message info, i=4 a new empty
        // message, i=5 a new PageHelper, i=6 the default instance; any other value, including 2,
        // gives null.
        int i3 = i - 1;
        if (i3 != 0) {
            if (i3 != 2) {
                if (i3 != 3) {
                    if (i3 != 4) {
                        if (i3 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new PageHelper(DEFAULT_INSTANCE);
                }
                return new SessionInfoMessage();
            }
            Object[] objects = {"", "", ""};
            SessionInfoMessage defaultInstance = DEFAULT_INSTANCE;
            return new ProtoRawMessageInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
