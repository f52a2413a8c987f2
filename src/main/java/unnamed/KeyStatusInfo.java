package unnamed;

import java.util.Arrays;

/**
 * Value built from a key status, an int key id and BuildChecks parameters, all final, with equals,
 * hashCode and toString over all three.
 */
public final class KeyStatusInfo {
    public final BuildChecks parameters;
    public final int keyId;
    public final KeyStatus status;

    public KeyStatusInfo(final KeyStatus status, final int keyId, final BuildChecks parameters) {
        this.status = status;
        this.keyId = keyId;
        this.parameters = parameters;
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof KeyStatusInfo) {
            final KeyStatusInfo that = (KeyStatusInfo)o;
            // status is compared by reference and parameters by equals, so this object's
            // parameters must be non-null.
            if (this.status == that.status && this.keyId == that.keyId && this.parameters.equals(that.parameters)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal objects give equal arrays of status, boxed keyId and
        // parameters hash.
        return Arrays.hashCode(new Object[] { this.status, this.keyId, this.parameters.hashCode() });
    }

    @Override
    public String toString() {
        return String.format("(status=%s, keyId=%s, parameters='%s')", new Object[] { this.status, this.keyId, this.parameters });
    }
}
