/*
 * Checks SessionController's session handling as driven through MultiTypeCallback. A session
 * starts when activity comes after the timeout, and its id is the start time in seconds. A start
 * held while measurement is disabled fires on the next activity. A deferred check posted to the
 * main looper starts a session once the app has expired. Each test builds the controller over the
 * "measurement" preferences and reads events and user properties from controller.recorder. The
 * last test checks the log level, tag and argument text that logEvent produces.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsSessionTest {
    /**
     * Timestamps in these tests are milliseconds, so the multiples of MINUTE below are
     * milliseconds as well.
     */
    private static final long MINUTE = 60_000L;

    private SharedPreferences prefs;
    private SessionController controller;
    private MultiTypeCallback sessions;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("measurement", 0);
        controller = new SessionController(prefs, new Handler(Looper.getMainLooper()));
        sessions = new MultiTypeCallback(controller.tracker(), (byte) 0);
    }

    /**
     * Reads each recorded event's name from its "_n" entry, in recording order.
     */
    private List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (Bundle event : controller.recorder.events) {
            names.add(event.getString("_n"));
        }
        return names;
    }

    @Test
    public void activityStartsSessionOnlyAfterTimeout() {
        long first = 5_250_000L;
        sessions.updateSessionTimestamp(first);
        Bundle start = controller.recorder.events.get(0);
        assertEquals("_s", start.getString("_n"));
        // The session id is the timestamp in whole seconds, so 5_250_000 ms gives 5_250. It
        // appears both on the _s event and as the _sid user property.
        assertEquals(5_250L, start.getLong("_sid"));
        assertEquals(5_250L, controller.recorder.properties.get("_sid"));

        // Activity within the timeout keeps the session; the timeout counts from the last activity.
        sessions.updateSessionTimestamp(first + 29 * MINUTE);
        sessions.updateSessionTimestamp(first + 58 * MINUTE);
        assertEquals(Arrays.asList("_s"), eventNames());

        // The stored ffr value reappears as _ffr on the _ssr event that follows the next session
        // start.
        prefs.edit().putString("ffr", "campaign").commit();
        // One millisecond past the timeout, counted from the last activity, is enough to start a
        // second session.
        long later = first + 58 * MINUTE + SessionPrefs.SESSION_TIMEOUT_MILLIS + 1;
        sessions.updateSessionTimestamp(later);
        // The second start logs _s followed by _ssr, while the first start logged only _s.
        assertEquals(Arrays.asList("_s", "_s", "_ssr"), eventNames());
        assertEquals("campaign", controller.recorder.events.get(2).getString("_ffr"));
        // The stored session id moves to the new start time, later divided by 1000.
        assertEquals(later / 1000, (long) controller.prefs.sessionId.get());
    }

    @Test
    public void pendingSessionWaitsWhileMeasurementIsDisabled() {
        prefs.edit().putBoolean("measurement_enabled", false).commit();
        // With measurement disabled nothing is recorded, but the session stays marked as pending.
        sessions.updateSessionTimestamp(100 * MINUTE);
        assertTrue(controller.recorder.events.isEmpty());
        assertTrue(controller.prefs.sessionPending.get());

        // The pending flag survives, so the next activity starts the session though it is not expired.
        prefs.edit().putBoolean("measurement_enabled", true).commit();
        sessions.updateSessionTimestamp(101 * MINUTE);
        assertEquals(Arrays.asList("_s"), eventNames());
        // The id comes from the later activity: 101 minutes is 6_060_000 ms, which gives 6060.
        assertEquals(101 * MINUTE / 1000, controller.recorder.events.get(0).getLong("_sid"));
    }

    @Test
    public void deferredCheckStartsSessionForExpiredForegroundApp() {
        // The real clock is used because the deferred check compares against the current time; one
        // minute past the timeout makes the app count as expired.
        controller.prefs.lastTimestamp.set(System.currentTimeMillis() - SessionPrefs.SESSION_TIMEOUT_MILLIS - MINUTE);
        sessions.postDeferredTask();
        // Nothing is recorded until the posted task runs on the main looper.
        assertTrue(controller.recorder.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("_s"), eventNames());

        // A fresh session is not expired, so a second check changes nothing.
        sessions.postDeferredTask();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, controller.recorder.events.size());
    }

    @Test
    public void logEventPicksLevelAndLoggerAndPlacesArguments() {
        // Clears earlier log output so that only these six calls are compared.
        ShadowLog.clear();
        sessions.logEvent(5, "Slow", Arrays.asList(3), false, true);
        sessions.logEvent(2, "Failed", Arrays.asList("a", "b"), true, true);
        sessions.logEvent(2, "Broken", Arrays.asList(), false, false);
        sessions.logEvent(3, "Plain", Arrays.asList(1, 2, 3, 4), false, false);
        sessions.logEvent(4, "Trace", Arrays.asList(1, 2, 3), false, false);
        sessions.logEvent(1, "Debug", Arrays.asList(), true, true);
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            lines.add(item.type + " " + item.tag + " " + item.msg);
        }
        // Levels 5, 2, 3, 4 and 1 come out as WARN, ERROR, INFO, VERBOSE and DEBUG. Arguments
        // follow the message after a colon, separated by commas, except the four given to Plain,
        // which do not appear.
        assertEquals(Arrays.asList(
                Log.WARN + " FA-Internal Slow: 3",
                Log.ERROR + " FA-SVC Failed: a, b",
                Log.ERROR + " FA Broken",
                Log.INFO + " FA Plain",
                Log.VERBOSE + " FA Trace: 1, 2, 3",
                Log.DEBUG + " FA Debug"), lines);
    }
}
