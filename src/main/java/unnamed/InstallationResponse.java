/*
 * Immutable reply from the installation server, holding the uri, installation id, refresh token,
 * auth token result and response code. equals and hashCode cover all five fields. uri, fid,
 * refreshToken and authToken may be null, while responseCode is dereferenced directly and so is
 * expected to be non-null.
 */
package unnamed;

import com.google.firebase.installations.remote.InstallationResponse.ResponseCode;
import com.google.firebase.installations.remote.TokenResult;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final TokenResult authToken;
    public final ResponseCode responseCode;

    public InstallationResponse(
            String uri,
            String fid,
            String refreshToken,
            TokenResult authToken,
            ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstallationResponse) {
            InstallationResponse response = (InstallationResponse) o;
            String uri = this.uri;
            // Each nested check is null-safe: two nulls match, a null on one side fails, and
            // otherwise equals decides. The chain stops at the first mismatch.
            if (uri == null ? response.uri == null : uri.equals(response.uri)) {
                String fid = this.fid;
                if (fid == null ? response.fid == null : fid.equals(response.fid)) {
                    String refreshToken = this.refreshToken;
                    if (refreshToken == null ? response.refreshToken == null : refreshToken.equals(response.refreshToken)) {
                        TokenResult authToken = this.authToken;
                        if (authToken == null ? response.authToken == null : authToken.equals(response.authToken)) {
                            if (this.responseCode.equals(response.responseCode)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String uri = this.uri;
        // Null fields hash as 0. Each step XORs one field into the running value and multiplies by
        // 1000003, so two responses that equals accepts get the same hash.
        int hashCode = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        String fid = this.fid;
        int hashCode2 = (hashCode ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        TokenResult authToken = this.authToken;
        int hashCode3 = ((hashCode2 ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003) ^ (authToken == null ? 0 : authToken.hashCode());
        // responseCode is folded in last, with no multiply after it.
        return (hashCode3 * 1000003) ^ this.responseCode.hashCode();
    }

    @Override
    public String toString() {
        // Produces InstallationResponse{uri=..., fid=..., ...}; StringBuilder.append prints null
        // fields as null.
        StringBuilder sb = new StringBuilder("InstallationResponse{uri=");
        sb.append(this.uri);
        sb.append(", fid=");
        sb.append(this.fid);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", responseCode=");
        sb.append(this.responseCode);
        sb.append("}");
        return sb.toString();
    }
}
