/*
 * What a transport backend is created with: the application context, the wall clock and the
 * monotonic clock (kind 24, the only kind built).
 */
package unnamed;

import android.content.Context;

public final class ClockedContext {
    public final Context applicationContext;
    public final PrimaryClock wallClock;
    public final SecondaryClock monotonicClock;

    public ClockedContext(Context applicationContext, PrimaryClock wallClock, SecondaryClock monotonicClock, byte kind) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
