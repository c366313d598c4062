/*
 * Refuses a key that cannot be built from what was given, with a GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyChecks {
    private KeyChecks() {
    }

    public static void fail(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
