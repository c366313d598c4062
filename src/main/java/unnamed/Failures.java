/*
 * Throws the exception that a failed check, a failed requirement or a missing feature calls for.
 */
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
