/*
 * Process-wide state of the crypto library, read before type URLs are checked.
 */
package unnamed;

public final class CryptoRuntime {
    public static int state;

    private CryptoRuntime() {
    }
}
