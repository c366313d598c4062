// Stand-in for the Unity Ads SDK's AdExpiredListener: told which ad has expired.
package com.unity3d.ads;

public interface AdExpiredListener<T> {
    void onAdExpired(T ad);
}
