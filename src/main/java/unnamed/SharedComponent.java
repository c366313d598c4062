/*
 * The wall clock: current time in milliseconds since the epoch.
 */
package unnamed;

public final class SharedComponent implements PrimaryClock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
