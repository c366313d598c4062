/*
 * Checks that the InstallRef plugin's get call, made through the app's Capacitor bridge, resolves
 * with the referrer string and the click and install times read from InstallReferrerService, or
 * rejects when that service reports it is not installed. setUp resets the service's static fields
 * before each test, because static values outlive a single test. get() records each outcome as one
 * string in outcomes.
 */
package com.zalralio.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.vending.InstallReferrerService;
import com.getcapacitor.JSObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallRefPluginTest {
    /**
     * Holds one entry per callback invocation, so the single-element assertions also catch a call
     * that is answered twice or never.
     */
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void setUp() {
        InstallReferrerService.installed = true;
        InstallReferrerService.responseCode = 0;
        InstallReferrerService.referrer = "utm_source=newsletter&utm_campaign=spring";
        InstallReferrerService.clickTimeSeconds = 1700000000L;
        InstallReferrerService.installTimeSeconds = 1700000300L;
    }

    private void get() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBridge().callPluginMethod("InstallRef", "get", new JSObject(),
                (data, error) -> outcomes.add(error == null ? "resolved " + data : "rejected " + error));
        // Runs the main looper's queued tasks so that any reply posted to the main thread reaches
        // outcomes before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void answersWithTheReferrerDetails() {
        get();
        // The numbers are setUp's values passed through unchanged, still in seconds: a click at
        // 1700000000 and an install 300 seconds later.
        assertEquals(List.of("resolved {\"referrer\":\"utm_source=newsletter&utm_campaign=spring\","
                + "\"clickTimestampSeconds\":1700000000,\"installTimestampSeconds\":1700000300}"), outcomes);
    }

    @Test
    public void unavailableServiceRejects() {
        // Only installed differs from setUp, and the rejection names FEATURE_NOT_SUPPORTED as the
        // reason.
        InstallReferrerService.installed = false;
        get();
        assertEquals(List.of("rejected Install referrer unavailable: FEATURE_NOT_SUPPORTED"), outcomes);
    }
}
