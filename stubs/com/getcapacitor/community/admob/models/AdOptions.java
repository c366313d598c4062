// Stand-in for the Capacitor AdMob plugin's AdOptions: the type only, as the app's code names it.
package com.getcapacitor.community.admob.models;

public class AdOptions {
}
