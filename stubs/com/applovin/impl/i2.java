// Stand-in for the AppLovin SDK's internal helper (obfuscated in the app's build): the ad SDK is not rebuilt here,
// so the helper takes the call and does nothing further.
package com.applovin.impl;

import org.json.JSONObject;

public class i2 {
    public static void a(i2 tracker, String event, h2 request, JSONObject data) {
    }
}
