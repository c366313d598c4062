/*
 * True for a string that is empty or only whitespace.
 */
package unnamed;

public final class StringTests {
    private StringTests() {
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
