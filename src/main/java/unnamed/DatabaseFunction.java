/*
 * A function of one value; the event store hands it the open database inside a transaction.
 */
package unnamed;

public interface DatabaseFunction {
    Object apply(Object value);
}
