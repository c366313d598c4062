/*
 * Supplies items for a Config.
 */
package unnamed;

public interface ItemProvider {
    Iterable<?> invoke();
}
