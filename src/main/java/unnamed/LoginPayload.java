/*
 * Unpacks a StateHolder by casting its primary value to PayloadInfo and its secondary value to a
 * String token.
 */
package unnamed;

public final class LoginPayload {
    public final PayloadInfo payload;
    public final String token;

    public LoginPayload(StateHolder state) {
        this.payload = (PayloadInfo)state.primary;
        this.token = (String)state.secondary;
    }
}
