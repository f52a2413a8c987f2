package unnamed;

import com.google.firebase.installations.remote.InstallationResponse.ResponseCode;
import com.google.firebase.installations.remote.TokenResult;

/**
 * Immutable response value. Every field but responseCode may be null. responseCode is dereferenced
 * in equals and hashCode, so it must be non-null.
 */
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
            String str = this.uri;
            // A null field equals only a null field in the other response.
            if (str == null ? response.uri == null : str.equals(response.uri)) {
                String str2 = this.fid;
                if (str2 == null ? response.fid == null : str2.equals(response.fid)) {
                    String str3 = this.refreshToken;
                    if (str3 == null ? response.refreshToken == null : str3.equals(response.refreshToken)) {
                        TokenResult tokenResult = this.authToken;
                        if (tokenResult == null ? response.authToken == null : tokenResult.equals(response.authToken)) {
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
        String str = this.uri;
        // A null field hashes as 0. For example, a null uri starts the hash at (0 ^ 1000003) *
        // 1000003, which wraps in int arithmetic.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str2 = this.fid;
        int hashCode2 = (hashCode ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.refreshToken;
        TokenResult tokenResult = this.authToken;
        int hashCode3 = ((hashCode2 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003) ^ (tokenResult == null ? 0 : tokenResult.hashCode());
        // Fields are combined in the same order that equals compares them, so equal responses give
        // equal hashes.
        return (hashCode3 * 1000003) ^ this.responseCode.hashCode();
    }

    @Override
    public String toString() {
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
