// Stand-in for the AppLovin SDK's internal helper (obfuscated in the app's build): the ad SDK is not rebuilt here,
// so the helper takes the call and does nothing further.
package com.applovin.impl;

public class j {
    public static void a(j service, b callback, String key, String value) {
    }

    public static class b {
    }
}
