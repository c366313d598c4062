/*
 * The app's Play Games manager: its authentication state, the source of the current sign-in
 * attempt, the API client published once authenticated, and the API calls waiting for the
 * attempt to end. A sign-in asks the Play Games service for a game run token; a TaggedHolder
 * (default kind) handles the answer on the main thread, publishing the client and running the
 * waiting calls, or calling completeAuthentication when it failed.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.games.PlayGamesService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class GamesClientManager {
    public final Context application;
    public final AtomicReference authState = new AtomicReference(AuthState.UNINITIALIZED);
    public final AtomicReference signInSource = new AtomicReference();
    public final AtomicReference clientRef = new AtomicReference();
    public final List pendingCalls = new ArrayList();

    public GamesClientManager(Context application) {
        this.application = application;
    }

    /**
     * Starts a sign-in attempt when none has succeeded and none is running, then reports the
     * sign-in once the attempt ends. An explicit attempt may ask the player to sign in.
     */
    public Task<SignInResult> signIn(boolean explicit) {
        Object state = authState.get();
        if (state == AuthState.UNINITIALIZED || state == AuthState.AUTHENTICATION_FAILED) {
            TaskCompletionSource source = new TaskCompletionSource();
            signInSource.set(source);
            authState.set(AuthState.AUTHENTICATING);
            AuthRequest request = new AuthRequest(explicit ? "explicit sign-in" : "automatic sign-in", null);
            String token = PlayGamesService.authenticate(application.getPackageName(), explicit);
            // Status 4: sign-in required.
            Status status = token != null ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.SIGN_IN_REQUIRED);
            Tasks.forResult(new AuthenticationResult(status, token))
                    .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new TaggedHolder(this, source, request, (byte) 11));
        }
        return checkAuthentication(authState, (TaskCompletionSource) signInSource.get());
    }

    /** Reports the current sign-in: at once when authenticated, else when the attempt ends. */
    public static Task<SignInResult> checkAuthentication(AtomicReference authState, TaskCompletionSource source) {
        if (authState.get() == AuthState.AUTHENTICATED) {
            return Tasks.forResult(new SignInResult(true));
        }
        Task<Boolean> attempt = source.getTask();
        return attempt.continueWith(TaskExecutors.MAIN_THREAD, done -> new SignInResult(Boolean.TRUE.equals(done.getResult())));
    }

    /** Runs the callable on the main thread, where sign-in state changes, and gives its task. */
    public static Task<SignInResult> submit(GamesCallable callable) {
        return Tasks.call(TaskExecutors.MAIN_THREAD, callable)
                .continueWithTask(TaskExecutors.MAIN_THREAD, started -> started.getResult());
    }

    /**
     * Ends a failed attempt: the state becomes AUTHENTICATION_FAILED, the attempt reports false
     * and the waiting calls fail with status 4 (sign-in required).
     */
    public void completeAuthentication(TaskCompletionSource source, String callerInfo, PendingIntent resolution, boolean resolvable, boolean hasAccountOptions) {
        GamesLog.log("GamesApiManager", "Authentication failed for " + callerInfo + " (resolvable: " + resolvable
                + ", resolution: " + (resolution != null) + ", account options: " + hasAccountOptions + ")");
        authState.set(AuthState.AUTHENTICATION_FAILED);
        source.trySetResult(Boolean.FALSE);
        Iterator iter = pendingCalls.iterator();
        while (iter.hasNext()) {
            ((PendingCall) iter.next()).source.trySetException(new GamesApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
            iter.remove();
        }
    }
}
