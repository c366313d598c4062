/*
 * A games API call waiting for authentication, and the source its outcome goes to once it runs.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingCall {
    public final ApiCall operation;
    public final TaskCompletionSource source;

    public PendingCall(ApiCall operation, TaskCompletionSource source) {
        this.operation = operation;
        this.source = source;
    }
}
