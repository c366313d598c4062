/*
 * A failed call, carrying the reason as its message.
 */
package unnamed;

public class CallException extends Exception {
    public CallException(String message) {
        super(message);
    }
}
