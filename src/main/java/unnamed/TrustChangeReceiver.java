/*
 * Hears that the system's trusted certificates changed (kind 3, the only kind built) and drops the
 * shared CA store holder, so the next TaggedHolder.getInstance loads the store again and registers
 * a new receiver in place of this one.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.chromium.net.X509Util;

public final class TrustChangeReceiver extends BroadcastReceiver {
    public TrustChangeReceiver(byte kind) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (X509Util.sLock) {
            TaggedHolder.singleton = null;
        }
        AppContextHolder.applicationContext.unregisterReceiver(this);
    }
}
