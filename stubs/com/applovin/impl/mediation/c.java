// Stand-in for the AppLovin SDK's internal helper (obfuscated in the app's build): the ad SDK is not rebuilt here,
// so the helper takes the call and does nothing further.
package com.applovin.impl.mediation;

import com.applovin.impl.g3;

public class c {
    public static void a(c listener, g3 ad) {
    }
}
