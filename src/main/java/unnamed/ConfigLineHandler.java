/*
 * A link of a pending capture entry's chain of handlers.
 */
package unnamed;

public interface ConfigLineHandler {
}
