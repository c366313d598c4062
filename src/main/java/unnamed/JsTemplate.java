/*
 * Joins the pieces of a JavaScript snippet in order.
 */
package unnamed;

public final class JsTemplate {
    private JsTemplate() {
    }

    public static String guard(String... pieces) {
        return String.join("", pieces);
    }

    public static String format(String... pieces) {
        return String.join("", pieces);
    }

    public static String resourcePath(String... pieces) {
        return String.join("", pieces);
    }
}
