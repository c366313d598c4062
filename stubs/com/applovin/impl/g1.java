// Stand-in for the AppLovin SDK's internal helper (obfuscated in the app's build): the ad SDK is not rebuilt here,
// so the helper takes the call and does nothing further.
package com.applovin.impl;

import android.app.Activity;
import android.net.Uri;
import com.applovin.impl.adview.a;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

public class g1 {
    public static void c(g1 presenter, AppLovinNativeAdImpl ad, Activity activity, Uri uri) {
    }

    public static void d(g1 presenter, a adView, Activity activity, Uri uri) {
    }
}
