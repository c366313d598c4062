/*
 * Robolectric tests of the InAppReview plugin's requestReview call, made through MainActivity's
 * Capacitor bridge. The static installed flag and reviewedPackages set on InAppReviewService
 * decide which path is taken. Each call's resolve or reject is recorded as a string in outcomes.
 */
package com.zalralio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.InAppReviewService;
import com.getcapacitor.JSObject;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InAppReviewPluginTest {
    private final List<String> outcomes = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void setUp() {
        // These fields are static and outlive a test, so each test starts from an installed store
        // and no reviewed packages.
        InAppReviewService.installed = true;
        InAppReviewService.reviewedPackages.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void requestReview() {
        activity.getBridge().callPluginMethod("InAppReview", "requestReview", new JSObject(),
                (data, error) -> outcomes.add(error == null ? "resolved " + data : "rejected " + error));
        // Idling the main looper lets the bridge's posted work run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheReviewFlowAndResolvesWhenItEnds() {
        requestReview();
        // The call stays pending while the review flow is shown.
        assertTrue("the call waits for the flow", outcomes.isEmpty());
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(launch.getParcelableExtra("confirmation_intent"));

        PlayCoreDialogWrapperActivity flow = Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, launch).setup().get();
        // Finishing the wrapper activity with RESULT_OK ends the flow, and the pending call
        // resolves with {}.
        shadowOf(flow).callOnActivityResult(0, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("resolved {}"), outcomes);
    }

    @Test
    public void withoutPlayStoreLogsAndStillResolves() {
        // Without the store app, the request logs under the "PlayCore" tag, starts no activity and
        // still resolves.
        InAppReviewService.installed = false;
        requestReview();
        assertEquals(List.of("resolved {}"), outcomes);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(log -> log.msg.contains("Play Store app is either not installed or not the official version")));
    }

    @Test
    public void alreadyReviewedPackageResolvesWithoutFlow() {
        // A package already marked as reviewed resolves at once, and no flow activity is started.
        InAppReviewService.reviewedPackages.add(activity.getPackageName());
        requestReview();
        assertEquals(List.of("resolved {}"), outcomes);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
