/*
 * Immutable value holding a token, its expiry timestamp and a response code, compared field by
 * field. equals treats a null field as equal only to null, and hashCode mixes the same three
 * fields, so equal objects hash alike. createDefault hands out a BackendRequest, not a
 * TokenResult, with its expiry set to zero.
 */
package unnamed;

import com.google.firebase.installations.remote.TokenResult$ResponseCode;

/** Information returned from an authentication token request. */
public final class TokenResult {
    /** The unique authentication token associated with a Firebase Installation. */
    public final String token;
    /** The timestamp at which the token will be expired by. */
    public final long expirationTimestamp;
    /**
     * May be null, like the token, and equals and hashCode handle that.
     */
    public final TokenResult$ResponseCode responseCode;

    public TokenResult(final String token,
            final long expirationTimestamp, final TokenResult$ResponseCode responseCode) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.responseCode = responseCode;
    }

    public static BackendRequest createDefault() {
        BackendRequest request = new BackendRequest(7);
        request.expirationTimestamp = 0L;
        return request;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof TokenResult) {
            TokenResult other = (TokenResult) o;
            boolean sameToken = this.token == null
                    ? other.token == null : this.token.equals(other.token);
            boolean sameTimestamp = this.expirationTimestamp == other.expirationTimestamp;
            boolean sameResponse = this.responseCode == null
                    ? other.responseCode == null : this.responseCode.equals(other.responseCode);
            return sameToken && sameTimestamp && sameResponse;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int tokenHash = this.token == null ? 0 : this.token.hashCode();
        long ts = this.expirationTimestamp;
        // Folds the 64-bit timestamp into an int the way Long.hashCode does: for ts = 2^32 + 1 the
        // high and low halves are both 1, which gives 0.
        int tsHash = (int) ((ts >>> 32) ^ ts);
        TokenResult$ResponseCode responseCode = this.responseCode;
        // Each step multiplies by 1000003 before XORing in the next field, so swapping field
        // values changes the hash. A null token or response code contributes 0.
        return (1000003 * ((1000003 * (1000003 ^ tokenHash)) ^ tsHash))
                ^ (responseCode != null ? responseCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String prefix = "TokenResult{token=";
        String tokenValue = this.token;
        long timestamp = this.expirationTimestamp;
        // The token is printed in full, and the timestamp appears under the label
        // tokenExpirationTimestamp.
        return prefix + tokenValue + ", tokenExpirationTimestamp=" + timestamp + ", responseCode=" + this.responseCode + "}";
    }
}
