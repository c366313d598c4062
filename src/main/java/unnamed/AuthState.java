/*
 * The games manager's authentication state: no attempt yet, an attempt running, signed in, or
 * the last attempt failed.
 */
package unnamed;

public enum AuthState {
    UNINITIALIZED,
    AUTHENTICATING,
    AUTHENTICATED,
    AUTHENTICATION_FAILED
}
