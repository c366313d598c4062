// Stand-in for the Unity Ads SDK's UnityAdsError: an error code with its message.
package com.unity3d.ads;

public final class UnityAdsError {
    public final int code;
    public final String message;

    public UnityAdsError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
