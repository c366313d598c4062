/*
 * A call to a bound Google Play service: accept gets the connected client and the
 * TaskCompletionSource that the service's answer completes.
 */
package unnamed;

public interface ServiceCall {
    void accept(Object client, Object source);
}
