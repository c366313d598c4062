/*
 * Exposes one Capacitor method that reads install referrer data: get opens a ReferrerClient on the
 * plugin context and passes the call to the ReferrerListener it connects with.
 */
package com.zalralio.game;

import android.content.Context;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import unnamed.Log2;
import unnamed.ReferrerClient;
import unnamed.ReferrerListener;

@CapacitorPlugin(name = "InstallRef")
public class InstallRefPlugin extends Plugin {
    @PluginMethod
    public void get(PluginCall call) {
        Context context = getContext();
        if (context != null) {
            ReferrerClient referrerClient = new ReferrerClient(context);
            referrerClient.connect(new ReferrerListener(referrerClient, false, call, (byte) 23));
        } else {
            Log2.report("Please provide a valid Context.");
        }

    }
}
