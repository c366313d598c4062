/*
 * Joins the items of a sequence with a separator.
 */
package unnamed;

public final class SequenceJoiner {
    private SequenceJoiner() {
    }

    public static String joinToString(Iterable<String> items, String separator) {
        return String.join(separator, items);
    }
}
