/*
 * Receives a controller's window events: kind 0 sends a snapshot event to the page's engine,
 * kind 1 takes the end of a touch interaction as the end of any pending cover.
 */
package unnamed;

import org.json.JSONObject;

public final class Listener implements BooleanCallback {
    public final NativeUiController controller;
    public final byte kind;

    public Listener(NativeUiController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            controller.dispatchMessage((JSONObject) value, null, null);
        } else if (Boolean.FALSE.equals(value)) {
            controller.resolvePending(false);
        }
        return null;
    }
}
