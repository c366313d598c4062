// Stand-in for the Google Mobile Ads service that serves native ads. A load is answered on the
// main thread: an ad unit id not of the form ca-app-pub-<publisher>/<unit> fails with code 1
// (invalid request), no fill (the fill setting off) fails with code 3, and otherwise the ad's
// assets are made from the publisher and unit numbers and the request's test flag.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.NativeAdListener;
import unnamed.NativeAdOptions;

public final class AdLoader {
    private static final Pattern AD_UNIT = Pattern.compile("ca-app-pub-(\\d+)/(\\d+)");

    // Whether the service has an ad to fill a valid request with.
    public static boolean fill = true;

    private AdLoader() {
    }

    public static void loadNativeAd(String adUnitId, NativeAdOptions options, NativeAdListener listener) {
        Matcher unit = AD_UNIT.matcher(adUnitId);
        boolean valid = unit.matches();
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!valid) {
                listener.onAdFailedToLoad(1, "Invalid ad unit id: " + adUnitId);
            } else if (!filled) {
                listener.onAdFailedToLoad(3, "No ad to show for " + adUnitId);
            } else {
                listener.onNativeAdLoaded(new NativeAd((options.testing ? "Test ad " : "Ad ") + unit.group(2),
                        "Sponsored by publisher " + unit.group(1), "Open"));
            }
        });
    }
}
