/*
 * Runs a request: its result, or a FailureResult holding what it threw.
 */
package unnamed;

public final class RequestResults {
    public static Object fromRequest(Request request) {
        try {
            return request.execute();
        } catch (Exception e) {
            return new FailureResult(e);
        }
    }
}
