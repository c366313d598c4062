/*
 * A request that answers with its result when executed.
 */
package unnamed;

public interface Request {
    Object execute() throws Exception;
}
