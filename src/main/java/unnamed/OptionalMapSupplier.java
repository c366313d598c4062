/*
 * Supplies a value on demand; the capture code asks one for the map of views to draw, or null.
 */
package unnamed;

public interface OptionalMapSupplier {
    Object invoke();
}
