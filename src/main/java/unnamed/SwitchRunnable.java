/*
 * Defers a call so it can be queued as a Runnable. Each instance captures an opcode and up to four
 * objects, and run() casts them back to the types that opcode expects. It then either forwards
 * them to a static helper or does the work inline. Three branches do the work here: scheduling an
 * encoded event through a named transport backend, showing a splash view with fades and an
 * optional overlay, and persisting rollout state for a session. The creator must put each object
 * in the slot its branch reads, because a mismatch only shows up as a ClassCastException when
 * run() executes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginHandle;
import com.getcapacitor.community.admob.AdMob;
import com.getcapacitor.community.admob.banner.BannerExecutor;
import com.getcapacitor.community.admob.interstitial.AdInterstitialExecutor;
import com.getcapacitor.community.admob.models.AdOptions;
import com.getcapacitor.community.admob.rewarded.AdRewardExecutor;
import com.getcapacitor.community.admob.rewardedinterstitial.AdRewardInterstitialExecutor;
import com.getcapacitor.plugin.SystemBars;
import com.google.android.ump.FormError;

import ee.forgr.capacitor.social.login.SocialLoginPlugin;
import ee.forgr.nativepurchases.NativePurchasesPlugin;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.function.BiConsumer;
import java.util.logging.Logger;

import org.json.JSONObject;

// Runs one of several deferred actions, selected by the opcode, with up to four captured values.
public final class SwitchRunnable implements Runnable
{
    /**
     * Selects the branch in run(). Values 0 to 26 have their own cases, and any other value,
     * including a negative byte, falls through to the default branch.
     */
    public final byte opcode;

    /**
     * Usually the instance whose helper run() calls, though in branch 7 it holds a String and in
     * branch 16 the rollouts holder.
     */
    public final Object target;

    /**
     * Meaning depends on opcode; most branches pass it as the last helper argument, but branches
     * 17 and 25 read it in other positions.
     */
    public final Object extra;

    public final Object argument;

    public final Object value;

    /**
     * Fixes the opcode at 13, so run() passes the plugin, call, value and extra to
     * SocialLoginPlugin.d in that order.
     */
    public SwitchRunnable(SocialLoginPlugin target, PluginCall argument, String value, String extra)
    {
        this.opcode = 13;

        this.target = target;

        this.argument = argument;

        this.value = value;

        this.extra = extra;
    }

    /**
     * Fixes the opcode at 4 for the banner branch, which passes the listener holder before the
     * call and options.
     */
    public SwitchRunnable(BannerExecutor target, BannerAdListenerHolder extra, PluginCall argument, AdOptions value)
    {
        this.opcode = 4;

        this.target = target;

        this.extra = extra;

        this.argument = argument;

        this.value = value;
    }

    /**
     * General constructor in which the caller picks the opcode and fills the slots its branch
     * casts. Here argument comes before extra, the reverse of the next constructor.
     */
    public SwitchRunnable(Object target, Object value, Object argument, Object extra, byte opcode)
    {
        this.opcode = opcode;

        this.target = target;

        this.value = value;

        this.argument = argument;

        this.extra = extra;
    }

    /**
     * Takes extra before the PluginCall argument. Java overload resolution picks this more
     * specific form whenever the fourth value is statically a PluginCall, so that call lands in
     * argument.
     */
    public SwitchRunnable(final Object target, final Object value, final Object extra, final PluginCall argument, final byte opcode)
    {
        this.opcode = opcode;

        this.target = target;

        this.value = value;

        this.extra = extra;

        this.argument = argument;
    }

    @Override
    public final void run()
    {
        // Each case casts the slots to its own expected types, so a wrong object raises
        // ClassCastException here rather than at construction.
        switch (opcode)
        {
            case 0:
                AdInterstitialExecutor.b((AdInterstitialExecutor) target, (AdOptions) value, (PluginCall) argument, (BiConsumer) extra);
            return;
            case 1:
                AdMob.s((AdMob) target, (String) value, (AdMobListenerHolder) extra, (PluginCall) argument);
            return;
            case 2:
                AdRewardExecutor.b((AdRewardExecutor) target, (AdOptions) value, (PluginCall) argument, (BiConsumer) extra);
            return;
            case 3:
                AdRewardInterstitialExecutor.c((AdRewardInterstitialExecutor) target, (AdOptions) this.value, (PluginCall) this.argument, (BiConsumer) this.extra);
            return;
            case 4:
                BannerExecutor.c((BannerExecutor) target, (BannerAdListenerHolder) extra, (PluginCall) argument, (AdOptions) value);
            return;
            case 5:
                Bridge.a((Bridge) target, (PluginHandle) value, (String) extra, (PluginCall) argument);
            return;
            case 6:
                // Encodes a payload with the backend registered under the context's name, then
                // schedules it. The completion source receives null on success or the failure
                // cause otherwise.
                EventSchedulerRuntime runtime = (EventSchedulerRuntime) this.target;

                EventContext transportContext = (EventContext) this.value;

                String backendName = transportContext.backendName;

                CompletionSource taskCompletionSource = (CompletionSource) this.argument;

                EventSnapshot event = (EventSnapshot) this.extra;

                Logger logger = EventSchedulerRuntime.LOGGER;

                try
                {
                    // Lookup is by exact name. An unregistered name is reported through the
                    // completion source instead of being thrown.
                    TransportBackend backend = runtime.backendRegistry.get(backendName);

                    if (backend == null)
                    {
                        String errorMsg = "Transport backend '" + backendName + "' is not registered";

                        logger.warning(errorMsg);

                        // Completes with the exception as a value, so the waiting side sees the
                        // failure while run() still returns normally.
                        taskCompletionSource.complete(new IllegalArgumentException(errorMsg));
                    }
                    else
                    {
                        // The backend is cast to EventEncoder. If it does not implement that type,
                        // the ClassCastException falls into the catch below and completes the
                        // source with it.
                        EventSnapshot eventPayload = ((EventEncoder) backend).encode(event);

                        // Scheduling runs inside the guard's critical section, with mode byte 1
                        // passed to the runnable. Success is signalled only after that section
                        // returns.
                        runtime.guard.runCriticalSection(new ScheduleEventRunnable(runtime, transportContext, eventPayload, (byte) 1));

                        taskCompletionSource.complete(null);
                    }
                }
                catch (Exception e)
                {
                    // Any failure from lookup, encoding or scheduling is logged by message only
                    // and handed to the completion source.
                    logger.warning("Error scheduling event " + e.getMessage());

                    taskCompletionSource.complete(e);
                }
            return;
            case 7:
                ImageViewUtils.c((String) this.target, (com.applovin.impl.sdk.l) this.value, (ImageView) this.argument, (Uri) this.extra);
            return;
            case 8:
                MaxFullscreenAdImpl.r((MaxFullscreenAdImpl) this.target, (Activity) this.value, (Context) this.argument, (com.applovin.impl.i) this.extra);
            return;
            case 9:
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) target, (String) value, (String) argument, (Activity) extra);
            return;
            case 10:
                MediationServiceImpl.e((MediationServiceImpl) target, (com.applovin.impl.g3) value, (Long) argument, (MaxAdListener) extra);
            return;
            case 11:
                NativePurchasesPlugin.E((NativePurchasesPlugin) this.target, (BillingClient) this.value, (PluginCall) this.argument, (BillingFlowParams) this.extra);
            return;
            case 12:
                NativePurchasesPlugin.C((NativePurchasesPlugin) this.target, (AtomicBoolean) this.value, (PluginCall) this.argument, (JSObject) this.extra);
            return;
            case 13:
                SocialLoginPlugin.d((SocialLoginPlugin) this.target, (PluginCall) this.argument, (String) this.value, (String) this.extra);
            return;
            case 14:
            {
               // Shows the splash view in its own window, applies the requested system UI mode,
               // fades the view in, and then re-adds the overlay on top.
               SplashViewHolder self = (SplashViewHolder) this.target;

               HostActivity activity = (HostActivity) this.value;

               SplashConfig splashConfig = (SplashConfig) this.argument;

               SplashAnimationListener listener = (SplashAnimationListener) this.extra;

               SplashOptions options = self.options;

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();

                params.gravity = Gravity.CENTER;

                // Copies the host activity's window flags so the splash window behaves like the
                // activity window.
                params.flags = activity.getWindow().getAttributes().flags;

                params.format = PixelFormat.TRANSLUCENT;

                try
                {
                    // If the window manager rejects the view, the branch logs and returns. No
                    // fade, system UI change or overlay happens in that case.
                    self.windowManager.addView(self.splashView, params);
                }
                catch (IllegalStateException | IllegalArgumentException e)
                {
                    com.getcapacitor.Logger.debug("Could not add splash view");

                    return;
                }

                // Immersive is checked first, so when both options are set only the immersive path
                // runs. When neither is set, system UI is left unchanged.
                if (options.immersive)
                {
                    // On API 30 and above the change is posted to the UI thread through a runnable
                    // with mode 2. Older versions set legacy visibility flags directly on the
                    // splash view.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    {
                        activity.runOnUiThread(new UiVisibilityRunnable(self, activity, (byte) 2));
                    }
                    else
                    {
                        self.splashView.setSystemUiVisibility(5894);
                    }
                }
                else if (options.fullScreen)
                {
                    // Full-screen mode follows the same split as immersive, using runnable mode 0
                    // on API 30 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    {
                        activity.runOnUiThread(new UiVisibilityRunnable(self, activity, (byte) 0));
                    }
                    else
                    {
                        self.splashView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    }
                }

                // Alpha is zeroed before the animation starts, so making the view visible
                // afterwards does not flash it at full opacity.
                self.splashView.setAlpha(0.0F);

                // The duration comes from fadeDuration in milliseconds, and a null fadeDuration
                // would throw on unboxing. The listener receives this animation's callbacks, and
                // the overlay fade below has none.
                self.splashView.animate().alpha(1.0F).setInterpolator(new LinearInterpolator()).setDuration(splashConfig.fadeDuration.intValue()).setListener(listener).start();

                self.splashView.setVisibility(View.VISIBLE);

                if (self.overlayView != null)
                {
                    self.overlayView.setVisibility(View.INVISIBLE);

                    // An overlay that is already attached is removed first, so it can be added
                    // again above the splash window.
                    if (self.overlayView.getParent() != null)
                    {
                        self.windowManager.removeView(self.overlayView);
                    }

                    // Reuses the splash parameters, so the overlay keeps the same gravity, flags
                    // and format but sizes to its content.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                    self.windowManager.addView(self.overlayView, params);

                    // Without showOverlay, the overlay stays attached but invisible.
                    if (options.showOverlay)
                    {
                        self.overlayView.setAlpha(0.0F);

                        self.overlayView.animate().alpha(1.0F).setInterpolator(new LinearInterpolator()).setDuration(splashConfig.fadeDuration.intValue()).start();

                        self.overlayView.setVisibility(View.VISIBLE);
                    }
                }
            }
            return;
            case 15:
                SystemBars.e((SystemBars) this.target, (String) this.value, (String) this.extra, (PluginCall) this.argument);
            return;
            case 16:
            {
                // Persists a session's rollout data through three independent writes: the stored
                // value, the assignment map, and the JSON state file.
                RolloutsHolder rollouts = (RolloutsHolder) target;

                String sessionId = (String) value;

                Map rolloutAssignmentsMap = (Map) argument;

                List newAssignmentsList = (List) extra;

                RolloutsStateStore store = rollouts.stateStore;

                AtomicMarkableReference ref = rollouts.valueReference;

                // The stored value is written only when the reference currently holds a non-null
                // string.
                if (ref.getReference() != null)
                {
                    store.writeValue(sessionId, (String) ref.getReference());
                }

                if (!rolloutAssignmentsMap.isEmpty())
                {
                    // An empty map skips this write. A non-empty one is written with false as the
                    // helper's flag.
                    store.writeAssignments(sessionId, rolloutAssignmentsMap, false);
                }

                // An empty list deletes any existing state file for the session.
                File stateFile = store.fileStore.getSessionFile(sessionId, "rollouts-state");

                BufferedWriter writer = null;

                if (newAssignmentsList.isEmpty())
                {
                    RolloutsStateStore.deleteWithLog(stateFile, "Rollout state is empty for session: " + sessionId);

                    return;
                }

                try
                {
                    // Serialization runs before the file is opened, but a failure in either
                    // step reaches the catch, which deletes the state file.
                    String rolloutsStateJson = RolloutsStateStore.toJson(newAssignmentsList);

                    // Opening a FileOutputStream truncates any earlier state for this session
                    // before the new JSON is written.
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(stateFile), RolloutsStateStore.CHARSET);

                    writer = new BufferedWriter(outputStreamWriter);

                    writer.write(rolloutsStateJson);

                    writer.flush();
                }
                catch (Exception io)
                {
                    Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", io);

                    // Deleting on failure means the session ends with no state file rather
                    // than a partially written one.
                    RolloutsStateStore.deleteQuietly(stateFile);
                }
                finally
                {
                    // Runs on every path. The writer is still null if serialization or opening
                    // the file failed.
                    CloseQuietly.close(writer, "Failed to close rollouts state file.");
                }
            }
            return;
            case 17:
                // Passes argument first and target third, so slots must be filled by this branch's
                // casts rather than by the helper's parameter order.
                com.applovin.impl.privacy.cmp.a.f((com.applovin.impl.m0) this.argument, (com.applovin.impl.privacy.cmp.a.a_2) this.extra, (com.applovin.impl.privacy.cmp.a) this.target, (FormError) this.value);
            return;
            case 18:
                com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) this.target, (File) this.value, (com.applovin.impl.sdk.d.c) this.argument, (com.applovin.impl.sdk.d.a) this.extra);
            return;
            case 19:
                com.applovin.impl.g1.c((com.applovin.impl.g1) this.target, (AppLovinNativeAdImpl) this.value, (Activity) this.argument, (Uri) this.extra);
            return;
            case 20:
                com.applovin.impl.g1.d((com.applovin.impl.g1) this.target, (com.applovin.impl.adview.a) this.value, (Activity) this.argument, (Uri) this.extra);
            return;
            case 21:
                com.applovin.impl.mediation.h.o((com.applovin.impl.mediation.h) this.target, (MaxAdapter.OnCompletionListener) this.value, (MaxAdapterInitializationParameters) this.argument, (Activity) this.extra);
            return;
            case 22:
                com.applovin.impl.mediation.h.g((com.applovin.impl.mediation.h) this.target, (MaxAdapterResponseParameters) this.value, (MaxAdFormat) this.argument, (Activity) this.extra);
            return;
            case 23:
                com.applovin.impl.i2.a((com.applovin.impl.i2) this.target, (String) this.value, (com.applovin.impl.h2) this.argument, (JSONObject) this.extra);
            return;
            case 24:
                com.applovin.impl.j.a((com.applovin.impl.j) this.target, (com.applovin.impl.j.b) this.value, (String) this.argument, (String) this.extra);
            return;
            case 25:
                // Reads argument and extra before value, which goes last, unlike the neighbouring
                // branches.
                com.applovin.impl.r2.c((com.applovin.impl.r2) this.target, (Activity) this.argument, (AppLovinFullscreenAdViewObserver) this.extra, (ViewGroup) this.value);
            return;
            case 26:
                com.applovin.impl.s1.e((com.applovin.impl.s1) this.target, (String) this.value, (String) this.argument, (Throwable) this.extra);
            return;
            default:
                // Catches every opcode not listed above, so an out-of-range opcode is cast into
                // this branch's types rather than rejected.
                com.applovin.impl.x2.q((AppLovinAdViewEventListener) this.target, (AppLovinAd) this.value, (AppLovinAdView) this.argument, (AppLovinAdViewDisplayErrorCode) this.extra);
        }
    }
}
