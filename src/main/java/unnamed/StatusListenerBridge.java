/*
 * Completes a Task from a pending result's status: a successful status gives the converted
 * result, any other fails the task with an ApiException for that status.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusListenerBridge {
    public final PendingStatus pending;
    public final TaskCompletionSource source;
    public final StatusConverter converter;

    public StatusListenerBridge(PendingStatus pending, TaskCompletionSource source, StatusConverter converter) {
        this.pending = pending;
        this.source = source;
        this.converter = converter;
    }

    public void onComplete(Status status) {
        if (status.isSuccess()) {
            source.setResult(converter.convert(pending));
        } else {
            source.setException(new ApiException(status));
        }
    }
}
