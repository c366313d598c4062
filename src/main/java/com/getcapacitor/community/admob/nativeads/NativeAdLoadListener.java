/*
 * A native ad load in progress. runPendingLoad starts it, replacing any ad of the same ad unit;
 * as its listener it resolves the plugin call with the ad's assets and has the ad shown, or on
 * failure tells the plugin's listeners and rejects the call. The call is answered only once.
 */
package com.getcapacitor.community.admob.nativeads;

import com.getcapacitor.JSObject;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.NativeAdListener;
import unnamed.NativeAdOptions;

public final class NativeAdLoadListener implements NativeAdListener {
    public final NativeAdExecutor executor;
    public final NativeAdOptions options;
    public final String adUnitId;
    public final String selector;
    /**
     * The state object put into executor.states for this load; each callback compares the map's
     * entry for adUnitId against it by reference, so a newer load or a removal under the same key
     * makes this load stale.
     */
    public final NativeAdExecutor.NativeAdState state;
    public final NativeAdExecutor.PendingLoad pendingLoad;
    /**
     * Shared by every path that answers the plugin call: only the first compareAndSet(false, true)
     * wins, so the call is either resolved or rejected, never both.
     */
    public final AtomicBoolean answered;
    public final String placedKey;
    public final String sizeKey;
    public final String shownKey;
    public final String failedKey;
    public final JSObject event;

    public NativeAdLoadListener(NativeAdExecutor executor, NativeAdOptions options, String adUnitId, String selector, NativeAdExecutor.NativeAdState state, NativeAdExecutor.PendingLoad pendingLoad, AtomicBoolean answered, String placedKey, String sizeKey, String shownKey, String failedKey, JSObject event) {
        this.executor = executor;
        this.options = options;
        this.adUnitId = adUnitId;
        this.selector = selector;
        this.state = state;
        this.pendingLoad = pendingLoad;
        this.answered = answered;
        this.placedKey = placedKey;
        this.sizeKey = sizeKey;
        this.shownKey = shownKey;
        this.failedKey = failedKey;
        this.event = event;
    }

    public static void runPendingLoad(NativeAdExecutor executor, NativeAdOptions options, String adUnitId, String selector, NativeAdExecutor.PendingLoad pendingLoad, AtomicBoolean answered, String placedKey, String sizeKey, String shownKey, String failedKey, JSObject event) {
        NativeAdExecutor.NativeAdState state = new NativeAdExecutor.NativeAdState();
        // put returns the state it displaced; closing it takes down the old controller and view at
        // once. The old load's listener then sees a different entry and rejects its own call.
        NativeAdExecutor.NativeAdState previous = executor.states.put(adUnitId, state);
        if (previous != null) {
            previous.close();
        }
        // The listener carries the same state that was just put into the map, which is what its
        // staleness checks compare against.
        new NativeAdInvoker(executor, adUnitId, state, options, new NativeAdLoadListener(executor, options, adUnitId,
                selector, state, pendingLoad, answered, placedKey, sizeKey, shownKey, failedKey, event)).invoke();
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // A stale load drops its ad without writing to state, so a newer load's entry is left
        // untouched.
        if (rejectIfReplaced()) {
            return;
        }
        state.ad = ad;
        // The call resolves as soon as the assets are known, before any view exists or is placed.
        if (answered.compareAndSet(false, true)) {
            pendingLoad.call.resolve(NativeAdExecutor.copy(event).put("headline", ad.getHeadline()).put("body", ad.getBody())
                    .put("callToAction", ad.getCallToAction()));
        }
        // View and controller setup is posted to the UI thread along with this state, so that work
        // is not done inside this callback.
        executor.activity.runOnUiThread(new NativeAdTask(executor, adUnitId, state, selector, placedKey, sizeKey, event,
                executor.webView, shownKey, options, this));
    }

    @Override
    public void onAdFailedToLoad(int code, String message) {
        if (rejectIfReplaced()) {
            return;
        }
        // remove(key, value) deletes the entry only while it still maps to this state, so a load
        // that replaced it keeps its own entry.
        executor.states.remove(adUnitId, state);
        // Listeners hear the failure even if the call was already answered. Copying the event
        // keeps code and message out of the shared object that later events also copy.
        executor.notifier.accept(failedKey, NativeAdExecutor.copy(event).put("code", (Object) code).put("message", message));
        if (answered.compareAndSet(false, true)) {
            pendingLoad.call.reject(message);
        }
    }

    // A load replaced by another load of its ad unit, or removed, before its ad came is rejected.
    public boolean rejectIfReplaced() {
        // A fresh NativeAdState is made for every load, so two loads of the same adUnitId never
        // compare equal here.
        if (executor.states.get(adUnitId) == state) {
            return false;
        }
        if (answered.compareAndSet(false, true)) {
            pendingLoad.call.reject("Native ad load replaced or removed");
        }
        // The result is true even when the call had already been answered, so the caller still
        // stops.
        return true;
    }
}
