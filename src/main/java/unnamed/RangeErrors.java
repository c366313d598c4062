/*
 * Throws index errors whose message names the index and the size.
 */
package unnamed;

public final class RangeErrors {
    private RangeErrors() {
    }

    // ("toIndex (", 5, 3, ") is greater than size (") gives "toIndex (5) is greater than size (3)."
    public static void throwIndexError(String prefix, int index, int size, String middle) {
        throw new IndexOutOfBoundsException(prefix + index + middle + size + ").");
    }
}
