/*
 * A step of an HTTP exchange that HttpResponseHandler.execute runs on the exchange's executor;
 * what it throws fails the exchange.
 */
package unnamed;

public interface ServiceAction {
    void runTask() throws Exception;
}
