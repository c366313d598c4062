// Stand-in for the Unity Ads SDK's IUnityAdsTokenListener: handed the bidding token, or null.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
