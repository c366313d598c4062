/*
 * The monotonic clock that elapsed times are measured on, in nanoseconds.
 */
package unnamed;

public final class Clock {
    public static long now() {
        return System.nanoTime();
    }
}
