/*
 * Hears how an evaluation of a script sent as a file descriptor ended.
 */
package unnamed;

public final class FileResultCallback extends JavascriptResultCallback {
    public FileResultCallback(RemoteEngineProxy proxy, ResultCompleter completer) {
        super(proxy, completer);
    }
}
