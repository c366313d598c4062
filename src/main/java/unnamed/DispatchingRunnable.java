/*
 * Bundles a target, an argument and a byte tag so one Runnable class can carry many different
 * deferred actions. run() switches on the tag, casts target and argument to the types that branch
 * expects and forwards them to a listener, callback or helper. Most branches only hand off, while
 * a few hold their own logic: one-shot guards, latch release, stream writing and view updates.
 * Instances share no state, so the tag chosen at construction fixes what run does, and the caller
 * must pair it with objects of matching types.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.getcapacitor.PluginCall;
import com.getcapacitor.community.admob.nativeads.NativeAdExecutor;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.RewardedOffersAd;
import com.unity3d.ads.RewardedOffersShowListener;
import com.unity3d.ads.RewardedShowListener;
import com.unity3d.ads.ShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsError;
import com.unity3d.ads.UnityAdsErrorKt;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public final class DispatchingRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and every other value,
     * negative bytes included, falls to the default branch.
     */
    public final byte kind;
    /**
     * Each branch casts this to its own type, so a target that doesn't match the kind fails with
     * ClassCastException only when run() executes, not at construction.
     */
    public final Object target;
    public final Object argument;

    /**
     * Parameters come in the order target, argument, kind, unlike the field order. All fields are
     * final, so an instance always runs the same branch.
     */
    public DispatchingRunnable(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediationServiceImpl.b.a((MediationServiceImpl.b) this.target, (MaxAd) this.argument);
                return;
            case 1:
                NativeAdExecutor.removeAd((NativeAdExecutor) this.target, (PluginCall) this.argument);
                return;
            case 2:
                BoolHolder boolHolder = (BoolHolder) this.target;
                BooleanCallback resultCallback = (BooleanCallback) this.argument;
                // One-shot guard: the first run marks the holder used and reports false. Later
                // runs, or runs after something else has set used, do nothing.
                if (!boolHolder.value) {
                    boolHolder.value = true;
                    resultCallback.invoke(false);
                    return;
                }
                return;
            case 3:
                NativeUiController nativeUiController = (NativeUiController) this.target;
                BooleanCallback booleanCallback = (BooleanCallback) this.argument;
                // Resolves only if the controller still holds this very callback (an identity
                // check). If the pending cancel was replaced or cleared in the meantime, this
                // stale run is a no-op.
                if (nativeUiController.pendingCancel == booleanCallback) {
                    nativeUiController.resolvePending(false);
                    return;
                }
                return;
            case 4:
                ((View) this.target).post((DrawListener) this.argument);
                return;
            case 5:
                CachedEntry cachedEntry = (CachedEntry) this.target;
                SnapshotManager snapshotManager = (SnapshotManager) this.argument;
                Callback callback = cachedEntry.onFlush;
                // A flush callback on the entry takes precedence. Only when there is none does the
                // manager cancel the entry's pending work.
                if (callback != null) {
                    callback.invoke();
                    return;
                } else {
                    snapshotManager.cancelPending(cachedEntry);
                    return;
                }
            case 6:
                ((ResponseReceiver) this.target).deliver((ResumeDispatcher) this.argument, UnitValue.INSTANCE);
                return;
            case 7:
                EngineHolder engineHolder = (EngineHolder) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    // Asks the criteria for the highest event type and enqueues it with 1. Any
                    // exception is caught and dropped so that the latch below is still reached.
                    EventContext criteria = engineHolder.proxy.criteria.withType(EventType.HIGHEST);
                    Sdk.instance().scheduler.enqueue(criteria, 1);
                } catch (Exception unused) {
                }
                // Counted down on both the success and the failure path, so a thread waiting on
                // this latch is always released.
                countDownLatch.countDown();
                return;
            case 8:
                ((FontCallback) this.target).onFontLoaded((Typeface) this.argument);
                return;
            case 9:
                ShowListener showListener = (RewardedShowListener) this.target;
                RewardedAd rewardedAd = (RewardedAd) this.argument;
                RewardedAd.Companion companion = RewardedAd.Companion;
                // A null listener means nobody receives the outcome. Otherwise it gets an internal
                // show error whose code and message both come from
                // PUBLIC_ERROR_CODE_SHOW_INTERNAL.
                if (showListener != null) {
                    showListener.onFailed(rewardedAd, new UnityAdsError(PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL.getNumber(), UnityAdsErrorKt.getShowErrorMsg(PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL)));
                    return;
                }
                return;
            case 10:
                ShowListener showListener2 = (RewardedOffersShowListener) this.target;
                RewardedOffersAd rewardedOffersAd = (RewardedOffersAd) this.argument;
                RewardedOffersAd.Companion companion2 = RewardedOffersAd.Companion;
                // Same failure report as the rewarded case, for the offers variant.
                if (showListener2 != null) {
                    showListener2.onFailed(rewardedOffersAd, new UnityAdsError(PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL.getNumber(), UnityAdsErrorKt.getShowErrorMsg(PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL)));
                    return;
                }
                return;
            case 11:
                IUnityAdsInitializationListener iUnityAdsInitializationListener = (IUnityAdsInitializationListener) this.target;
                String message = (String) this.argument;
                iUnityAdsInitializationListener.onInitializationFailed(UnityAds.UnityAdsInitializationError.INTERNAL_ERROR, message);
                return;
            case 12:
                PreDrawListener preDrawListener = (PreDrawListener) this.target;
                // The controller stops only when the config is enabled. Running and pending are
                // then cleared and the listener unregisters itself, so later pre-draw passes no
                // longer reach it.
                if (((SplashConfig) this.argument).enabled) {
                    AnimationController animationController = (AnimationController) preDrawListener.owner;
                    animationController.running = false;
                    animationController.pending = null;
                    animationController.view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                    return;
                }
                return;
            case 13:
                ValueHolder viewHolder = (ValueHolder) this.target;
                CallbackAdapter callbackAdapter = (CallbackAdapter) this.argument;
                ((TaskMap) viewHolder.value).getView().bringToFront();
                callbackAdapter.animateFadeOut(viewHolder);
                return;
            case 14:
                ((IUnityAdsLoadListener) this.target).onUnityAdsFailedToLoad((String) this.argument, UnityAds.UnityAdsLoadError.INVALID_ARGUMENT, "Unity Ads SDK failed to load due to invalid context");
                return;
            case 15:
                byte[] bytes = (byte[]) this.target;
                ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = (ParcelFileDescriptor.AutoCloseOutputStream) this.argument;
                try {
                    // Writes the whole array and then flushes. An IOException is logged and not
                    // rethrown.
                    autoCloseOutputStream.write(bytes);
                    autoCloseOutputStream.flush();
                    return;
                } catch (IOException e) {
                    Log.e("JavaScriptEngineUtils", "Writing to outputStream failed", e);
                    return;
                } finally {
                    // Closing in finally runs on success and on failure alike, so the descriptor
                    // is released either way. A failure to close is ignored.
                    try {
                        autoCloseOutputStream.close();
                    } catch (IOException unused2) {
                    }
                }
            case 16:
                ((ads_mobile_sdk.sa) this.target).onSuccess((Response) this.argument);
                return;
            case 17:
                ((ResultSink) this.target).accept((Response) this.argument);
                return;
            case 18:
                com.applovin.impl.adview.a.a((com.applovin.impl.adview.a) this.target, (MotionEvent) this.argument);
                return;
            case 19:
                com.applovin.impl.adview.a.s((com.applovin.impl.adview.a) this.target, (WebView) this.argument);
                return;
            case 20:
                com.applovin.impl.adview.a.o((com.applovin.impl.adview.a) this.target, (AppLovinAd) this.argument);
                return;
            case 21:
                ads_mobile_sdk.a72 overlayHolder = (ads_mobile_sdk.a72) this.target;
                String text = (String) this.argument;
                // Locked on the holder so that the check and the addView below happen as one step
                // against other code synchronized on the same holder.
                synchronized (overlayHolder) {
                    // Skips when the holder's d flag reads true or c is null, so nothing is added
                    // in that state.
                    if (!overlayHolder.d.get() && overlayHolder.c != null) {
                        Context context = overlayHolder.c.getContext();
                        if (context != null) {
                            FrameLayout frameLayout = new FrameLayout(context);
                            // Both sizes are MATCH_PARENT, so the new layout
                            // fills its parent.
                            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            // The layout is populated from the string argument before it is added,
                            // so it joins the hierarchy already filled.
                            IoUtils.attachLayout(context, frameLayout, text);
                            overlayHolder.c.addView(frameLayout);
                        }
                    }
                }
                return;
            case 22:
                com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b) this.target, (AppLovinNativeAdImpl) this.argument);
                return;
            case 23:
                com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b) this.target, (com.applovin.impl.g3) this.argument);
                return;
            case 24:
                com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c) this.target, (com.applovin.impl.g3) this.argument);
                return;
            case 25:
                com.applovin.impl.mediation.h.f((com.applovin.impl.mediation.h) this.target, (Runnable) this.argument);
                return;
            case 26:
                com.applovin.impl.h0.b((com.applovin.impl.h0) this.target, (SensorEventListener) this.argument);
                return;
            case 27:
                com.applovin.impl.k4.g((com.applovin.impl.k4) this.target, (String) this.argument);
                return;
            case 28:
                com.applovin.impl.k4.c((com.applovin.impl.k4) this.target, (WebView) this.argument);
                return;
            // Reached for every kind not listed above, not only 29.
            default:
                com.applovin.impl.sdk.l.n((com.applovin.impl.sdk.l) this.target, (AppLovinSdkInitializationConfiguration) this.argument);
                return;
        }
    }
}
