// Stand-in for the Capacitor AdMob plugin's AdRewardExecutor (the app's build names its helper b): the Google
// Mobile Ads service is not here, so no ad loads and the call is rejected.
package com.getcapacitor.community.admob.rewarded;

import com.getcapacitor.PluginCall;
import com.getcapacitor.community.admob.models.AdOptions;

import java.util.function.BiConsumer;

public class AdRewardExecutor {
    public static void b(AdRewardExecutor executor, AdOptions options, PluginCall call, BiConsumer notifier) {
        call.reject("Ad not loaded: the ad service is not available");
    }
}
