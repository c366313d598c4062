/*
 * Precondition failures: failArgument throws IllegalArgumentException and failState throws
 * IllegalStateException, each with the given message.
 */
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
