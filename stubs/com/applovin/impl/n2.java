// Stand-in for an AppLovin SDK internal class (obfuscated in the app's build); the ad SDK is not
// rebuilt here, so it only names an ad view event.
package com.applovin.impl;

public class n2 {
}
