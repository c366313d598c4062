// Stand-in for the Capacitor AdMob plugin's AdMob plugin (the app's build names its helper s): the Google
// Mobile Ads service is not here, so no ad loads and the call is rejected.
package com.getcapacitor.community.admob;

import com.getcapacitor.PluginCall;

import unnamed.AdMobListenerHolder;

public class AdMob {
    public static void s(AdMob plugin, String name, AdMobListenerHolder listeners, PluginCall call) {
        call.reject("Ad not loaded: the ad service is not available");
    }
}
