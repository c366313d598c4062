/*
 * Hears how an evaluation of a script sent as a file descriptor ended; the result or error text
 * comes back through a file descriptor as well.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class FileResultCallback extends JavascriptResultCallback {
    public FileResultCallback(RemoteEngineProxy proxy, ResultCompleter completer) {
        super(proxy, completer);
    }

    public void reportResultWithFd(AssetFileDescriptor result) {
        try {
            reportResult(read(result));
        } catch (IOException e) {
            completer.setException(e);
        }
    }

    public void reportErrorWithFd(int type, AssetFileDescriptor error) {
        try {
            reportError(type, read(error));
        } catch (IOException e) {
            completer.setException(e);
        }
    }

    private static String read(AssetFileDescriptor file) throws IOException {
        try (InputStream in = file.createInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
