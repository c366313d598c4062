// Stand-in for the Unity Ads SDK's BannerAd: a banner ad with its optional expiry listener.
package com.unity3d.ads;

public final class BannerAd {
    public AdExpiredListener<BannerAd> onAdExpired;

    public AdExpiredListener<BannerAd> getOnAdExpired() {
        return onAdExpired;
    }
}
