/*
 * The connection to the JavaScript sandbox service: a connected service settles the binding's
 * future with the sandbox; a binding that dies or has no service, or a service that goes away,
 * fails it and the sandbox's isolates, is unbound and gives the binding permit back.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SandboxServiceConnection implements ServiceConnection {
    public final Context context;
    public final ResultCompleter completer;
    public final List<RemoteEngineProxy> isolates = new CopyOnWriteArrayList<>();
    private final AtomicBoolean released = new AtomicBoolean();

    public SandboxServiceConnection(Context context, ResultCompleter completer) {
        this.context = context;
        this.completer = completer;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        completer.set(new SandboxBindingState(this, service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        fail("onServiceDisconnected()");
    }

    @Override
    public void onBindingDied(ComponentName name) {
        fail("onBindingDied()");
    }

    @Override
    public void onNullBinding(ComponentName name) {
        fail("onNullBinding()");
    }

    private void fail(String reason) {
        RuntimeException cause = new RuntimeException("JavaScriptSandbox internal error: " + reason);
        completer.setException(cause);
        for (RemoteEngineProxy isolate : isolates) {
            isolate.wrapError(cause);
        }
        release();
    }

    // Unbinds the service and gives the binding permit back, once: a service that goes away after
    // close, or a close after it went away, must not unbind twice.
    public void release() {
        if (released.compareAndSet(false, true)) {
            context.unbindService(this);
            SandboxBindingState.bound.set(true);
        }
    }
}
