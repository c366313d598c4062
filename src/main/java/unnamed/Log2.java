/*
 * Logging and failure helpers: warn and report log, the others throw the exception their name
 * gives.
 */
package unnamed;

import android.util.Log;

public final class Log2 {
    private static final String TAG = "unnamed";

    private Log2() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }
}
