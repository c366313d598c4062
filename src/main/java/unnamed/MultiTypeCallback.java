/*
 * A single callback class that plays many roles, chosen by the byte tag given at construction, and
 * whose payload field holds whatever object that role acts on. It can route log messages to a
 * level, start and expire measurement sessions, deliver WebView start-up results and send Binder
 * requests that complete a TaskCompletionSource. It can also turn an HTTP connection's reply into
 * a response or a redirect, hold a per-type consent map and read a cursor into a map. Each method
 * casts payload to the type its role expects, so a method must only be called on an instance built
 * with the matching tag and payload.
 */
package unnamed;

import android.app.ActivityManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.net.HttpURLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

public final class MultiTypeCallback implements WebViewStartUpCallbackBoundaryInterface, DeferredCallback, DispatcherFactory, ServiceCall, ServiceAction, OnCompleteListener {
    /**
     * Chooses the branch in toString, accept and runTask; tag 4 also means payload is an EnumMap
     * of ConsentType to ConsentStatus.
     */
    public final byte tag;
    /**
     * Its type depends on tag and on which method is called; every method casts it without
     * checking, so a mismatch fails with ClassCastException.
     */
    public Object payload;

    public MultiTypeCallback(final byte tag) {
        this.tag = tag;
        // Only tag 4 gets a fresh, empty consent map here; every other tag leaves payload null
        // until it is assigned elsewhere.
        switch (tag) {
            case 4:
                this.payload = new EnumMap<>(ConsentType.class);
                return;
            default:
                return;
        }
    }

    public MultiTypeCallback(final Object payload, final byte tag) {
        this.tag = tag;
        this.payload = payload;
    }

    /**
     * level picks the logger through level - 1: 1 is debug, 2 is error, 4 is trace, 5 is warn, and
     * any other value, 3 included, is info. For error and warn, service picks the service logger
     * first, else internal picks the internal one, else the plain one. For example, level = 5,
     * service = false and internal = true gives warnInternal.
     */
    public void logEvent(final int level, final String message, final List args, final boolean service, final boolean internal) {
        final SessionController controller = (SessionController) ((ControllerHolder) this.payload).host;
        final MeasurementLog log = controller.log;
        EventLogger eventLogger;
        switch (level - 1) {
            default: {
                SessionController.ensureLogReady(log);
                eventLogger = log.info;
                break;
            }
            case 0: {
                SessionController.ensureLogReady(log);
                eventLogger = log.debug;
                break;
            }
            case 1: {
                if (service) {
                    SessionController.ensureLogReady(log);
                    eventLogger = log.errorService;
                    break;
                }
                if (!internal) {
                    SessionController.ensureLogReady(log);
                    eventLogger = log.error;
                    break;
                }
                SessionController.ensureLogReady(log);
                eventLogger = log.errorInternal;
                break;
            }
            case 3: {
                SessionController.ensureLogReady(log);
                eventLogger = log.trace;
                break;
            }
            case 4: {
                if (service) {
                    SessionController.ensureLogReady(log);
                    eventLogger = log.warnService;
                    break;
                }
                if (!internal) {
                    SessionController.ensureLogReady(log);
                    eventLogger = log.warn;
                    break;
                }
                SessionController.ensureLogReady(log);
                eventLogger = log.warnInternal;
                break;
            }
        }
        // Up to three list items are passed as arguments, but the format string goes first for
        // three items and last for one or two; with more than three items, or none, only message is
        // logged. args must not be null.
        switch (args.size()) {
            case 3: {
                eventLogger.logThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            case 2: {
                eventLogger.logTwoArgs(args.get(0), args.get(1), message);
                return;
            }
            case 1: {
                eventLogger.logOneArg(args.get(0), message);
                return;
            }
            default: {
                eventLogger.log(message);
            }
        }
    }
    
    public MultiTypeCallback(final ContextHolder contextHolder, final ContextListener payload, final byte tag) {
        this.tag = tag;
        this.payload = payload;
    }
    
    public void postDeferredTask() {
        ((MeasurementHost) payload).worker.handler.post(new DeferredTask(this, (byte) 18));
    }
    
    @Override
    public Object create() {
        final DispatcherContext source = DispatcherSource.DEFAULT;
        DiagnosticsReporter.check(source);
        return new FlowDispatcher((FlowResult) payload, source);
    }

    /**
     * Runs only when the controller is enabled. It stores n as the last timestamp, logs the
     * elapsed realtime and records the session id as the "_sid" property. It then clears the
     * pending flag, records an "_s" event, and records "_ssr" as well when a stored ffr value
     * exists.
     */
    public void startSession(final long n) {
        final SessionTask sessionTask = (SessionTask) payload;
        sessionTask.checkThread();
        final SessionController controller = (SessionController) sessionTask.host;
        if (controller.isEnabled()) {
            final SessionPrefs prefs = controller.prefs;
            SessionController.ensurePrefsReady(prefs);
            prefs.lastTimestamp.set(n);
            // The getClass call only forces a NullPointerException if clock is null.
            controller.clock.getClass();
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final MeasurementLog log = controller.log;
            SessionController.ensureLogReady(log);
            log.trace.logOneArg(elapsedRealtime, "Session started, time");
            // The session id is the start time in whole seconds: n = 5,250 ms gives 5.
            final long sessionId = n / 1000L;
            final EventRecorder recorder = controller.recorder;
            SessionController.ensureRecorderReady(recorder);
            recorder.setProperty(n, sessionId, "auto", "_sid");
            SessionController.ensurePrefsReady(prefs);
            prefs.sessionId.set(sessionId);
            // Clearing the pending flag here is what stops runTask and updateSessionTimestamp from
            // starting the same session again.
            prefs.sessionPending.set(false);
            final Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            SessionController.ensureRecorderReady(recorder);
            recorder.record("auto", "_s", bundle, n);
            final String ffr = prefs.ffrValue.get();
            if (!TextUtils.isEmpty(ffr)) {
                final Bundle ffrBundle = new Bundle();
                ffrBundle.putString("_ffr", ffr);
                SessionController.ensureRecorderReady(recorder);
                recorder.record("auto", "_ssr", ffrBundle, n);
            }
        }
    }

    @Override
    public void onSuccess(InvocationHandler invocationHandler) {
        StartUpResultBoundary webViewStartUpResultBoundaryInterface = ProxyFactory.createProxy(StartUpResultBoundary.class, invocationHandler);
        Objects.requireNonNull(webViewStartUpResultBoundaryInterface);
        // Blocking locations are always reported; async locations are read only when the feature
        // is supported, and are otherwise passed on as null rather than as an empty list.
        List<Throwable> startUpLocations = webViewStartUpResultBoundaryInterface.getBlockingStartUpLocations();
        List<ThrowableWrapper> blocking = new ArrayList<>();
        for (Throwable th : startUpLocations) {
            blocking.add(new ThrowableWrapper(th));
        }
        List<ThrowableWrapper> async = null;
        if (FeatureFlags.ASYNC_STARTUP_LOCATIONS.isSupported()) {
            List<Throwable> aSyncStartUpLocations = webViewStartUpResultBoundaryInterface.getAsyncStartUpLocations();
            async = new ArrayList<>();
            for (Throwable th2 : aSyncStartUpLocations) {
                async.add(new ThrowableWrapper(th2));
            }
        }
        ((ResultSink) this.payload).deliver(new TaggedHolder(blocking, async, webViewStartUpResultBoundaryInterface, (byte) 16));
    }

    @Override
    public String toString() {
        // For tag 4 the result is "1" followed by the field a of each status, in ConsentType
        // declaration order, with UNSET used for types that have no entry, so the string always
        // has one character more than there are types.
        switch (tag) {
            case 4:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentStatus consentStatus = (ConsentStatus) ((EnumMap) payload).get(consentType);
                    ConsentStatus status = consentStatus == null ? ConsentStatus.UNSET : consentStatus;
                    sb.append(status.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void accept(final Object o, final Object o2) {
        try {
            switch (this.tag) {
                case 3: {
                    final BoundServiceClient client = (BoundServiceClient) o;
                    final TaskCompletionSource source = (TaskCompletionSource) o2;
                    final BaseServiceProxy service = client.getService();
                    final OneWayRequest request = (OneWayRequest) this.payload;
                    service.getClass();
                    final Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(service.descriptor);
                    final int marker = ParcelWriter.marker;
                    // A leading 0 or 1 tells the receiver whether a request follows, so a null
                    // payload still sends a valid parcel.
                    if (request == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        request.writeToParcel(parcel, 0);
                    }
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, which is why the reply parcel is null and
                        // the task completes with null right after sending, without waiting for
                        // the service.
                        service.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        parcel.recycle();
                    }
                    source.setResult(null);
                    return;
                }
                case 5: {
                    final ProxyRequest request = (ProxyRequest) this.payload;
                    final BoundServiceClient client = (BoundServiceClient) o;
                    final TaskCompletionSource source = (TaskCompletionSource) o2;
                    // Here the task is completed later by the callback written into the parcel,
                    // not by this method.
                    final TaskResult callback = new TaskResult(source, (byte) 0);
                    final BaseServiceProxy service = client.getService();
                    final Parcel parcel = service.obtainParcel();
                    ParcelWriter.writeInterface(parcel, callback);
                    ParcelWriter.writeParcelable(parcel, request);
                    service.send(1, parcel);
                    return;
                }
                case 14: {
                    final BoundServiceClient client = (BoundServiceClient) o;
                    final TaskCompletionSource source = (TaskCompletionSource) o2;
                    final IInterface callback = new TaskResult(source, (byte) 0);
                    final BaseServiceProxy service = client.getService();
                    final StoreBytesData request = (StoreBytesData) this.payload;
                    final Parcel parcel = service.obtainAndWriteInterfaceToken();
                    final int marker = ParcelWriter.marker;
                    parcel.writeStrongBinder(callback.asBinder());
                    ParcelWriter.writeParcelable(parcel, request);
                    // The callback binder is written before the request; the receiver reads in
                    // that order under transaction code 10.
                    service.transactAndReadExceptionReturnVoid(10, parcel);
                    return;
                }
                default: {
                    final OneWayRequest request = (OneWayRequest) payload;
                    final BoundServiceClient client = (BoundServiceClient) o;
                    final TaskCompletionSource source = (TaskCompletionSource) o2;
                    final BaseServiceProxy service = client.getService();
                    // The default branch sends under code 2, and the TaskResult written first
                    // completes source when the service replies.
                    final TaskResult taskResult = new TaskResult(source, (byte) 5);
                    final Parcel parcel = service.obtainParcel();
                    ParcelWriter.writeInterface(parcel, taskResult);
                    ParcelWriter.writeParcelable(parcel, request);
                    service.send(2, parcel);
                    return;
                }
            }
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void runTask() {
        try {
            switch (tag) {
                case 9:
                    HttpResponseHandler httpResponseHandler = (HttpResponseHandler) this.payload;
                    TransportHttpExchange transportHttpExchange = httpResponseHandler.exchange;
                    // The compare-and-set from state 1 to 4 lets onResponseStarted fire at most
                    // once, and only if no other transition has moved the exchange out of state 1.
                    if (transportHttpExchange.state.compareAndSet(1, 4)) {
                        httpResponseHandler.callback.onResponseStarted(transportHttpExchange, transportHttpExchange.response);
                        return;
                    }
                    return;
                case 8:
                    TransportHttpExchange exchange = (TransportHttpExchange) this.payload;
                    HttpURLConnection httpURLConnection = exchange.connection;
                    HttpResponseHandler handler = exchange.handler;
                    // With no connection there is nothing to read, so the task ends without
                    // changing state.
                    if (httpURLConnection == null) {
                        return;
                    }
                    ArrayList headers = new ArrayList();
                    int i = 0;
                    // The transport defaults to "http/1.1" and is replaced only by the value of an
                    // X-Android-Selected-Transport header. Headers whose names start with
                    // "X-Android" are kept out of the response's header list.
                    String transport = "http/1.1";
                    String headerFieldKey;
                    // Header indexes are read one by one until the key at index i is null.
                    while ((headerFieldKey = exchange.connection.getHeaderFieldKey(i)) != null) {
                        if ("X-Android-Selected-Transport".equalsIgnoreCase(headerFieldKey)) {
                            transport = exchange.connection.getHeaderField(i);
                        }
                        if (!headerFieldKey.startsWith("X-Android")) {
                            headers.add(new AbstractMap.SimpleEntry(headerFieldKey, exchange.connection.getHeaderField(i)));
                        }
                        i++;
                    }
                    int responseCode = exchange.connection.getResponseCode();
                    HttpResponse httpResponse = new HttpResponse(new ArrayList(exchange.urlChain), responseCode, exchange.connection.getResponseMessage(), Collections.unmodifiableList(headers), transport);
                    // A 3xx reply counts as a redirect only when it has a location header; the
                    // exchange then moves from state 1 to 2 with the first location value. A 3xx
                    // reply with no location falls through and is delivered as the final response.
                    if (responseCode >= 300 && responseCode < 400) {
                        List list = (List) httpResponse.headers.getAsMap().get("location");
                        if (list != null) {
                            exchange.changeState(1, 2, new HttpRedirectTask(exchange, (String) list.get(0), httpResponse, (byte) 13));
                            return;
                        }
                    }
                    exchange.response = httpResponse;
                    exchange.finishRequest();
                    HttpURLConnection httpURLConnection2 = exchange.connection;
                    // For codes of 400 and above the body comes from the error stream, which may
                    // be null, and the channel is then null too. A FileInputStream is read through
                    // its own channel, and any other stream is wrapped in StreamChannel.
                    if (responseCode >= 400) {
                        InputStream errorStream = httpURLConnection2.getErrorStream();
                        exchange.responseChannel = errorStream == null ? null : errorStream instanceof FileInputStream ? ((FileInputStream) errorStream).getChannel() : new StreamChannel(errorStream);
                        handler.getClass();
                        // Both paths schedule a tag 9 instance, which then makes the guarded
                        // onResponseStarted call above.
                        handler.execute(new MultiTypeCallback(handler, (byte) 9), "onResponseStarted");
                    } else {
                        InputStream inputStream = httpURLConnection2.getInputStream();
                        exchange.responseChannel = inputStream instanceof FileInputStream ? ((FileInputStream) inputStream).getChannel() : new StreamChannel(inputStream);
                        handler.getClass();
                        handler.execute(new MultiTypeCallback(handler, (byte) 9), "onResponseStarted");
                    }
                    return;
                default:
                    SessionTask sessionTask = (SessionTask) this.payload;
                    sessionTask.checkThread();
                    SessionController sessionController = (SessionController) sessionTask.host;
                    SessionPrefs prefs = sessionController.prefs;
                    SessionController.ensurePrefsReady(prefs);
                    AppClock clock = sessionController.clock;
                    clock.getClass();
                    // When the session has expired by wall-clock time it is marked pending, but a
                    // new one starts at once only if the process importance is 100,
                    // IMPORTANCE_FOREGROUND. Otherwise the pending flag waits for the next
                    // updateSessionTimestamp.
                    if (prefs.isSessionExpired(System.currentTimeMillis())) {
                        SessionPrefs currentPrefs = sessionController.prefs;
                        SessionController.ensurePrefsReady(currentPrefs);
                        currentPrefs.sessionPending.set(true);
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(runningAppProcessInfo);
                        if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            MeasurementLog log = sessionController.log;
                            SessionController.ensureLogReady(log);
                            log.trace.log("Detected application was in foreground");
                            clock.getClass();
                            startSession(System.currentTimeMillis());
                            return;
                        }
                        return;
                    }
                    return;
            }
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave methods that do not declare it; the
     * method never returns normally, and the return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public MultiTypeCallback(AppMeasurementSdk appMeasurementSdk, MeasurementListener measurementListener) {
        // Registers a forwarder built around this instance, so measurement events can reach the
        // listener held in payload.
        this.tag = (byte) 11;
        this.payload = measurementListener;
        appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementEventForwarder(this, (byte) 1));
    }

    public MultiTypeCallback(EnumMap enumMap) {
        this.tag = (byte) 4;
        // The entries are copied into a new map, so later changes to the argument do not affect
        // this instance.
        EnumMap copy = new EnumMap(ConsentType.class);
        this.payload = copy;
        copy.putAll(enumMap);
    }

    /**
     * Returns an empty map when the query yields no cursor or no rows. Otherwise column 0 is each
     * key and column 1 its value; up to 256 rows go into a PackedMap, and more go into a HashMap
     * sized to the count with load factor 1.0. The cursor is always closed.
     */
    public Object queryToMap() {
        CursorQuery cursorQuery = (CursorQuery) this.payload;
        Cursor cursor = cursorQuery.resolver.query(cursorQuery.uri, CursorQuery.PROJECTION, null, null, null);
        if (cursor == null) {
            return Collections.EMPTY_MAP;
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.EMPTY_MAP;
            }
            Map map = count <= 256 ? new PackedMap(count) : new HashMap(count, 1.0f);
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
            return map;
        } finally {
            cursor.close();
        }
    }

    /**
     * Maps an integer code to a status: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST and
     * 30 gives INITIALIZATION. Any other code stores UNSET, so an unknown code overwrites an
     * earlier status instead of being ignored.
     */
    public void setConsentFromCode(ConsentType consentType, int code) {
        ConsentStatus consentStatus = ConsentStatus.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code == 0) {
                        consentStatus = ConsentStatus.API;
                    } else if (code == 30) {
                        consentStatus = ConsentStatus.INITIALIZATION;
                    }
                } else {
                    consentStatus = ConsentStatus.MANIFEST;
                }
            } else {
                consentStatus = ConsentStatus.API;
            }
            ((EnumMap) this.payload).put(consentType, consentStatus);
            return;
        }
        consentStatus = ConsentStatus.TCF;
        ((EnumMap) this.payload).put(consentType, consentStatus);
    }

    public void setConsent(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap) this.payload).put(consentType, consentStatus);
    }

    /**
     * The expiry test runs before lastTimestamp is overwritten with n. An expired session is
     * marked pending and its tracker reset, and a session starts at n whenever the pending flag is
     * set, whether by this call or an earlier one.
     */
    public void updateSessionTimestamp(final long n) {
        final SessionTask sessionTask = (SessionTask) this.payload;
        sessionTask.checkThread();
        sessionTask.checkState();
        final SessionController controller = (SessionController) sessionTask.host;
        final SessionPrefs prefs = controller.prefs;
        SessionController.ensurePrefsReady(prefs);
        if (prefs.isSessionExpired(n)) {
            SessionController.ensurePrefsReady(prefs);
            prefs.sessionPending.set(true);
            controller.tracker().reset();
        }
        SessionController.ensurePrefsReady(prefs);
        prefs.lastTimestamp.set(n);
        if (prefs.sessionPending.get()) {
            startSession(n);
        }
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            return;
        }
        TaskCompletionSource source = (TaskCompletionSource) this.payload;
        Exception exception = task.getException();
        Objects.requireNonNull(exception);
        source.trySetException(exception);
    }
}
