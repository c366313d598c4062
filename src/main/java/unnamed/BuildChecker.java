/*
 * Platform version checks.
 */
package unnamed;

import android.os.Build;

public final class BuildChecker {
    private BuildChecker() {
    }

    // Android 12 (API 31) and later run expedited work as expedited jobs, without a foreground
    // service.
    public static boolean isRecentSdk() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
