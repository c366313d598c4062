/*
 * Holds the listener that is waiting for a bidding token; null when nobody waits.
 */
package unnamed;

import com.unity3d.ads.IUnityAdsTokenListener;

public final class TokenHolder {
    public final IUnityAdsTokenListener listener;

    public TokenHolder(IUnityAdsTokenListener listener) {
        this.listener = listener;
    }
}
