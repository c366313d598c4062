/*
 * Receives the outcome of a native ad load: the loaded ad, or the service's error code and
 * message.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdListener {
    void onNativeAdLoaded(NativeAd ad);

    void onAdFailedToLoad(int code, String message);
}
