// Stand-in for Capacitor's Logger: writes the host's messages to the Android log.
package com.getcapacitor;

import android.util.Log;

public class Logger {
    public static void debug(String message) {
        Log.d("Capacitor", message);
    }
}
