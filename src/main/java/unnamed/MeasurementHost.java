/*
 * The controller's session manager: it runs on the worker (the controller whose handler thread
 * carries its tasks) and tracks since when the user has been engaged in the current session.
 */
package unnamed;

import android.os.SystemClock;

public final class MeasurementHost extends SessionTask {
    public final SessionController worker;
    public long engagedSince;

    public MeasurementHost(SessionController worker) {
        super(worker);
        this.worker = worker;
        this.engagedSince = SystemClock.elapsedRealtime();
    }

    /** Starts engagement time afresh, as an expired session gives way to a new one. */
    public void reset() {
        engagedSince = SystemClock.elapsedRealtime();
    }
}
