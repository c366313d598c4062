// Stand-in for the Unity Ads SDK's RewardedShowListener: the ShowListener of a rewarded ad.
package com.unity3d.ads;

public interface RewardedShowListener extends ShowListener<RewardedAd> {
}
