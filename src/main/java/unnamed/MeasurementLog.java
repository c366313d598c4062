/*
 * The analytics log's levels. Error and warn come in three kinds: plain ones log under "FA",
 * service ones under "FA-SVC" and internal ones under "FA-Internal".
 */
package unnamed;

import android.util.Log;

public final class MeasurementLog {
    public final EventLogger error = new EventLogger(Log.ERROR, "FA");
    public final EventLogger errorService = new EventLogger(Log.ERROR, "FA-SVC");
    public final EventLogger errorInternal = new EventLogger(Log.ERROR, "FA-Internal");
    public final EventLogger warn = new EventLogger(Log.WARN, "FA");
    public final EventLogger warnService = new EventLogger(Log.WARN, "FA-SVC");
    public final EventLogger warnInternal = new EventLogger(Log.WARN, "FA-Internal");
    public final EventLogger info = new EventLogger(Log.INFO, "FA");
    public final EventLogger debug = new EventLogger(Log.DEBUG, "FA");
    public final EventLogger trace = new EventLogger(Log.VERBOSE, "FA");
}
