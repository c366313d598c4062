/*
 * Hears how one evaluation in a JavaScript isolate ended and settles its future; the future stops
 * being pending on the isolate first.
 */
package unnamed;

public class JavascriptResultCallback {
    public final RemoteEngineProxy proxy;
    public final ResultCompleter completer;

    public JavascriptResultCallback(RemoteEngineProxy proxy, ResultCompleter completer) {
        this.proxy = proxy;
        this.completer = completer;
    }

    public void reportResult(String result) {
        removePending();
        completer.set(result);
    }

    public void reportError(int type, String error) {
        removePending();
        completer.setException(new IllegalStateException("JavaScript evaluation failed (" + type + "): " + error));
    }

    private void removePending() {
        synchronized (proxy.lock) {
            proxy.futures.remove(completer);
        }
    }
}
