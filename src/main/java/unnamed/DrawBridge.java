/*
 * The draw bridge a native UI controller refers to.
 */
package unnamed;

public final class DrawBridge {
    public static final DrawBridge INSTANCE = new DrawBridge();

    private DrawBridge() {
    }
}
