/*
 * The remote end of a JavaScript isolate in the sandbox service. Results come back through the
 * callbacks; a script sent as a file descriptor is read from it by the service.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.os.RemoteException;

public interface RemoteEngineStub {
    void evaluateJavascript(String code, JavascriptResultCallback callback) throws RemoteException;

    void evaluateJavascriptWithFd(AssetFileDescriptor code, FileResultCallback callback) throws RemoteException;
}
