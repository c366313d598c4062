/*
 * Where a flow's work runs.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface DispatcherContext extends Executor {
}
