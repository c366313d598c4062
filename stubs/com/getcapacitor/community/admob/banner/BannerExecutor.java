// Stand-in for the Capacitor AdMob plugin's BannerExecutor (the app's build names its helper c): the Google
// Mobile Ads service is not here, so no ad loads and the call is rejected.
package com.getcapacitor.community.admob.banner;

import com.getcapacitor.PluginCall;
import com.getcapacitor.community.admob.models.AdOptions;

import unnamed.BannerAdListenerHolder;

public class BannerExecutor {
    public static void c(BannerExecutor executor, BannerAdListenerHolder listeners, PluginCall call, AdOptions options) {
        call.reject("Ad not loaded: the ad service is not available");
    }
}
