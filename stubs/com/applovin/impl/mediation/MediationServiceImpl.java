// Stand-in for the AppLovin SDK's internal helper (obfuscated in the app's build): the ad SDK is not rebuilt here,
// so the helper takes the call and does nothing further.
package com.applovin.impl.mediation;

import com.applovin.impl.g3;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MediationServiceImpl {
    public static void e(MediationServiceImpl service, g3 ad, Long delay, MaxAdListener listener) {
    }

    public static class b {
        public static void a(b listener, MaxAd ad) {
        }
    }
}
