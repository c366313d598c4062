// Stand-in for the AppLovin SDK's internal helper (obfuscated in the app's build): the ad SDK is not rebuilt here,
// so the helper takes the call and does nothing further.
package com.applovin.impl.privacy.cmp;

import com.applovin.impl.m0;
import com.google.android.ump.FormError;

public class a {
    public static void f(m0 flow, a_2 listener, a cmp, FormError error) {
    }

    public static class a_2 {
    }
}
