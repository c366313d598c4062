/*
 * Drives several glue routines through TaskDispatcher, each picked by a target object and a byte
 * kind passed to run. Some lookups need AppContextHolder.applicationContext: the google_app_id
 * string, the ExchangeTestMode meta-data value and the asset config map. They are checked with no
 * context, with a context that lacks the data, and with data supplied through Robolectric. Other
 * cases cover init module discovery with its diagnostics, a counter, a session id, forwarding of
 * ad expiry, and a not-initialized load error. applicationContext is static and shared, so
 * clearContext resets it after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;

import com.unity3d.ads.BannerAd;
import com.unity3d.ads.InterstitialAd;
import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.RewardedOffersAd;
import com.unity3d.ads.UnityAdsError;
import com.unity3d.ads.UnityAdsInitModuleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsGlueTest {
    public static class FirstModule implements UnityAdsInitModuleListener {
    }

    public static class SecondModule implements UnityAdsInitModuleListener {
    }

    public static class BrokenModule implements UnityAdsInitModuleListener {
        public BrokenModule() {
            throw new IllegalStateException("broken module");
        }
    }

    /**
     * Builds a fresh dispatcher for each call; each test casts whatever invoke returns.
     */
    private static Object run(Object target, int kind) {
        return new TaskDispatcher(target, (byte) kind).invoke();
    }

    @After
    public void clearContext() {
        AppContextHolder.applicationContext = null;
    }

    @Test
    public void contextLookupsFallBackWithoutContextOrData() {
        assertNull(run(new AnalyticsHolder(this), 8));
        assertNull(run(new MetadataHolder(this), 9));
        // Without a context, the config lookup returns the shared EmptyMaps.INSTANCE itself, not
        // merely an equal empty map.
        assertSame(EmptyMaps.INSTANCE, run(new AssetConfigHolder(this), 10));

        // The app ships neither google_app_id nor bin/Data/boot.config.
        AppContextHolder.applicationContext = RuntimeEnvironment.getApplication();
        assertNull(run(new AnalyticsHolder(this), 8));
        assertNull(run(new MetadataHolder(this), 9));
        assertSame(EmptyMaps.INSTANCE, run(new AssetConfigHolder(this), 10));
    }

    @Test
    public void googleAppIdIsReadFromTheStringResource() {
        Application app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        // Only getIdentifier and getString are overridden; everything else comes from the real
        // application's resources.
        Resources withAppId = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                // 0 is the not-found answer of getIdentifier. The made-up id only has to match the
                // one getString checks.
                return name.equals("google_app_id") && type.equals("string") && pkg.equals(app.getPackageName()) ? 0x7f990001 : 0;
            }

            @Override
            public String getString(int id) {
                return id == 0x7f990001 ? "1:42:android:abc" : super.getString(id);
            }
        };
        // Wraps the real application so that only its Resources change.
        AppContextHolder.applicationContext = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return withAppId;
            }
        };
        assertEquals("1:42:android:abc", run(new AnalyticsHolder(this), 8));
    }

    @Test
    public void exchangeTestModeTellsAStoredZeroFromAnAbsentKey() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.applicationContext = app;
        Bundle metaData = new Bundle();
        metaData.putString("other", "x");
        // Robolectric's package manager hands back the stored package info, so this Bundle becomes
        // the app's meta-data.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // The meta-data exists but lacks the key, which gives null; a stored 0 below gives 0.
        assertNull(run(new MetadataHolder(this), 9));

        metaData.putInt("ExchangeTestMode", 0);
        assertEquals(0, run(new MetadataHolder(this), 9));
        metaData.putInt("ExchangeTestMode", 3);
        assertEquals(3, run(new MetadataHolder(this), 9));
    }

    @Test
    public void initModuleDiscoverySkipsBrokenProvidersAndReportsTheCount() {
        DiagnosticsReporter session = new DiagnosticsReporter();
        // Discovery is expected to yield FirstModule, then SecondModule. BrokenModule throws in
        // its constructor and shows up only as one log entry under InitModules, the name given to
        // CoroutineScopeHolder.
        ModuleParams params = new ModuleParams(new CoroutineScopeHolder("InitModules"), session, getClass().getClassLoader());

        List<?> modules = (List<?>) run(params, 6);

        assertEquals(2, modules.size());
        assertTrue(modules.get(0) instanceof FirstModule);
        assertTrue(modules.get(1) instanceof SecondModule);
        assertEquals(1, ShadowLog.getLogsForTag("InitModules").size());
        // The session gets exactly two events. The first is a start event without tags. The second
        // is a completion event tagged with the module count, carrying a non-negative time value.
        assertEquals(2, session.batch.size());
        assertEquals(DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_DISCOVERY_STARTED, session.batch.get(0).type());
        assertNull(session.batch.get(0).tags());
        DiagnosticsReporter.Event done = session.batch.get(1);
        assertEquals(DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_DISCOVERY_COMPLETED_TIME, done.type());
        assertEquals(Map.of("module_count", 2), done.tags());
        assertTrue(done.value() >= 0);
    }

    @Test
    public void counterHandsOutEachNumberOnceAndSessionIdGetsItsPrefix() {
        // Each call returns the counter's value and then moves it on by one. Four calls use 0 to
        // 3, so the fifth returns 4 and leaves the counter at 5.
        Container container = new Container();
        for (int i = 0; i < 4; i++) {
            run(container, 15);
        }
        assertEquals(4, run(container, 15));
        assertEquals(5, container.counter.getValue());

        // The id is "2:" followed by an encoding of the supplied bytes; bytes 1, 2, 3 give AQID.
        assertEquals("2:AQID", run(new SessionHolder(() -> new byte[] {1, 2, 3}), 16));
    }

    @Test
    public void expiryAndNotInitializedCallbacksReachTheSdkListeners() {
        List<Object> expired = new ArrayList<>();
        BannerAd banner = new BannerAd();
        banner.onAdExpired = expired::add;
        InterstitialAd interstitial = new InterstitialAd();
        interstitial.onAdExpired = expired::add;
        RewardedAd rewarded = new RewardedAd();
        rewarded.onAdExpired = expired::add;
        RewardedOffersAd offers = new RewardedOffersAd();
        offers.onAdExpired = expired::add;
        run(banner, 13);
        run(interstitial, 17);
        run(rewarded, 20);
        run(offers, 21);
        // A BannerAd with no onAdExpired set is run as well; it adds nothing to the list and
        // throws nothing.
        run(new BannerAd(), 13);
        assertEquals(List.of(banner, interstitial, rewarded, offers), expired);

        List<UnityAdsError> errors = new ArrayList<>();
        AdLoadListener listener = errors::add;
        run(listener, 26);
        // A null listener is tolerated, so only the first call records an error.
        run(null, 26);
        assertEquals(1, errors.size());
        assertEquals(PublicErrorCode.PUBLIC_ERROR_CODE_LOAD_NOT_INITIALIZED.getNumber(), errors.get(0).code);
        assertTrue(errors.get(0).message.contains("not initialized"));
    }
}
