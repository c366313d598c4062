// Stand-in for an AppLovin SDK internal class (obfuscated in the app's build); the ad SDK is not
// rebuilt here, so the helper takes an ad view event and does nothing further.
package com.applovin.impl;

import java.util.List;

public class g0 {
    public static void a(g0 owner, List listeners, n2 event, v2 adView) {
    }
}
