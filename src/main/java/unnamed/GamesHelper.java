/*
 * Play Games precondition check: require throws IllegalStateException with the message when the
 * condition is false.
 */
package unnamed;

public final class GamesHelper {
    private GamesHelper() {
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
