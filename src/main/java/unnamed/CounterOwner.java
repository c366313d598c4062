/*
 * Something that hands out numbers from its own counter; the counter job reads it as a Container.
 */
package unnamed;

public interface CounterOwner {
}
