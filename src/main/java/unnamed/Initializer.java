/*
 * A part of the SDK that sets itself up when initialize is called.
 */
package unnamed;

public interface Initializer {
    void initialize();
}
