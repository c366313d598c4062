// Stand-in for an AppLovin SDK internal class (obfuscated in the app's build); the ad SDK is not
// rebuilt here, so w hands back the touch event it is given.
package com.applovin.impl.sdk.ad;

import android.view.MotionEvent;

import com.applovin.impl.n5;

public class b {
    public static Object w(b builder, MotionEvent event, n5 timestamps) {
        return event;
    }
}
