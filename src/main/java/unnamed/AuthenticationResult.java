/*
 * The Play Games service's answer to an authentication: its status and, on success, the game run
 * token.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class AuthenticationResult {
    public final Status status;
    public final String token;

    public AuthenticationResult(Status status, String token) {
        this.status = status;
        this.token = token;
    }

    @Override
    public String toString() {
        return "AuthenticationResult{status=" + status + ", token=" + (token != null) + "}";
    }
}
