/*
 * Runs one of many small deferred jobs and returns its result. The byte kind fixed at construction
 * picks the job, and target is the object that job casts and works on. The jobs cover ad expiry
 * callbacks, reads of Android context data (resources, manifest metadata, assets, files) and
 * protobuf-style builders that are mutated and then built. Jobs that need the application context
 * return null or an empty marker when AppContextHolder has none. Every throwable is rethrown
 * unchanged, so checked exceptions reach callers of invoke without being declared.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.zalralio.game.R;
import com.getcapacitor.community.admob.appopen.AppOpenAdPlugin;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.AdExpiredListener;
import com.unity3d.ads.BannerAd;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.InterstitialAd;
import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.RewardedOffersAd;
import com.unity3d.ads.UnityAdsError;
import com.unity3d.ads.UnityAdsInitModuleListener;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.UUID;

/**
 * Deferred computation chosen by {@code kind}; {@code target} is the value it works on.
 */
public final class TaskDispatcher implements OptionalMapSupplier {

    /**
     * Selects the job in invoke; values 0 to 28 are used, and anything else, negative bytes
     * included, also falls to the default AdRequest adapter.
     */
    public final byte kind;

    /**
     * Must be of the type the chosen job casts to, or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Arguments come in the order target, then kind.
     */
    public TaskDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.OptionalMapSupplier
    public final Object invoke() {
        // A single try around the whole switch lets every job's failure pass through sneakyThrow.
        try {
            Object lookupResult;
            String buildAppId;
            switch (this.kind) {
                case 0:
                    return AdRequestBuilder.build((AdRequestBuilder) this.target);
                case 1:
                    ((AdHolder) this.target).measurement.getClass();
                    Context measurementContext = AppContextHolder.applicationContext;
                    Object measurementManager = null;
                    if (measurementContext != null) {
                        int adServicesInfo = AdServicesInfo.version;
                        // The MeasurementManager service is requested only from API 33 on with
                        // AdServices extension version 4 or higher; otherwise the result stays
                        // null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && SdkExtensionInfo.adServicesVersion() >= 4) {
                            measurementManager = measurementContext.getSystemService(MeasurementManager.class);
                        }
                    }
                    return measurementManager;
                case 2:
                    // The job exists only for its side effect and always returns UnitValue.INSTANCE.
                    ((Initializer) this.target).initialize();
                    return UnitValue.INSTANCE;
                case 3:
                    AdLookupRequest lookupRequest = (AdLookupRequest) this.target;
                    try {
                        IdProvider idProvider = lookupRequest.provider;
                        // An id that is not a valid UUID string throws IllegalArgumentException,
                        // which is caught below like any lookup failure.
                        UUID uuid = UUID.fromString(lookupRequest.uuid);
                        uuid.getClass();
                        lookupResult = idProvider.lookup(Strings.fromUuid(uuid));
                    } catch (Throwable th) {
                        lookupResult = new FailureResult(th);
                    }
                    // Any failure is turned into null instead of being rethrown.
                    return (ReadyResult) (!(lookupResult instanceof FailureResult) ? lookupResult : null);
                case 4:
                    ConfigHolder configHolder = (ConfigHolder) this.target;
                    Builder builder = Config.newBuilder();
                    builder.getClass();
                    ((Config) builder.message).clear();
                    Iterable<ItemProvider> providers = configHolder.items;
                    ArrayList destination = new ArrayList();
                    // Each provider's output is appended in iteration order before the list is
                    // copied and flattened into the items.
                    for (ItemProvider provider : providers) {
                        CollectionUtils.addAll(destination, provider.invoke());
                    }
                    Iterable flattened = ListUtils.flatten(ListUtils.copy(destination));
                    builder.mutate();
                    ((Config) builder.message).setItems(flattened);
                    return (Config) builder.build();
                case 5:
                    InitParams params = (InitParams) this.target;
                    Builder builder2 = Settings.newBuilder();
                    builder2.getClass();
                    // mutate() is called before every write to the builder's message, and each
                    // write here follows that rule.
                    builder2.mutate();
                    ((Settings) builder2.message).enableA();
                    builder2.mutate();
                    ((Settings) builder2.message).enableB();
                    builder2.mutate();
                    ((Settings) builder2.message).enableC();
                    params.config.getClass();
                    builder2.mutate();
                    ((Settings) builder2.message).disableD();
                    builder2.mutate();
                    ((Settings) builder2.message).disableE();
                    // The source is "Unity" only while FlagHolder.enabled is set; otherwise it
                    // stays the empty string.
                    String source = "";
                    if (FlagHolder.enabled) {
                        source = "Unity";
                    }
                    builder2.mutate();
                    ((Settings) builder2.message).setSource(source);
                    params.analytics.getClass();
                    Object obj;
                    try {
                        // Referencing the class literal fails with a linkage error if Firebase
                        // Analytics is not on the classpath, so enabled records whether the
                        // library is present.
                        obj = FirebaseAnalytics.class;
                    } catch (Throwable th2) {
                        obj = new FailureResult(th2);
                    }
                    boolean enabled = !(obj instanceof FailureResult);
                    builder2.mutate();
                    ((Settings) builder2.message).setEnabled(enabled);
                    String value = (String) params.metadata.flow.getValue();
                    // The id is written only when the flow holds a non-null value, so an absent
                    // value leaves the field unset.
                    if (value != null) {
                        builder2.mutate();
                        ((Settings) builder2.message).setId(value);
                    }
                    return (Settings) builder2.build();
                case 6:
                    ModuleParams params2 = (ModuleParams) this.target;
                    CoroutineScopeHolder scope = params2.scope;
                    // The start time is taken before discovery so that the completion event can
                    // report the elapsed time in milliseconds.
                    long currentTime = Clock.now();
                    DiagnosticsReporter.report$default(params2.session, DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_DISCOVERY_STARTED, null, null, null, null, null, null, null, 254);
                    ArrayList listenerList = new ArrayList();
                    try {
                        Iterator loadedListeners = ServiceLoader.load(UnityAdsInitModuleListener.class, params2.classLoader).iterator();
                        loadedListeners.getClass();
                        // A listener that fails to load is logged and skipped, so one broken
                        // provider does not stop discovery; for example, three providers with one
                        // failing give module_count 2.
                        while (loadedListeners.hasNext()) {
                            try {
                                Object next = loadedListeners.next();
                                next.getClass();
                                listenerList.add((UnityAdsInitModuleListener) next);
                            } catch (Throwable th3) {
                                scope.log("Failed to load an init module listener", th3);
                            }
                        }
                    } catch (Throwable th4) {
                        // If discovery itself fails, the listeners collected so far are still
                        // returned and reported.
                        scope.log("Init module listener discovery failed", th4);
                    }
                    DiagnosticsReporter.report$default(params2.session, DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_DISCOVERY_COMPLETED_TIME, DurationConverter.convert(TimeSource.elapsed(currentTime), DurationUnitKind.MILLISECONDS), null, Collections.singletonMap("module_count", Integer.valueOf(listenerList.size())), null, null, null, null, 244);
                    return listenerList;
                case 7:
                    Object container = ((Wrapper) this.target).container;
                    Iterable<ByteRecord> all = ((Container) container).getStore().getAll();
                    all.getClass();
                    // Initial capacity comes from CollectionHelpers.sizeOrDefault, with 10 as its fallback
                    // argument.
                    ArrayList destination2 = new ArrayList(CollectionHelpers.sizeOrDefault(all, 10));
                    for (ByteRecord record : all) {
                        byte[] bytes = record.getBytes();
                        // Each record's bytes are copied, so changing a returned ByteRecord's
                        // array cannot change the store's data.
                        byte[] valueCopy = Arrays.copyOf(bytes, bytes.length);
                        destination2.add(new ByteRecord(Arrays.copyOf(valueCopy, valueCopy.length)));
                    }
                    return destination2;
                case 8:
                    AnalyticsHolder client = (AnalyticsHolder) this.target;
                    client.app.getClass();
                    Context context = AppContextHolder.applicationContext;
                    buildAppId = null;
                    if (context != null) {
                        Object appId = null;
                        try {
                            // getIdentifier returns 0 when the string resource does not exist;
                            // that case maps to null instead of reading resource 0.
                            int resId = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
                            Number existingResId = resId;
                            if (resId == 0) {
                                existingResId = null;
                            }
                            if (existingResId != null) {
                                appId = context.getString(existingResId.intValue());
                            }
                        } catch (Throwable th5) {
                            appId = new FailureResult(th5);
                        }
                        // A missing resource, a missing context or any exception all give a null
                        // app id.
                        buildAppId = (String) (!(appId instanceof FailureResult) ? appId : null);
                    }
                    return buildAppId;
                case 9:
                    ((MetadataHolder) this.target).source.getClass();
                    Context context2 = AppContextHolder.applicationContext;
                    Object testMode = null;
                    if (context2 != null) {
                        // getApplicationInfo can throw the checked NameNotFoundException, which
                        // leaves invoke through sneakyThrow.
                        BaseBundle metaData = context2.getPackageManager().getApplicationInfo(context2.getPackageName(), PackageManager.GET_META_DATA).metaData;
                        if (metaData != null) {
                            // The Integer is produced only when the key exists, so callers can
                            // tell an absent key (null) from a stored 0.
                            BaseBundle bundle = metaData.containsKey("ExchangeTestMode") ? metaData : null;
                            if (bundle != null) {
                                testMode = Integer.valueOf(bundle.getInt("ExchangeTestMode"));
                            }
                        }
                    }
                    return testMode;
                case 10:
                    ((AssetConfigHolder) this.target).assetConfig.getClass();
                    Context context3 = AppContextHolder.applicationContext;
                    if (context3 != null) {
                        AssetManager assets = context3.getAssets();
                        if (assets != null) {
                            try {
                                // A missing asset is the expected case; it is caught below and
                                // maps to EmptyMaps.INSTANCE, while other I/O errors propagate.
                                InputStream stream = assets.open("bin/Data/boot.config");
                                Object configValues;
                                try {
                                    ConfigMap parser = new ConfigMap();
                                    stream.getClass();
                                    // Lines are decoded as UTF-8 with an 8192-character buffer,
                                    // and each line is handed to the LineCallback that feeds the
                                    // parser.
                                    TextReaders.forEachLine(new BufferedReader(new InputStreamReader(stream, TextEncodings.DEFAULT_CHARSET), 8192), new LineCallback(parser, (byte) 5));
                                    configValues = parser.toMap();
                                } catch (Throwable th6) {
                                    // Closes the stream while keeping th6 as the reported failure.
                                    CloseUtils.closeFinally(stream, th6);
                                    throw th6;
                                }
                                // The stream is closed on success here and on failure in the catch
                                // above, so it never stays open.
                                stream.close();
                                return configValues;
                            } catch (FileNotFoundException unused) {
                            }
                        }
                    }
                    return EmptyMaps.INSTANCE;
                case 11:
                    return AppOpenAdPlugin.g((AppOpenAdPlugin.EventNotifier) this.target);
                case 12:
                    ((WorkerHolder) this.target).worker.getClass();
                    Context context4 = AppContextHolder.applicationContext;
                    if (context4 != null) {
                        // Returns whatever BackgroundWorkerUtils.start yields; with no context the
                        // job logs a warning and returns null.
                        return BackgroundWorkerUtils.start(context4);
                    }
                    Log2.warn("BackgroundWorker: ApplicationContext not initialized");
                    return null;
                case 13:
                    BannerAd bannerAd = (BannerAd) this.target;
                    // The expiry listener is optional, and the ad object itself is passed so the
                    // listener knows which ad expired.
                    AdExpiredListener<BannerAd> listener = bannerAd.getOnAdExpired();
                    if (listener != null) {
                        listener.onAdExpired(bannerAd);
                    }
                    return UnitValue.INSTANCE;
                case 14:
                    IUnityAdsTokenListener iUnityAdsTokenListener = ((TokenHolder) this.target).listener;
                    if (iUnityAdsTokenListener != null) {
                        // The listener receives a null token.
                        iUnityAdsTokenListener.onUnityAdsTokenReady(null);
                    }
                    return UnitValue.INSTANCE;
                case 15:
                    AtomicCounter atomicCounter = ((Container) this.target).counter;
                    // Compare-and-set loop: it reads the value and tries to store value + 1,
                    // retrying if another thread changed the counter in between. For example, with
                    // a stored value of 4 it stores 5 and returns 4.
                    while (true) {
                        Number current = (Number) atomicCounter.getValue();
                        int intValue = current.intValue();
                        if (atomicCounter.compareAndSet(current, Integer.valueOf(intValue + 1))) {
                            return Integer.valueOf(intValue);
                        }
                    }
                case 16:
                    // The encoded session id gets the fixed prefix "2:".
                    return "2:".concat(Strings.encode(((SessionHolder) this.target).session.getId()));
                case 17:
                    InterstitialAd interstitialAd = (InterstitialAd) this.target;
                    AdExpiredListener<InterstitialAd> listener2 = interstitialAd.getOnAdExpired();
                    if (listener2 != null) {
                        listener2.onAdExpired(interstitialAd);
                    }
                    return UnitValue.INSTANCE;
                case 18:
                    return new ProviderImpl((ProviderWrapper) this.target);
                case 19:
                    ((UuidHolder) this.target).getClass();
                    UUID randomUUID = UUID.randomUUID();
                    randomUUID.getClass();
                    String id = randomUUID.toString();
                    id.getClass();
                    return id;
                case 20:
                    RewardedAd rewardedAd = (RewardedAd) this.target;
                    AdExpiredListener<RewardedAd> listener3 = rewardedAd.getOnAdExpired();
                    if (listener3 != null) {
                        listener3.onAdExpired(rewardedAd);
                    }
                    return UnitValue.INSTANCE;
                case 21:
                    RewardedOffersAd rewardedOffersAd = (RewardedOffersAd) this.target;
                    AdExpiredListener<RewardedOffersAd> listener4 = rewardedOffersAd.getOnAdExpired();
                    if (listener4 != null) {
                        listener4.onAdExpired(rewardedOffersAd);
                    }
                    return UnitValue.INSTANCE;
                case 22:
                    return RequestResults.fromRequest((Request) this.target);
                case 23:
                    LifecycleHost activityOwner = (ActivityOwner) this.target;
                    // Registers an OwnerLifecycleObserver on the owner's lifecycle; calling this
                    // twice adds two observers.
                    activityOwner.getLifecycle().addObserver(new OwnerLifecycleObserver(activityOwner, (byte) 0));
                    return UnitValue.INSTANCE;
                case 24:
                    break;
                case 25:
                    Activity activity = ((TaskMap) this.target).activity;
                    // Inflated without a parent ViewGroup, so the caller must attach the returned
                    // view.
                    View view = View.inflate(activity, R.layout.splash_screen_view, null);
                    view.getClass();
                    return (ViewGroup) view;
                case 26:
                    AdLoadListener adLoadListener = (AdLoadListener) this.target;
                    // A null listener makes this a no-op; otherwise it is sent the not-initialized
                    // load error code and message.
                    if (adLoadListener != null) {
                        adLoadListener.onAdLoadFail(new UnityAdsError(PublicErrorCode.PUBLIC_ERROR_CODE_LOAD_NOT_INITIALIZED.getNumber(), "Unity Ads SDK ad load failed: The Unity Ads SDK is not initialized. Initialize the SDK before loading ads."));
                    }
                    return UnitValue.INSTANCE;
                case 27:
                    ((DataStoreHolder) this.target).store.getClass();
                    Context context5 = AppContextHolder.applicationContext;
                    if (context5 != null) {
                        // The file is read through FileStore; with no context the job logs a
                        // warning and returns null.
                        return FileStore.readFile(context5, "universal_request.pb");
                    }
                    Log2.warn("UniversalRequestDataStore: ApplicationContext not initialized");
                    return null;
                default:
                    return new AdRequestToJavaRequestAdapter((AdRequest) this.target);
            }
            // Kind 24 hands back the wrapped value unchanged.
            return this.target;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves invoke unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
