// Stand-in for an AppLovin SDK internal class (obfuscated in the app's build); the ad SDK is not
// rebuilt here, so the helper takes an ad view event and does nothing further.
package com.applovin.impl;

import com.applovin.impl.sdk.l;

public class k7 {
    public static void a(k7 owner, l sdk, n2 event, v2 adView) {
    }
}
