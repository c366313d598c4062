/*
 * The shared dispatchers; DEFAULT runs work on the common fork-join pool.
 */
package unnamed;

import java.util.concurrent.ForkJoinPool;

public final class DispatcherSource {
    public static final DispatcherContext DEFAULT = task -> ForkJoinPool.commonPool().execute(task);

    private DispatcherSource() {
    }
}
