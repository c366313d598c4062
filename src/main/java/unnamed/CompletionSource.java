/*
 * Receives how scheduling an event ended: complete(null) for success, complete(cause) for a
 * failure. The first outcome is kept in a task that the waiting side reads or listens to.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletionSource {
    public final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

    public void complete(Exception failure) {
        if (failure == null) {
            source.trySetResult(null);
        } else {
            source.trySetException(failure);
        }
    }
}
