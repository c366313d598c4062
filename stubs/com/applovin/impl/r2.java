// Stand-in for the AppLovin SDK's internal helper (obfuscated in the app's build): the ad SDK is not rebuilt here,
// so the helper takes the call and does nothing further.
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class r2 {
    public static void c(r2 presenter, Activity activity, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
    }
}
