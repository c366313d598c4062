// Stand-in for the Unity Ads SDK's RewardedOffersShowListener: the ShowListener of a rewarded offers ad.
package com.unity3d.ads;

public interface RewardedOffersShowListener extends ShowListener<RewardedOffersAd> {
}
