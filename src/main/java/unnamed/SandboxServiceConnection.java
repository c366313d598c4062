/*
 * The connection to the JavaScript sandbox service: a connected service settles the binding's
 * future with the sandbox; a binding that dies or has no service fails it, is unbound and gives
 * the binding permit back.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class SandboxServiceConnection implements ServiceConnection {
    public final Context context;
    public final ResultCompleter completer;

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
        completer.setException(new RuntimeException("JavaScriptSandbox internal error: " + reason));
        release();
    }

    // Unbinds the service and gives the binding permit back.
    public void release() {
        context.unbindService(this);
        SandboxBindingState.bound.set(true);
    }
}
