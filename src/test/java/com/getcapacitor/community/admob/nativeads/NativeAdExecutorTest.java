/*
 * Robolectric tests drive a NativeAdExecutor against a real WebView inside an Activity, with the
 * test playing the page's engine. The test posts JSON requests over the "nativeUIEngine" message
 * channel and reads the app's answers back from the last JavaScript evaluated on the WebView.
 * Before each test, setUp loads AD, so executor.states holds its entry. Every PluginCall outcome
 * is appended to results, and the executor's events are appended to events. Each step then idles
 * the main looper for 100 ms so that posted work runs before the asserts.
 */
package com.getcapacitor.community.admob.nativeads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdExecutorTest {
    /**
     * A test ad's headline carries the number after the slash, so "Test ad 456" belongs to this
     * unit and "Test ad 789" to the other one.
     */
    private static final String AD = "ca-app-pub-123/456";
    /**
     * This is the full text of a rejected call as the call callback records it, "error " prefix
     * included.
     */
    private static final String REPLACED = "error Native ad load replaced or removed";
    private final List<String> events = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private WebView webView;
    private NativeAdExecutor executor;
    /**
     * Only the most recent call outcome is kept here; results keeps all of them in order.
     */
    private String result;

    @Before
    public void loadAd() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        activity.setContentView(webView);
        // Each event is stored as its name and JSON data joined by a space.
        executor = new NativeAdExecutor(activity, webView, (name, data) -> events.add(name + " " + data));
        load(AD);
    }

    @Test
    public void loadedAdIsPlacedWhereThePageSays() throws Exception {
        // The whole result is passed as the failure message, so a failed check prints the resolved
        // ad JSON.
        assertTrue(result, result.contains("\"headline\":\"Test ad 456\""));
        assertTrue(SupportLibReflectionUtil.documentStartScripts(webView).get(0).contains("WebViewNativeUIEngineRuntime.start("));
        // A reply is [id, requestId, message, error]; index 2 holds the capture, with its token
        // and parts.
        JSONObject shot = page("capture", "viewportWidth", webView.getWidth()).getJSONObject(2);
        assertFalse(shot.getBoolean("reused"));
        // After the commit the page draws the captured images, and the native view is expected to
        // be INVISIBLE.
        page("commit", "token", shot.getString("token"));
        assertEquals(View.INVISIBLE, adView().getVisibility());
        // With viewportWidth equal to the WebView's width, the placement's numbers are expected
        // unchanged on the native view: x 10 gives getX 10.
        JSONObject placement = new JSONObject("{x:10,y:20,width:100,height:50}").put("viewportWidth", webView.getWidth());
        page("placement", "token", shot.getString("token"), "placement", placement);
        // org.json writes the ad id's slash as \/.
        assertEquals("nativeAdPlaced {\"adId\":\"ca-app-pub-123\\/456\",\"x\":10,\"y\":20,\"width\":100,\"height\":50}", events.get(0));
        assertEquals(10f, adView().getX(), 0f);
        // Shown natively again, the view is covered by its captured images until it has drawn.
        JSONObject part = shot.getJSONArray("parts").getJSONObject(0).put("x", 10).put("y", 20);
        // The overlay reuses the capture's first part, moved to the placed position, under the
        // same token.
        post(new JSONObject().put("type", "overlay").put("token", shot.getString("token")).put("viewportWidth", webView.getWidth())
                .put("parts", new JSONArray().put(part)), "shown");
        assertNotNull(executor.states.get(AD).controller.engineStore.overlayState);
        // One draw of the root view tree, then idling, clears the overlay state and sends the
        // {"covered":true} reply.
        webView.getRootView().getViewTreeObserver().dispatchOnDraw();
        idle();
        assertNull(executor.states.get(AD).controller.engineStore.overlayState);
        assertEquals("{\"covered\":true}", reply().getJSONObject(2).toString());
    }

    // A capture asked during a touch is held until the touch ends; one held past 5 s fails.
    @Test
    public void captureDuringATouchIsAnsweredWhenTheTouchEnds() throws Exception {
        // The touch goes down before the capture is asked, so the request is held and its reply
        // does not come yet.
        touch(MotionEvent.ACTION_DOWN);
        post(new JSONObject().put("type", "capture").put("viewportWidth", webView.getWidth()), "held");
        assertNotEquals("held", reply().getString(1));
        // Ending the touch releases the held request, and its answer carries a token.
        touch(MotionEvent.ACTION_UP);
        assertEquals("held", reply().getString(1));
        assertTrue(reply().getJSONObject(2).has("token"));
        touch(MotionEvent.ACTION_DOWN);
        post(new JSONObject().put("type", "capture").put("viewportWidth", webView.getWidth()), "late");
        // This capture stays held past 5 s, so it fails with the error at index 3 and no token.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Native capture failed", reply().getString(3));
    }

    // A load replaced by another load of its ad unit, or removed, before its ad came is rejected.
    @Test
    public void replacedOrRemovedLoadIsRejected() {
        // Expected order of results: index 0 is setUp's load, then remove's "{}". As the ads come
        // in, the first 789 load is rejected, the second resolves with its ad, and the removed AD
        // load is rejected.
        executor.load(call("ca-app-pub-123/789"));
        executor.load(call("ca-app-pub-123/789"));
        executor.load(call(AD));
        executor.remove(call(AD));
        idle();
        assertEquals(List.of("{}", REPLACED), results.subList(1, 3));
        assertTrue(results.get(3).contains("Test ad 789"));
        assertEquals(REPLACED, results.get(4));
    }

    @Test
    public void invalidAdUnitRejectsTheLoad() {
        // A non-AdMob id is rejected and also emits nativeAdFailedToLoad with code 1.
        load("banner-1");
        assertEquals("error Invalid ad unit id: banner-1", result);
        assertTrue(events.get(0).startsWith("nativeAdFailedToLoad {\"adId\":\"banner-1\",\"code\":1"));
    }

    // Only a capture of the same views, moved but not resized, reuses the previous bitmaps.
    @Test
    public void captureIsReusedOnlyWhenPartsKeepTheirSize() throws Exception {
        JSONObject first = capture();
        // setX moves the view without resizing it, so the capture is reused and keeps the same
        // file URL.
        adView().setX(30);
        idle();
        JSONObject moved = capture();
        assertTrue(moved.getBoolean("reused"));
        assertEquals(url(first), url(moved));
        // Widening by 10 px changes a part's size, so new bitmaps are made under a new URL.
        resize(adView().getWidth() + 10, adView().getHeight());
        JSONObject resized = capture();
        assertFalse(resized.getBoolean("reused"));
        assertNotEquals(url(first), url(resized));
    }

    // A capture's bitmap and file stay while a session or the active batch refers to them.
    @Test
    public void releasedSessionFreesOnlyUnsharedCaptures() throws Exception {
        JSONObject first = capture();
        resize(adView().getWidth() + 10, adView().getHeight());
        JSONObject second = capture();
        assertTrue(file(first).isFile());
        // The first capture is no longer shared once released, so its file is deleted.
        release(first);
        assertFalse(file(first).isFile());
        // The second capture is still the active batch, so releasing its session keeps the file
        // until the controller closes.
        release(second);
        assertTrue(file(second).isFile());
        executor.states.get(AD).controller.close();
        assertFalse(file(second).isFile());
    }

    // The union of the parts may cover at most 8,000,000 pixels.
    @Test
    public void captureAreaIsLimited() throws Exception {
        // 4000 × 2000 is exactly 8,000,000 px and is allowed; 4000 × 2001 is 8,004,000 and fails.
        resize(4000, 2000);
        assertTrue(capture().has("token"));
        resize(4000, 2001);
        JSONArray reply = page("capture", "viewportWidth", webView.getWidth());
        assertFalse(reply.getJSONObject(2).has("token"));
        assertEquals("Native capture failed", reply.getString(3));
    }

    private void load(String adId) {
        executor.load(call(adId));
        idle();
    }

    private PluginCall call(String adId) {
        // The callback records either the resolved data's JSON or "error " plus the message, and
        // updates result as well.
        return new PluginCall(new JSObject().put("adId", adId).put("selector", "#ad").put("isTesting", (Object) true),
                (data, error) -> results.add(result = data != null ? data.toString() : "error " + error));
    }

    private void touch(int action) {
        // The touch goes through the window's current callback, so any callback standing in for
        // the original sees it. It lands at (5, 5) with down and event times of 0.
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        idle();
    }

    private View adView() {
        return executor.states.get(AD).view;
    }

    private void resize(int width, int height) {
        // Changing the layout params, requesting a layout and idling gives the view its new
        // measured size.
        adView().getLayoutParams().width = width;
        adView().getLayoutParams().height = height;
        adView().requestLayout();
        idle();
    }

    private JSONObject capture() throws Exception {
        return page("capture", "viewportWidth", webView.getWidth()).getJSONObject(2);
    }

    private void release(JSONObject shot) throws Exception {
        post(new JSONObject().put("type", "release").put("token", shot.getString("token")), null);
    }

    private static String url(JSONObject shot) throws Exception {
        return shot.getJSONArray("parts").getJSONObject(0).getString("url");
    }

    private static File file(JSONObject shot) throws Exception {
        return new File(Uri.parse(url(shot)).getPath());
    }

    // Plays the page's engine: posts a request and returns the app's answer [id, requestId, message, error].
    private JSONArray page(String type, Object... fields) throws Exception {
        JSONObject message = new JSONObject().put("type", type);
        // Fields come as name, value pairs; an odd count would run past the end of the array.
        for (int i = 0; i < fields.length; i += 2) {
            message.put((String) fields[i], fields[i + 1]);
        }
        post(message, "r" + events.size() + type);
        return reply();
    }

    // The app's last message to the page's engine.
    private JSONArray reply() throws Exception {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // This takes the argument list between "receive(..." (11 characters) and the last ") }"
        // and parses it as a JSON array.
        return new JSONArray(script.substring(script.indexOf("receive(...") + 11, script.lastIndexOf(") }")));
    }

    private void post(JSONObject message, String requestId) {
        String engineId = executor.states.get(AD).controller.engineId;
        assertTrue(SupportLibReflectionUtil.postMessage(webView, "nativeUIEngine", "https://localhost",
                new JSONArray().put(engineId).put(requestId == null ? JSONObject.NULL : requestId).put(message).toString()));
        idle();
    }

    private static void idle() {
        // Idling a bounded 100 ms runs short delays but not the 5 s capture timeout, which a test
        // must reach on purpose.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
