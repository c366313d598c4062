// Stand-in for the Capacitor AdMob plugin's AdRewardInterstitialExecutor (the app's build names its helper c): the Google
// Mobile Ads service is not here, so no ad loads and the call is rejected.
package com.getcapacitor.community.admob.rewardedinterstitial;

import com.getcapacitor.PluginCall;
import com.getcapacitor.community.admob.models.AdOptions;

import java.util.function.BiConsumer;

public class AdRewardInterstitialExecutor {
    public static void c(AdRewardInterstitialExecutor executor, AdOptions options, PluginCall call, BiConsumer notifier) {
        call.reject("Ad not loaded: the ad service is not available");
    }
}
