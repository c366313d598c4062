/*
 * A diagnostics session: keeps the diagnostic events reported to it, in order, for the next batch
 * sent to the ad service. Also holds the null check used by flow dispatchers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class DiagnosticsReporter {
    public final List<Event> batch = new ArrayList<>();

    public record Event(DiagnosticEventType type, Double value, Map<String, ?> tags) {
    }

    public static void check(Object value) {
        Objects.requireNonNull(value);
    }

    /**
     * Reports type with an optional value and tags. Each set bit of defaults marks an argument that
     * takes its default (none): bit 1 the value, bit 3 the tags; the other arguments are unused.
     */
    public static void report$default(DiagnosticsReporter session, DiagnosticEventType type, Double value, Object unused2, Map<String, ?> tags, Object unused4, Object unused5, Object unused6, Object unused7, int defaults) {
        session.batch.add(new Event(type, (defaults & 2) != 0 ? null : value, (defaults & 8) != 0 ? null : tags));
    }
}
