// Stand-in for the AppLovin SDK's internal helper (obfuscated in the app's build): the ad SDK is not rebuilt here,
// so the helper takes the call and does nothing further.
package com.applovin.impl;

public class s1 {
    public static void e(s1 reporter, String name, String message, Throwable error) {
    }
}
