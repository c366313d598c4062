/*
 * Checks two failure reports. DispatchingRunnable takes a listener, an ad or a string, and a byte
 * that selects the case; when run, it tells Unity Ads listeners of internal show, init and load
 * failures, and a null listener runs without adding anything or throwing. The second test asks
 * NativeAdExecutor to remove an ad id that was never loaded and expects a rejection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.getcapacitor.community.admob.nativeads.NativeAdExecutor;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.RewardedOffersAd;
import com.unity3d.ads.RewardedOffersShowListener;
import com.unity3d.ads.RewardedShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchingRunnableTest {
    @Test
    public void unityListenersAreToldOfInternalShowLoadAndInitFailures() {
        List<String> heard = new ArrayList<>();
        RewardedAd rewarded = new RewardedAd();
        RewardedOffersAd offers = new RewardedOffersAd();
        new DispatchingRunnable((RewardedShowListener) (ad, error) -> heard.add((ad == rewarded) + " " + error.code + " " + error.message), rewarded, (byte) 9).run();
        new DispatchingRunnable((RewardedOffersShowListener) (ad, error) -> heard.add((ad == offers) + " " + error.code), offers, (byte) 10).run();
        // Null listeners add nothing and must not throw, so heard ends with four entries from six
        // runs.
        new DispatchingRunnable(null, rewarded, (byte) 9).run();
        new DispatchingRunnable(null, offers, (byte) 10).run();
        // Byte 11 delivers the string as the init failure message with INTERNAL_ERROR. Byte 14
        // uses its string as the placement id, with INVALID_ARGUMENT and a fixed message.
        new DispatchingRunnable((IUnityAdsInitializationListener) (error, message) -> heard.add(error + " " + message), "no context", (byte) 11).run();
        new DispatchingRunnable((IUnityAdsLoadListener) (placement, error, message) -> heard.add(placement + " " + error + " " + message), "video", (byte) 14).run();

        // The rewarded show failure carries code 2 and a message that names the internal show
        // error; the offers listener records only the code.
        assertEquals(List.of("true 2 Unity Ads SDK ad show failed: PUBLIC_ERROR_CODE_SHOW_INTERNAL", "true 2",
                UnityAds.UnityAdsInitializationError.INTERNAL_ERROR + " no context",
                "video " + UnityAds.UnityAdsLoadError.INVALID_ARGUMENT + " Unity Ads SDK failed to load due to invalid context"), heard);
    }

    @Test
    public void removingANativeAdThatIsNotLoadedRejects() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdExecutor executor = new NativeAdExecutor(activity, new WebView(activity), (name, data) -> { });
        // A one-element array, so the lambda can store the rejection message.
        String[] error = {null};

        executor.remove(new PluginCall(new JSObject().put("adId", "ca-app-pub-1/2"), (data, message) -> error[0] = message));
        // Draining the looper before the assertion also counts a rejection posted to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("No native ad for this adId", error[0]);
    }
}
