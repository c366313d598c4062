/*
 * Packs one of two deferred native ad steps into a Runnable: applying a loaded ad to a WebView, or
 * continuing a pending load. Each constructor fixes kind and fills the shared fields. run casts
 * those fields back according to kind and passes them to NativeAdExecutor.applyLoadedAd or
 * NativeAdLoadListener.runPendingLoad.
 */
package com.getcapacitor.community.admob.nativeads;

import android.webkit.WebView;

import com.getcapacitor.JSObject;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.NativeAdListener;
import unnamed.NativeAdOptions;

public final class NativeAdTask implements Runnable {
    // 0 applies a loaded ad, any other value runs a pending load
    public final byte kind;

    public final NativeAdExecutor executor;

    public final String adUnitId;

    /**
     * Holds a NativeAdState when kind is 0 and a PendingLoad otherwise. The casts in run are valid
     * only because each constructor pairs this field with the matching kind.
     */
    public final Object stateOrLoad;

    public final String webViewId;

    public final String paramsKey;

    public final String sizeKey;

    public final JSObject eventTarget;

    /**
     * Holds a WebView for kind 0 and an AtomicBoolean flag for kind 1.
     */
    public final Object viewOrFlag;

    public final String oneTimeKey;

    public final NativeAdOptions options;

    /**
     * Holds a NativeAdListener for kind 0 and the extra String key for kind 1.
     */
    public final Object listenerOrKey;

    /**
     * Builds the pending-load task. The params, size and one-time keys and the eventTarget are
     * carried by both kinds.
     */
    public NativeAdTask(NativeAdExecutor executor, NativeAdOptions options, String adUnitId, String webViewId, NativeAdExecutor.PendingLoad pendingLoad, AtomicBoolean flag, String paramsKey, String sizeKey, String oneTimeKey, String extraKey, JSObject eventTarget) {
        this.kind = 1;
        this.executor = executor;
        this.options = options;
        this.adUnitId = adUnitId;
        this.webViewId = webViewId;
        this.stateOrLoad = pendingLoad;
        this.viewOrFlag = flag;
        this.paramsKey = paramsKey;
        this.sizeKey = sizeKey;
        this.oneTimeKey = oneTimeKey;
        this.listenerOrKey = extraKey;
        this.eventTarget = eventTarget;
    }

    @Override
    public final void run() {
        Object listenerOrKey = this.listenerOrKey;
        Object viewOrFlag = this.viewOrFlag;
        Object stateOrLoad = this.stateOrLoad;
        switch (this.kind) {
            case 0: {
                NativeAdExecutor.NativeAdState state = (NativeAdExecutor.NativeAdState) stateOrLoad;
                WebView webView = (WebView) viewOrFlag;
                NativeAdListener listener = (NativeAdListener) listenerOrKey;
                NativeAdExecutor.applyLoadedAd(executor, adUnitId, state, webViewId, paramsKey, sizeKey, this.eventTarget, webView, oneTimeKey, this.options, listener);
                return;
            }
            // Any kind other than 0 lands here, and the constructors only ever set 0 or 1.
            default: {
                NativeAdExecutor.PendingLoad pendingLoad = (NativeAdExecutor.PendingLoad) stateOrLoad;
                AtomicBoolean flag = (AtomicBoolean) viewOrFlag;
                String extraKey = (String) listenerOrKey;
                NativeAdLoadListener.runPendingLoad(executor, this.options, adUnitId, webViewId, pendingLoad, flag, paramsKey, sizeKey, oneTimeKey, extraKey, this.eventTarget);
                return;
            }
        }
    }

    /**
     * Builds the apply task for a loaded ad; the state, WebView and listener go into the shared
     * slots that case 0 casts back.
     */
    public NativeAdTask(NativeAdExecutor executor, String adUnitId, NativeAdExecutor.NativeAdState state, String webViewId, String paramsKey, String sizeKey, JSObject eventTarget, WebView webView, String oneTimeKey, NativeAdOptions options, NativeAdListener listener) {
        this.kind = 0;
        this.executor = executor;
        this.adUnitId = adUnitId;
        this.stateOrLoad = state;
        this.webViewId = webViewId;
        this.paramsKey = paramsKey;
        this.sizeKey = sizeKey;
        this.eventTarget = eventTarget;
        this.viewOrFlag = webView;
        this.oneTimeKey = oneTimeKey;
        this.options = options;
        this.listenerOrKey = listener;
    }
}
