/*
 * Hands out the instance registered for a type to a component being made.
 */
package unnamed;

public interface ServiceResolver {
    Object get(Class<?> type);
}
