/*
 * Gives the background worker the app's WorkManager.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

public final class BackgroundWorkerUtils {
    public static WorkManager start(Context context) {
        return WorkManager.getInstance(context);
    }
}
