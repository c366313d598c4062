/*
 * Holds one entry's fixed id, name and value, with mutable flags and links that other code sets
 * after construction.
 */
package unnamed;

import android.os.SystemClock;

public final class CachedEntry {
    public ConfigLineHandler tail;
    public final long id;
    public long startUptimeMillis;
    public boolean ready;
    public boolean closed;
    public String label;
    public final String name;
    public final String value;
    public CancelAction state;
    public ConfigLineHandler head;
    public Callback onFlush;
    public Action listener;
    public DispatchingRunnable source;

    public CachedEntry(long id, String name, String value) {
        this.name = name;
        this.value = value;
        this.id = id;
        // Uptime clock: wall-clock changes don't shift it, though time spent in deep sleep isn't
        // counted.
        this.startUptimeMillis = SystemClock.uptimeMillis();
    }
}
