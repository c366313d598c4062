/*
 * Shared CallException instances for calls that lack a required value.
 */
package unnamed;

public final class CallErrors {
    public static final CallException MISSING_MESSAGE = new CallException("Message is required");

    private CallErrors() {
    }
}
