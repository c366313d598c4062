/*
 * Exposes a Capacitor method that asks the Play review service for review info and, when that
 * succeeds, shows the review flow over the current activity. requestReview builds a ReviewManager,
 * wraps it in a TaggedHolder and gets a Task for the review info. It then hands the plugin, the
 * call and the holder to a completion listener. requestReviewCallback is the entry that feeds an
 * info Task into handleReviewInfo. Every path in this plugin resolves the call with no data and
 * never rejects it.
 */
package com.zalralio.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.HashMap;
import java.util.Locale;

import unnamed.TaggedHolder;
import unnamed.PlayLogger;
import unnamed.PluginCallCompletionListener;
import unnamed.ReviewErrorCodes;
import unnamed.ReviewException;
import unnamed.ReviewInfo;
import unnamed.ReviewManager;
import unnamed.ReviewRequest;
import unnamed.ReviewResultReceiver;
import unnamed.ReviewRunnable;
import unnamed.ReviewService;
import unnamed.ReviewSource;
import unnamed.ScheduleEventRunnable;

@CapacitorPlugin(name = "InAppReview")
public class InAppReviewPlugin extends Plugin {
    @PluginMethod
    public void requestReview(PluginCall call) {
        Context context = getContext();
        Context applicationContext = context.getApplicationContext();
        // Prefers the application context and falls back to the plugin's own context only when
        // getApplicationContext returns null.
        Context reviewContext = applicationContext != null ? applicationContext : context;
        TaggedHolder manager = new TaggedHolder(new ReviewManager(reviewContext));
        ReviewManager reviewManager = (ReviewManager) manager.primary;
        PlayLogger logger = ReviewManager.logger;
        logger.info("requestInAppReview (%s)", reviewManager.packageName);
        ReviewService service = reviewManager.service;
        Task task;
        // A null service is logged as a missing or unofficial Play Store app. Instead of throwing,
        // the method builds an already-failed Task so that the same completion listener handles
        // both cases.
        if (service == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag,
                        "Play Store app is either not installed or not the official version", new Object[0]));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = ReviewErrorCodes.messages;
            // The message embeds code -1. Only when ReviewErrorCodes.messages has an entry for -1
            // does it add that text plus a suffix built from ReviewErrorCodes.names. Otherwise the
            // text after the colon is empty.
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(errorCode) ? ""
                    : messages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + ReviewErrorCodes.names.get(errorCode) + ")");
            Status status = new Status(-1, message, null);
            task = Tasks.forException(new ReviewException(status));
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            ReviewRequest request = new ReviewRequest(reviewManager, source, source);
            ReviewRunnable runnable = new ReviewRunnable(service, source, source, request);
            // The same source is given to both the request and the runnable as their completion
            // target, and its Task is what the listener below waits on.
            service.getHandler().post(runnable);
            task = source.getTask();
        }
        task.addOnCompleteListener(new ScheduleEventRunnable(this, call, manager, (byte) 3));
    }

    private void handleReviewInfo(PluginCall call, ReviewSource source, Task infoTask) {
        // A failed info request still resolves the call, so the caller gets the same empty result
        // whether or not a review was shown.
        if (!infoTask.isSuccessful()) {
            call.resolve();
        } else {
            Activity activity = getActivity();
            TaggedHolder manager = (TaggedHolder) source;
            ReviewInfo info = (ReviewInfo) infoTask.getResult();
            Task flowTask;
            // Without a confirmation intent to show, the flow completes right away
            if (info.skipFlow) {
                flowTask = Tasks.forResult(null);
            } else {
                Intent launcher = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                launcher.putExtra("confirmation_intent", info.confirmationIntent);
                // Copies the host window's current system UI visibility flags into the launch
                // intent under window_flags.
                launcher.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource completion = new TaskCompletionSource<>();
                // The receiver is built from the holder's secondary slot, cast to Handler, and
                // from completion. That slot must therefore hold a Handler, and flowTask is
                // completion's Task.
                Handler handler = (Handler) manager.secondary;
                launcher.putExtra("result_receiver", new ReviewResultReceiver(handler, completion));
                activity.startActivity(launcher);
                flowTask = completion.getTask();
            }

            flowTask.addOnCompleteListener(new PluginCallCompletionListener(call, (byte) 1));
        }

    }

    public static void requestReviewCallback(InAppReviewPlugin plugin, PluginCall call, TaggedHolder manager, Task infoTask) {
        plugin.handleReviewInfo(call, manager, infoTask);
    }

    public static void onReviewFlowComplete(PluginCall call, Task task) {
        finishCall(call, task);
    }

    /**
     * The task's outcome is ignored, so success and failure of the review flow both resolve the
     * call.
     */
    private static void finishCall(PluginCall call, Task task) {
        call.resolve();
    }
}
