// Stand-in for the AppLovin SDK's internal helper (obfuscated in the app's build): the ad SDK is not rebuilt here,
// so the helper takes the call and does nothing further.
package com.applovin.impl;

import android.webkit.WebView;

public class k4 {
    public static void g(k4 view, String script) {
    }

    public static void c(k4 view, WebView webView) {
    }
}
