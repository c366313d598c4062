/*
 * The AdMob plugin's native ads. load asks the Google Mobile Ads service for a native ad of an
 * ad unit id and shows it as a native view over the web view, where the page element named by a
 * selector is; a NativeUiController, with its engine running in the page, keeps the view there.
 * remove takes an ad away. The plugin's listeners hear when an ad is placed, resized, shown, or
 * fails to load.
 */
package com.getcapacitor.community.admob.nativeads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

import unnamed.AesCtrHmacAeadSerialization;
import unnamed.DispatchingRunnable;
import unnamed.NativeAdListener;
import unnamed.NativeAdOptions;
import unnamed.NativeUiController;
import unnamed.ProjectionConfig;
import unnamed.ProjectionMessages;

public final class NativeAdExecutor {
    // Page events: resize and scroll update the placement, scrollend shows the native view again,
    // pagehide shows none.
    public static final ProjectionConfig PROJECTION = new ProjectionConfig(List.of("resize", "scroll"),
            new ProjectionMessages(List.of("scrollend"), List.of(), List.of("pagehide")), Map.of());

    public final Activity activity;
    public final WebView webView;
    public final BiConsumer<String, JSObject> notifier;
    public final HashMap<String, NativeAdState> states = new HashMap<>();

    // The page channel is installed here, at plugin load, since it can only be added before the
    // web view navigates.
    public NativeAdExecutor(Activity activity, WebView webView, BiConsumer<String, JSObject> notifier) {
        this.activity = activity;
        this.webView = webView;
        this.notifier = notifier;
        AesCtrHmacAeadSerialization.installNativeUiChannel(webView, null);
    }

    // Loads the ad of the call's adId for the page element of its selector; the call resolves with
    // the ad's assets once it has loaded.
    public void load(PluginCall call) {
        String adId = call.getString("adId");
        String selector = call.getString("selector");
        if (adId == null || selector == null) {
            call.reject("adId and selector are required");
            return;
        }
        JSObject event = new JSObject().put("adId", adId);
        activity.runOnUiThread(new NativeAdTask(this, new NativeAdOptions(call.getData().optBoolean("isTesting")), adId, selector,
                new PendingLoad(call), new AtomicBoolean(), "nativeAdPlaced", "nativeAdSizeChanged", "nativeAdShown",
                "nativeAdFailedToLoad", event));
    }

    // Removes the ad of the call's adId.
    public void remove(PluginCall call) {
        activity.runOnUiThread(new DispatchingRunnable(this, call, (byte) 1));
    }

    // Once the page's engine has hidden the ad, or has not answered in time, its controller and
    // view go and the call resolves.
    public static void removeAd(NativeAdExecutor executor, PluginCall call) {
        NativeAdState state = executor.states.remove(call.getString("adId"));
        if (state == null) {
            call.reject("No native ad for this adId");
        } else if (state.controller == null) {
            state.close();
            call.resolve();
        } else {
            state.controller.hide(hidden -> {
                state.close();
                call.resolve();
                return null;
            });
        }
    }

    // Asks the service for the ad; a load replaced or removed meanwhile is rejected instead.
    public static Object invokeLoad(NativeAdExecutor executor, String adUnitId, NativeAdState state, NativeAdOptions options, NativeAdListener listener) {
        if (executor.states.get(adUnitId) == state) {
            AdLoader.loadNativeAd(adUnitId, options, listener);
        } else {
            ((NativeAdLoadListener) listener).rejectIfReplaced();
        }
        return null;
    }

    // Shows a loaded ad: its view goes over the web view and a controller attaches the page's
    // engine, which places it at the selector's element.
    public static void applyLoadedAd(NativeAdExecutor executor, String adUnitId, NativeAdState state, String selector, String placedKey, String sizeKey, JSObject event, WebView webView, String shownKey, NativeAdOptions options, NativeAdListener listener) {
        if (executor.states.get(adUnitId) != state || state.view != null) {
            return;
        }
        state.view = adView(executor.activity, state.ad);
        ((ViewGroup) executor.activity.findViewById(android.R.id.content)).addView(state.view,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        state.controller = new NativeUiController(executor.activity.getWindow(), webView, selector, PROJECTION, new BringToFrontAction(state),
                new NativeAdViewAction(executor, state, shownKey, event, (byte) 0), new PlacementCallback(executor, state, placedKey, sizeKey, event),
                new NativeAdViewAction(executor, state, null, null, (byte) 1));
    }

    // The ad's headline, body and call to action, one under the other.
    public static View adView(Context context, NativeAd ad) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[] {ad.getHeadline(), ad.getBody(), ad.getCallToAction()}) {
            TextView line = new TextView(context);
            line.setText(text);
            view.addView(line);
        }
        return view;
    }

    // A copy of an event's data, to add fields to.
    public static JSObject copy(JSObject event) {
        JSObject data = new JSObject();
        for (Iterator<String> keys = event.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.put(key, event.opt(key));
        }
        return data;
    }

    // One ad unit's ad: the loaded ad, its view, the controller placing it, and whether it was shown.
    public static final class NativeAdState {
        public NativeAd ad;
        public View view;
        public NativeUiController controller;
        public boolean shown;

        public void close() {
            if (controller != null) {
                controller.close();
            }
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    // A load request waiting to run.
    public static final class PendingLoad {
        public final PluginCall call;

        public PendingLoad(PluginCall call) {
            this.call = call;
        }
    }
}
