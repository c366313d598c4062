// Stand-in for the AppLovin SDK's internal helper (obfuscated in the app's build): the ad SDK is not rebuilt here,
// so the helper takes the call and does nothing further.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

public class a {
    public static void a(a view, MotionEvent event) {
    }

    public static void s(a view, WebView webView) {
    }

    public static void o(a view, AppLovinAd ad) {
    }
}
