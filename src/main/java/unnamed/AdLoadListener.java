/*
 * Told when an ad load fails, with the error's code and message.
 */
package unnamed;

import com.unity3d.ads.UnityAdsError;

public interface AdLoadListener {
    void onAdLoadFail(UnityAdsError error);
}
