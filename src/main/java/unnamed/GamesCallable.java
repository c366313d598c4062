/*
 * A sign-in step run on the main thread through GamesClientManager.submit. Kind 8, the only one
 * the app builds, is the explicit sign-in on the manager.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class GamesCallable implements Callable<Task<SignInResult>> {
    private final GamesClientManager manager;

    public GamesCallable(GamesClientManager manager, byte kind) {
        this.manager = manager;
    }

    @Override
    public Task<SignInResult> call() {
        return manager.signIn(true);
    }
}
