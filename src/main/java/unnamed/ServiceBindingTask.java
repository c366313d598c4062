/*
 * Undoes a sandbox binding whose future was cancelled before it settled (kind 24): the service is
 * unbound and the binding permit given back.
 */
package unnamed;

import android.content.Context;

public final class ServiceBindingTask implements Runnable {
    public final Context context;
    public final SandboxServiceConnection connection;
    public final byte kind;

    public ServiceBindingTask(Context context, SandboxServiceConnection connection, byte kind) {
        this.context = context;
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        context.unbindService(connection);
        SandboxBindingState.bound.set(true);
    }
}
