// Stand-in for the Unity Ads SDK's ShowListener: told when showing an ad fails.
package com.unity3d.ads;

public interface ShowListener<T> {
    void onFailed(T ad, UnityAdsError error);
}
