// Stand-in for the Unity Ads SDK's InterstitialAd: an interstitial ad with its optional expiry listener.
package com.unity3d.ads;

public final class InterstitialAd {
    public AdExpiredListener<InterstitialAd> onAdExpired;

    public AdExpiredListener<InterstitialAd> getOnAdExpired() {
        return onAdExpired;
    }
}
