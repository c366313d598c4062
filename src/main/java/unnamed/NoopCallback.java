/*
 * An action that does nothing, for a stop callback when nothing was started.
 */
package unnamed;

public final class NoopCallback implements Action {
    public NoopCallback(byte kind) {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
