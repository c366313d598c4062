/*
 * A controller part whose work runs on the controller's worker thread, and only after the
 * controller has finished wiring it up.
 */
package unnamed;

import android.os.Looper;

public class SessionTask extends ControllerHolder {
    private boolean initialized;

    public SessionTask(SessionController host) {
        super(host);
    }

    void initialize() {
        initialized = true;
    }

    public void checkThread() {
        if (Looper.myLooper() != ((SessionController) host).handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkState() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
