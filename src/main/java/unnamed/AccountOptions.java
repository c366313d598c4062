/*
 * Account options an app may add to a games sign-in request; this app adds none, so an
 * AuthRequest's accountOptions stays null.
 */
package unnamed;

public final class AccountOptions {
}
