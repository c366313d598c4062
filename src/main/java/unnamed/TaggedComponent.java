/*
 * The uptime clock (kind 15, the only kind built): milliseconds since boot, sleep included.
 */
package unnamed;

import android.os.SystemClock;

public final class TaggedComponent implements SecondaryClock {
    public TaggedComponent(byte kind) {
    }

    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
