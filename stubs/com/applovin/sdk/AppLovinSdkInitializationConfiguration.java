// Stand-in for the AppLovin SDK's public API: the type only, as the app's code names it.
package com.applovin.sdk;

public class AppLovinSdkInitializationConfiguration {
}
