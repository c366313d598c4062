/*
 * Receives the page engine's answer to a hide request, unless the timeout answered first; it
 * cancels the timeout and reports whether the engine answered true.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class HideCallback implements ValueCallback<String> {
    public final BoolHolder finished;
    public final NativeUiController controller;
    public final DispatchingRunnable timeout;
    public final BooleanCallback callback;

    public HideCallback(BoolHolder finished, NativeUiController controller, DispatchingRunnable timeout, BooleanCallback callback) {
        this.finished = finished;
        this.controller = controller;
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(String value) {
        if (finished.value) {
            return;
        }
        finished.value = true;
        controller.webView.removeCallbacks(timeout);
        callback.invoke("true".equals(value));
    }
}
