// Stand-in for Capacitor's SystemBars plugin (the app's build names its helper e): the bar style
// and visibility belong to the device's system UI, which the host applies, so the call is answered.
package com.getcapacitor.plugin;

import com.getcapacitor.PluginCall;

public class SystemBars {
    public static void e(SystemBars plugin, String style, String bar, PluginCall call) {
        call.resolve();
    }
}
