// Stand-in for the AppLovin SDK's internal helper (obfuscated in the app's build): the ad SDK is not rebuilt here,
// so the helper takes the call and does nothing further.
package com.applovin.impl;

import android.hardware.SensorEventListener;

public class h0 {
    public static void b(h0 detector, SensorEventListener listener) {
    }
}
