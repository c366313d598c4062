/*
 * Replaces every occurrence of a substring.
 */
package unnamed;

public final class StringEdits {
    private StringEdits() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
