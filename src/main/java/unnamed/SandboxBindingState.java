/*
 * A bound JavaScript sandbox service. bind gives a future of it (CallbackAdapter.createFuture
 * kind 5). Only one binding lives at a time: bound is the permit that a binding takes and that
 * close, a refused or failed binding, or a cancelled future gives back. createIsolate makes an
 * isolate in the bound service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.android_webview.js_sandbox.service.JsSandboxService;

public final class SandboxBindingState {
    public static final AtomicBoolean bound = new AtomicBoolean(true);

    public final SandboxServiceConnection connection;
    public final IBinder service;
    public final ExecutorProvider options = new ExecutorProvider(Executors.newCachedThreadPool());

    public SandboxBindingState(SandboxServiceConnection connection, IBinder service) {
        this.connection = connection;
        this.service = service;
    }

    public static ResultFuture bind(Context context, Intent intent) {
        return ResultCompleter.getFuture(new CallbackAdapter(context, intent, (byte) 5));
    }

    public RemoteEngineProxy createIsolate() {
        RemoteEngineProxy isolate = new RemoteEngineProxy(((JsSandboxService) service).createIsolate(), this);
        connection.isolates.add(isolate);
        return isolate;
    }

    public void close() {
        connection.release();
    }
}
