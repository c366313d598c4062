/*
 * One games authentication attempt: which caller started it (the automatic sign-in at start or an
 * explicit one) and the account options given, if any.
 */
package unnamed;

public final class AuthRequest {
    public final String callerInfo;
    public final AccountOptions accountOptions;

    public AuthRequest(String callerInfo, AccountOptions accountOptions) {
        this.callerInfo = callerInfo;
        this.accountOptions = accountOptions;
    }
}
