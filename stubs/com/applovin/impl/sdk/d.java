// Stand-in for the AppLovin SDK's internal helper (obfuscated in the app's build): the ad SDK is not rebuilt here,
// so the helper takes the call and does nothing further.
package com.applovin.impl.sdk;

import java.io.File;

public class d {
    public static void b(d cache, File file, c request, a callback) {
    }

    public static class a {
    }

    public static class c {
    }
}
