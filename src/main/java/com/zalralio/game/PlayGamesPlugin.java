/*
 * Signs the player into Play Games and returns a server auth code for a given web client id.
 * signIn builds a TaggedHolder that pairs a GamesClientManager (primary) with a GamesClient over
 * the same manager (secondary), then checks the current sign-in state. The static callbacks feed
 * Tasks into handleSignIn or handleSignInFallback, and both reach serverCode once the result is
 * authenticated. serverCode chooses how to run the auth-code request from the AuthState, and
 * handleServerCode turns its result into an authCode object or a rejection.
 */
package com.zalralio.game;

import android.os.Looper;
import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.ApiCall;
import unnamed.AuthState;
import unnamed.TaggedHolder;
import unnamed.GamesApiClient;
import unnamed.ExecutorCallback;
import unnamed.GamesLog;
import unnamed.GamesApiException;
import unnamed.GamesCallable;
import unnamed.GamesClient;
import unnamed.GamesClientManager;
import unnamed.GamesHelper;
import unnamed.PendingCall;
import unnamed.GamesSdk;
import unnamed.GamesSdkFactory;
import unnamed.GamesSource;
import unnamed.PlayLogger;
import unnamed.PluginCallCompletionListener;
import unnamed.SignInResult;
import unnamed.SignInResultListener;

@CapacitorPlugin(name = "PlayGames")
public class PlayGamesPlugin extends Plugin {
    @PluginMethod
    public void signIn(PluginCall call) {
        String clientId = call.getString("webClientId");
        // An absent or empty webClientId rejects at once, before any SDK check runs.
        if (clientId != null && !clientId.isEmpty()) {
            getActivity();
            // The same initialization check is repeated before each read of GamesSdk.instance that
            // feeds createManager.
            GamesHelper.require("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                    GamesSdk.initialized);
            GamesHelper.require("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                    GamesSdk.initialized);
            AtomicReference sdkInstance = GamesSdk.instance;
            GamesClientManager manager = GamesSdkFactory.createManager(((GamesSdk) sdkInstance.get()).component);
            GamesHelper.require("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                    GamesSdk.initialized);
            // The component hands out the same manager again. serverCode later reads auth state
            // and the API client from it through the GamesClient, while the sign-in check here
            // uses it directly.
            GamesClientManager clientManager = GamesSdkFactory.createManager(((GamesSdk) sdkInstance.get()).component);
            GamesClient gamesClient = new GamesClient(clientManager);
            TaggedHolder holder = new TaggedHolder(manager, gamesClient, (byte) 9);
            TaskCompletionSource source = (TaskCompletionSource) manager.signInSource.get();
            // Checks the current sign-in state first; the fallback signs in explicitly
            Task task = GamesClientManager.checkAuthentication(manager.authState, source);
            task.addOnCompleteListener(new SignInResultListener(this, holder, clientId, call, (byte) 3));
        } else {
            call.reject("webClientId missing");
        }

    }

    private void handleSignIn(GamesSource source, String clientId, PluginCall call, Task signInTask) {
        // Either a failed Task or an unauthenticated result ends the flow with a rejection; this
        // path makes no further attempt.
        if (!signInTask.isSuccessful() || !((SignInResult) signInTask.getResult()).authenticated) {
            call.reject("Play Games sign-in cancelled");
        } else {
            serverCode(source, clientId, call);
        }

    }

    private static void handleServerCode(PluginCall call, Task task) {
        // A failed Task and a successful Task with a null result both reject with the same
        // message.
        if (task.isSuccessful() && task.getResult() != null) {
            JSObject resp = new JSObject();
            resp.put("authCode", (String) task.getResult());
            call.resolve(resp);
        } else {
            call.reject("No server code");
        }

    }

    private void handleSignInFallback(GamesSource source, String clientId, PluginCall call, Task signInTask) {
        // Unlike handleSignIn, a negative result here makes another attempt: a GamesCallable on
        // the holder's primary manager is submitted, and its result goes to a new
        // SignInResultListener.
        if (signInTask.isSuccessful() && ((SignInResult) signInTask.getResult()).authenticated) {
            this.serverCode(source, clientId, call);
        } else {
            GamesClientManager manager = (GamesClientManager) ((TaggedHolder) source).primary;
            Task task = GamesClientManager.submit(new GamesCallable(manager, (byte) 8));
            task.addOnCompleteListener(new SignInResultListener(this, source, clientId, call, (byte) 2));
        }

    }

    public static void signInCallback(PlayGamesPlugin plugin, GamesSource source, String clientId, PluginCall call, Task signInTask) {
        plugin.handleSignIn(source, clientId, call, signInTask);
    }

    public static void signInFallbackCallback(PlayGamesPlugin plugin, TaggedHolder holder, String clientId, PluginCall call, Task signInTask) {
        plugin.handleSignInFallback(holder, clientId, call, signInTask);
    }

    public static void resolveServerCodeCall(PluginCall call, Task task) {
        handleServerCode(call, task);
    }

    private void serverCode(GamesSource source, String clientId, PluginCall call) {
        TaggedHolder holder = (TaggedHolder) source;
        // The client id goes into a PlayLogger built with the byte 7, which ApiCall wraps as the
        // call to run against the manager's context.
        PlayLogger request = new PlayLogger(clientId, (byte) 7);
        GamesClient client = (GamesClient) holder.secondary;
        ApiCall apiCall = new ApiCall(request, (byte) 7);
        GamesClientManager manager = client.manager;
        AuthState authState = (AuthState) manager.authState.get();
        String message = "Executing API call with authentication state: ".concat(String.valueOf(authState));
        String tag = GamesLog.tagFor("GamesApiManager");
        // The state is logged at verbose level only when the Games tag allows it, though the
        // message string is built either way.
        if (Log.isLoggable("Games", Log.VERBOSE)) {
            Log.v(tag, message);
        }

        Task task;
        // For example, AUTHENTICATED runs the call now. AUTHENTICATION_FAILED gives an
        // already-failed Task with status code 4, and UNINITIALIZED gives one with status code 10,
        // so both reach the listener below as failures.
        if (authState == AuthState.AUTHENTICATED) {
            task = apiCall.runWith((GamesApiClient) manager.clientRef.get());
        } else if (authState == AuthState.AUTHENTICATION_FAILED) {
            task = Tasks.forException(new GamesApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, null, null)));
        } else if (authState == AuthState.UNINITIALIZED) {
            task = Tasks.forException(new GamesApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, null, null)));
        } else {
            // Authentication still pending: the call is queued on the main thread
            TaskCompletionSource resultSource = new TaskCompletionSource<>();
            PendingCall callback = new PendingCall(apiCall, resultSource);
            ExecutorCallback runnable = new ExecutorCallback(manager, callback, (byte) 16);
            // On the main thread the queued call is registered inline; from any other thread it
            // goes to the main-thread executor, so ExecutorCallback always runs on the main
            // thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                TaskExecutors.MAIN_THREAD.execute(runnable);
            }

            task = resultSource.getTask();
        }

        // Every branch yields a Task, so the call always gets exactly one completion listener
        // whatever the auth state.
        task.addOnCompleteListener(new PluginCallCompletionListener(call, (byte) 2));
    }
}
