/*
 * The analytics controller behind sessions: it owns the worker handler, the persisted session
 * prefs, the log, the event recorder and the session manager. The ensure* checks stop a caller
 * from using a part that was never created.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;

public final class SessionController {
    public final Handler handler;
    public final SessionPrefs prefs;
    public final MeasurementLog log = new MeasurementLog();
    public final EventRecorder recorder = new EventRecorder();
    public final AppClock clock = new AppClock();
    private final MeasurementHost sessions;

    public SessionController(SharedPreferences preferences, Handler handler) {
        this.handler = handler;
        this.prefs = new SessionPrefs(preferences);
        this.sessions = new MeasurementHost(this);
        sessions.initialize();
    }

    public boolean isEnabled() {
        return prefs.measurementEnabled.get();
    }

    public MeasurementHost tracker() {
        return sessions;
    }

    public static void ensureLogReady(MeasurementLog log) {
        ensureCreated(log);
    }

    public static void ensurePrefsReady(SessionPrefs prefs) {
        ensureCreated(prefs);
    }

    public static void ensureRecorderReady(EventRecorder recorder) {
        ensureCreated(recorder);
    }

    private static void ensureCreated(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
