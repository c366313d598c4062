// Stand-in for the AppLovin SDK's public API: the type only, as the app's code names it.
package com.applovin.adview;

public class AppLovinAdView {
}
