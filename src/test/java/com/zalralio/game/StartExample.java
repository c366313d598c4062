/*
 * The README's start: runs the app under Robolectric (the Android host), launches MainActivity and
 * plays the web layer's part, calling each plugin method through the Capacitor host and printing
 * each outcome, then loads one native ad into a WebView and prints where the page placed it, how a
 * capture asked during a touch is answered, where a scroll moved it, and how a replaced load ends.
 * Not a test (surefire's default names skip it): mvn -q test -Dtest=StartExample
 */
package com.zalralio.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.android.vending.InstallReferrerService;
import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.getcapacitor.community.admob.nativeads.NativeAdExecutor;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.games.PlayGamesService;

import java.time.Duration;

import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private static final String WEB_CLIENT_ID = "1234-web.apps.googleusercontent.com";

    private static PluginCall.Callback print(String what) {
        return (data, error) -> System.out.println(what + ": " + (error == null ? "resolved " + data : "rejected " + error));
    }

    private static void idle() {
        idle(100);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void start() throws Exception {
        InstallReferrerService.referrer = "utm_source=newsletter&utm_campaign=spring";
        InstallReferrerService.clickTimeSeconds = 1700000000L;
        InstallReferrerService.installTimeSeconds = 1700000300L;
        PlayGamesService.linkedClientIds.add(WEB_CLIENT_ID);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bridge bridge = activity.getBridge();

        bridge.callPluginMethod("InAppReview", "requestReview", new JSObject(), print("InAppReview.requestReview"));
        idle();
        // The review flow is shown; the player closes it.
        Intent flow = shadowOf(activity).getNextStartedActivity();
        System.out.println("review flow shown: " + flow.getComponent().getShortClassName());
        PlayCoreDialogWrapperActivity dialog = Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, flow).setup().get();
        shadowOf(dialog).callOnActivityResult(0, Activity.RESULT_OK, null);
        idle();

        bridge.callPluginMethod("InstallRef", "get", new JSObject(), print("InstallRef.get"));
        idle();
        bridge.callPluginMethod("PlayGames", "signIn", new JSObject(), print("PlayGames.signIn without webClientId"));
        idle();
        bridge.callPluginMethod("PlayGames", "signIn", new JSObject().put("webClientId", WEB_CLIENT_ID),
                print("PlayGames.signIn with webClientId"));
        idle();

        // Native ad in the WebView: load it, then play the page's engine capturing and placing it.
        WebView webView = new WebView(activity);
        activity.setContentView(webView);
        NativeAdExecutor ads = new NativeAdExecutor(activity, webView, (event, data) -> System.out.println(event + " " + data));
        String adId = "ca-app-pub-123/456";
        ads.load(new PluginCall(new JSObject().put("adId", adId).put("selector", "#ad"), print("AdMob native load")));
        idle();
        String engine = ads.states.get(adId).controller.engineId;
        postFromPage(webView, engine, "1", "{\"type\":\"capture\",\"viewportWidth\":" + webView.getWidth() + "}");
        idle();
        String token = lastReceive(webView).getJSONObject(2).getString("token");
        // The engine shows the ad natively where the view now is and releases the token.
        placeAndShow(webView, engine, 2, token, 20);
        postFromPage(webView, engine, "5", "{\"type\":\"release\",\"token\":\"" + token + "\"}");
        // A finger drags the page: the engine asks for a capture during the touch, answered once the finger lifts.
        touch(activity, MotionEvent.ACTION_DOWN, 300);
        touch(activity, MotionEvent.ACTION_MOVE, 200);
        postFromPage(webView, engine, "6", "{\"type\":\"capture\",\"viewportWidth\":" + webView.getWidth() + "}");
        idle();
        boolean held = !lastReceive(webView).getString(1).equals("6");
        touch(activity, MotionEvent.ACTION_UP, 200);
        JSONObject shot = lastReceive(webView).getJSONObject(2);
        System.out.println("capture asked during a touch: " + (held ? "held" : "answered at once") + ", then "
                + (shot.has("token") ? "answered with a token when the touch ends" : "unanswered"));
        // The page scrolls up by 15: the engine hands the ad to the page, which moves it, and shows it
        // natively again at scrollend.
        token = shot.getString("token");
        placeAndShow(webView, engine, 7, token, 5);
        // Another ad is loaded and, before it comes, loaded again: the first call is rejected.
        JSObject other = new JSObject().put("adId", "ca-app-pub-123/789").put("selector", "#other");
        ads.load(new PluginCall(other, print("AdMob native load, replaced")));
        ads.load(new PluginCall(other, (data, error) -> { }));
        idle();
    }

    // The page commits the capture, places the view at (10, y), then shows it natively there.
    private static void placeAndShow(WebView webView, String engine, int request, String token, int y) {
        postFromPage(webView, engine, String.valueOf(request), "{\"type\":\"commit\",\"token\":\"" + token + "\"}");
        postFromPage(webView, engine, String.valueOf(request + 1), "{\"type\":\"placement\",\"token\":\"" + token
                + "\",\"placement\":{\"x\":10,\"y\":" + y + ",\"width\":100,\"height\":50,\"viewportWidth\":" + webView.getWidth() + "}}");
        idle();
        postFromPage(webView, engine, String.valueOf(request + 2), "{\"type\":\"overlay\",\"token\":\"" + token + "\",\"viewportWidth\":" + webView.getWidth()
                + ",\"parts\":[{\"ids\":[\"view\"],\"x\":10,\"y\":" + y + ",\"width\":100,\"height\":50}]}");
        idle(300);
    }

    private static void touch(Activity activity, int action, float y) {
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 200, y, 0));
    }

    // The app's last message to the page's engine: [engine id, request id, message, error].
    private static JSONArray lastReceive(WebView webView) throws Exception {
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        return new JSONArray(js.substring(js.indexOf("receive(...") + 11, js.lastIndexOf(") }")));
    }

    private static void postFromPage(WebView webView, String engine, String requestId, String message) {
        SupportLibReflectionUtil.postMessage(webView, "nativeUIEngine", "https://localhost",
                "[\"" + engine + "\",\"" + requestId + "\"," + message + "]");
    }
}
