/*
 * The scope that background work runs in; failures that the work catches are logged under its tag.
 */
package unnamed;

import android.util.Log;

public final class CoroutineScopeHolder {
    public final String tag;

    public CoroutineScopeHolder(String tag) {
        this.tag = tag;
    }

    public void log(String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
