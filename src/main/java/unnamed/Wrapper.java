/*
 * Wraps the Container whose stored records the records job copies.
 */
package unnamed;

public final class Wrapper {
    public final Object container;

    public Wrapper(Object container) {
        this.container = container;
    }
}
