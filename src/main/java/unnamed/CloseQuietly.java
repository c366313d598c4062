/*
 * Closes a resource without letting a failure escape: a close error is only logged, with the
 * caller's message. A null resource is skipped.
 */
package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class CloseQuietly {
    public static void close(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
