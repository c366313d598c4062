/*
 * Receives the entries a modifier sets, by key.
 */
package unnamed;

public interface ModifierTarget {
    void put(Object key, Object value);
}
