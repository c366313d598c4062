// Stand-in for the Unity Ads SDK's RewardedAd: a rewarded ad with its optional expiry listener.
package com.unity3d.ads;

public final class RewardedAd {
    public static final Companion Companion = new Companion();

    public AdExpiredListener<RewardedAd> onAdExpired;

    public AdExpiredListener<RewardedAd> getOnAdExpired() {
        return onAdExpired;
    }

    public static final class Companion {
    }
}
