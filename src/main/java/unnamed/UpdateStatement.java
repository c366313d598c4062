/*
 * A statement run for its effect on rows: executeUpdateDelete returns how many rows changed.
 */
package unnamed;

public interface UpdateStatement {
    int executeUpdateDelete();
}
