/*
 * Units a duration in nanoseconds is converted to, with their length in nanoseconds.
 */
package unnamed;

public enum DurationUnitKind {
    MILLISECONDS(1_000_000L);

    public final long nanos;

    DurationUnitKind(long nanos) {
        this.nanos = nanos;
    }
}
