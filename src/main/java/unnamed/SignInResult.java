/*
 * The outcome of a Play Games sign-in check: whether the player is authenticated.
 */
package unnamed;

public final class SignInResult {
    public final boolean authenticated;

    public SignInResult(boolean authenticated) {
        this.authenticated = authenticated;
    }
}
