/*
 * Looks up what is stored under an id.
 */
package unnamed;

public interface IdProvider {
    Object lookup(String id);
}
