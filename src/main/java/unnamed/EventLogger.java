/*
 * Writes analytics log lines at one priority under one tag; arguments follow the message as
 * "message: a, b, c".
 */
package unnamed;

import android.util.Log;

public final class EventLogger {
    private final int priority;
    private final String tag;

    public EventLogger(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message) {
        Log.println(priority, tag, message);
    }

    public void logOneArg(Object arg, String message) {
        log(message + ": " + arg);
    }

    public void logTwoArgs(Object arg1, Object arg2, String message) {
        log(message + ": " + arg1 + ", " + arg2);
    }

    public void logThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        log(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
