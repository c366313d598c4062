/*
 * Converts a duration in nanoseconds to a (fractional) count of the given unit.
 */
package unnamed;

public final class DurationConverter {
    public static double convert(long nanos, DurationUnitKind unit) {
        return (double) nanos / unit.nanos;
    }
}
