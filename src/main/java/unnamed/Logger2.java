/*
 * Logging helpers of the libraries: error logs, securityFailure and unreachable throw, createTag
 * makes WorkManager's log tags.
 */
package unnamed;

import android.util.Log;

import java.security.GeneralSecurityException;

public final class Logger2 {
    private Logger2() {
    }

    public static void error(String message, Throwable error) {
        Log.e("unnamed", message, error);
    }

    public static void securityFailure(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    public static void unreachable() {
        throw new UnsupportedOperationException();
    }

    public static String createTag(String name) {
        return androidx.work.Logger.tagWithPrefix(name);
    }
}
