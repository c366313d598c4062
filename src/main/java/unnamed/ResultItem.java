/*
 * An item a ResultListener may accept.
 */
package unnamed;

public interface ResultItem {
}
