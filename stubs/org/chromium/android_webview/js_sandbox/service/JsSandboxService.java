// Stand-in for the Android System WebView's JavaScript sandbox service, the binder that the sandbox
// binds. Each isolate it creates hands a script to Rhino, a served JavaScript engine, in a fresh
// scope, and answers later on the main thread, as a remote service does: the result converted to
// text as JavaScript does, or an evaluation error (type 0) with the engine's message. A script sent
// as a file descriptor is read up to the descriptor's declared length first.
package org.chromium.android_webview.js_sandbox.service;

import android.content.res.AssetFileDescriptor;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;

import unnamed.FileResultCallback;
import unnamed.JavascriptResultCallback;
import unnamed.RemoteEngineStub;

public final class JsSandboxService extends Binder {
    public RemoteEngineStub createIsolate() {
        return new RemoteEngineStub() {
            @Override
            public void evaluateJavascript(String code, JavascriptResultCallback callback) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    try (Context cx = Context.enter()) {
                        callback.reportResult(Context.toString(cx.evaluateString(cx.initStandardObjects(), code, "isolate", 1, null)));
                    } catch (RhinoException e) {
                        callback.reportError(0, e.getMessage());
                    }
                });
            }

            // The caller closes the descriptor once this returns.
            @Override
            public void evaluateJavascriptWithFd(AssetFileDescriptor code, FileResultCallback callback) {
                // The writer may still be writing: read until the declared length has arrived.
                byte[] script = new byte[(int) code.getLength()];
                try {
                    InputStream in = code.createInputStream();
                    for (int read = 0; read < script.length; ) {
                        int n = in.read(script, read, script.length - read);
                        if (n > 0) {
                            read += n;
                        } else {
                            Thread.yield();
                        }
                    }
                    evaluateJavascript(new String(script, StandardCharsets.UTF_8), callback);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
    }
}
