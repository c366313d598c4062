// Stand-in for the Unity Ads SDK's RewardedOffersAd: a rewarded offers ad with its optional expiry listener.
package com.unity3d.ads;

public final class RewardedOffersAd {
    public static final Companion Companion = new Companion();

    public AdExpiredListener<RewardedOffersAd> onAdExpired;

    public AdExpiredListener<RewardedOffersAd> getOnAdExpired() {
        return onAdExpired;
    }

    public static final class Companion {
    }
}
