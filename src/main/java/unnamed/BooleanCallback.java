/*
 * Receives one value, such as a flag or a JSON result, and may return a result.
 */
package unnamed;

public interface BooleanCallback {
    Object invoke(Object value);
}
