// Stand-in for the Unity Ads SDK's IUnityAdsLoadListener: told when loading a placement fails.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
