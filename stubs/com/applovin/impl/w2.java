// Stand-in for an AppLovin SDK internal class (obfuscated in the app's build); the ad SDK is not
// rebuilt here, so it only names the listener told of an ad view's event.
package com.applovin.impl;

public class w2 {
    public interface a {
        void a(n2 event, v2 adView);
    }
}
