/*
 * Builds one shared set of AES-CMAC objects when the class loads: parameters, a key format, and a
 * key manager and serializer that both receive the same type URL converted to bytes.
 */
package unnamed;

public abstract class AesCmacKeys {
    public static final AesCmacParameters PARAMETERS;
    public static final AesCmacKeyManager KEY_MANAGER;
    public static final AesCmacKeySerializer KEY_SERIALIZER;
    public static final AesCmacKeyFormat KEY_FORMAT;

    static {
        AppConfig2 typeUrl = ViewDragCallback.asciiToBytes("type.googleapis.com/google.crypto.tink.AesCmacKey");
        PARAMETERS = new AesCmacParameters();
        KEY_MANAGER = new AesCmacKeyManager(typeUrl);
        KEY_FORMAT = new AesCmacKeyFormat();
        KEY_SERIALIZER = new AesCmacKeySerializer(typeUrl);
    }
}
