/*
 * Holds a key as an encoded string with its id requirement and parameters, and parses it into
 * KeyData on request.
 */
package unnamed;

public final class EncodedKeyHandle extends AbstractKey {

    public final String encodedKey;
    public final long idRequirement;
    public final EncodedKeyParameters parameters;

    public EncodedKeyHandle(String encodedKey, long idRequirement, EncodedKeyParameters parameters) {
        super(0);
        this.encodedKey = encodedKey;
        this.idRequirement = idRequirement;
        this.parameters = parameters;
    }

    @Override
    public final KeyParameters getParameters() {
        return parameters;
    }

    @Override
    public final long getIdRequirement() {
        return idRequirement;
    }

    /**
     * Returns null both when no string is stored and when KeyData.parse rejects it, so callers
     * cannot tell the two cases apart. Nothing is cached, so every call parses again.
     */
    @Override
    public final KeyData toKeyData() {
        if (encodedKey == null) {
            return null;
        }
      try {
        return KeyData.parse(encodedKey);
      } catch (IllegalArgumentException illegalArgumentException) {
        return null;
      }
    }
}
