/*
 * Nanoseconds passed since a reading of Clock.now.
 */
package unnamed;

public final class TimeSource {
    public static long elapsed(long start) {
        return Clock.now() - start;
    }
}
