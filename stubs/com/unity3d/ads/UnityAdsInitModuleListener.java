// Stand-in for the Unity Ads SDK's UnityAdsInitModuleListener: the service type that init modules
// register under META-INF/services and that the SDK discovers at start.
package com.unity3d.ads;

public interface UnityAdsInitModuleListener {
}
