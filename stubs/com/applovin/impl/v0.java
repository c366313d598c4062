// Stand-in for an AppLovin SDK internal class (obfuscated in the app's build); the ad SDK is not
// rebuilt here, so e takes the result for a listener and does nothing further.
package com.applovin.impl;

public class v0 {
    public interface c {
        void a(b result);
    }

    public static class b {
    }

    public static void e(v0 owner, c listener, b result) {
    }
}
