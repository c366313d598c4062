/*
 * Undoes a sandbox binding whose future was cancelled before it settled (kind 24): the service is
 * unbound and the binding permit given back.
 */
package unnamed;

import android.content.Context;

public final class ServiceBindingTask implements Runnable {
    public final SandboxServiceConnection connection;

    public ServiceBindingTask(Context context, SandboxServiceConnection connection, byte kind) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.release();
    }
}
