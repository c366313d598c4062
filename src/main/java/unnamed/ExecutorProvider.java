/*
 * Executors of the JavaScript sandbox: a context's main executor for binding work, and the
 * sandbox's own executor for background work such as writing a script into a pipe.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    public final Executor executor;

    public ExecutorProvider(Executor executor) {
        this.executor = executor;
    }

    public static Executor forContext(Context context) {
        return context.getMainExecutor();
    }
}
