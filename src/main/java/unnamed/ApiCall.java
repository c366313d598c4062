/*
 * A games API call to run against the session's API client. Kind 7, the only one the app builds,
 * runs a server auth code request (a kind-7 PlayLogger) and gives its task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiCall {
    private final PlayLogger request;

    public ApiCall(PlayLogger request, byte kind) {
        this.request = request;
    }

    public Task runWith(GamesApiClient client) {
        TaskCompletionSource source = new TaskCompletionSource();
        request.accept(client, source);
        return source.getTask();
    }
}
