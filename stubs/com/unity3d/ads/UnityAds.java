// Stand-in for the Unity Ads SDK's UnityAds entry point: only the error kinds that the app's code
// reports to the SDK's listeners.
package com.unity3d.ads;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { INVALID_ARGUMENT }
}
