// Stand-in for the AppLovin SDK's internal type (obfuscated in the app's build): the type only.
package com.applovin.impl;

public class i {
}
