/*
 * Lets a listener say which result items it accepts and receive items with a boolean flag.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultItem resultItem, boolean flag);

    boolean canHandle(ResultItem resultItem);
}
