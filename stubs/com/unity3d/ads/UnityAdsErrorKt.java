// Stand-in for the Unity Ads SDK's error-message helper: the show-failure message for a code.
package com.unity3d.ads;

import unnamed.PublicErrorCode;

public final class UnityAdsErrorKt {
    public static String getShowErrorMsg(PublicErrorCode code) {
        return "Unity Ads SDK ad show failed: " + code.name();
    }
}
