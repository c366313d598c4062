// Stand-in for the AppLovin SDK's internal helper (obfuscated in the app's build): the ad SDK is not rebuilt here,
// so the helper takes the call and does nothing further.
package com.applovin.impl.sdk.nativeAd;

public class b {
    public static void e(b loader, AppLovinNativeAdImpl ad) {
    }
}
