/*
 * Holds the application context once the app has started; jobs that need a context read it here
 * and skip their work while it is null.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    public static Context applicationContext;
}
