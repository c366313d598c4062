/*
 * Runs a page-side native UI engine inside a WebView and answers its requests about one native
 * view, on the main thread. The constructor builds a JSON configuration, wraps the bundled engine
 * script, installs it for the allowed origins, registers the controller by engine id under its
 * WebView, and starts window observers for snapshots and touches. The page then sends capture,
 * commit, placement, overlay and release requests to receive, which answers each through
 * dispatchMessage under the same request id. The flags closed, hidden and ready gate most work,
 * and generation counters mark older asynchronous work as stale. close and hide undo the view
 * hiding and stop the engine.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be constructed on the main thread, and hide checks the same; close undoes what the
 * constructor installed and may be called more than once.
 */
public final class NativeUiController implements AutoCloseable {
  // WebView -> (engine id -> weak controller reference)
  public static final WeakHashMap instancesByWebView = new WeakHashMap<>();
  // WebView -> set of origins the engine scripts may run on
  public static final WeakHashMap allowedOriginsByWebView = new WeakHashMap<>();
  public final Window window;
  public final WebView webView;
  public final TargetKind targetKind;
  public final com.getcapacitor.community.admob.nativeads.NativeAdViewAction viewProvider;
  public final Action overlayListener;
  public final Action onShown;
  public final com.getcapacitor.community.admob.nativeads.PlacementCallback placementCallback;
  public final PlatformKind platform;
  /**
   * JSON array text of the allowed origins, spliced by evaluate into every expression so that it
   * runs only when location.origin is listed.
   */
  public final String allowedOriginsJson;
  /**
   * "nativeUI" followed by a random UUID with its dashes removed; it keys this controller in
   * instancesByWebView and names its cache folder and every runtime call.
   */
  public final String engineId;
  public final ScriptHandle scriptHandle;
  public final InteractionHandle interaction;
  /**
   * Snapshot state kept under the cache folder native-ui-engine/<engineId>; it is closed in close
   * and when installation fails.
   */
  public final SnapshotManager engineStore;
  public final LinkedHashMap placementTokens;
  public final LinkedHashSet trackedViews;
  public float scale;
  /**
   * Views committed under each token, as getViewMap returned them at commit time; updatePlacement
   * compares them by identity with the current views.
   */
  public final LinkedHashMap<String, Map<String, View>> placementsByToken;
  /**
   * Starts as "native"; hide switches it to "none", and close reads it when overrideMode is null.
   */
  public String projectionMode;
  public boolean ready;
  public boolean enabled;
  /**
   * Views that hide turned from VISIBLE to INVISIBLE, so that close can show them again.
   */
  public final LinkedHashSet<View> hiddenViews;
  /**
   * Bumped by close and hide.
   */
  public long generation;
  /**
   * Taken and cleared by resolvePending, which hands it its one result.
   */
  public BooleanCallback pendingCancel;
  public final FunctionRef drawBridge;
  public String pendingHtml;
  public String pendingUrl;
  /**
   * Set when commitPlacements succeeds and cleared by notifyShown, hide and close.
   */
  public boolean dirty;
  public volatile boolean closed;
  public boolean hidden;
  public String lastState;
  public JSONObject lastPayload;
  public boolean forceRefresh;
  /**
   * When non-null, it takes precedence over projectionMode in close; hide sets it to "none".
   */
  public volatile String overrideMode;
  public boolean inProgress;
  // Counts capture attempts, so that a newer capture stops an older one still waiting.
  public final Counter captures = new Counter();

  public NativeUiController(Window window, WebView webView, String projectionTarget,
                            ProjectionConfig projection, com.getcapacitor.community.admob.nativeads.BringToFrontAction overlayListener,
                            com.getcapacitor.community.admob.nativeads.NativeAdViewAction onShown,
                            com.getcapacitor.community.admob.nativeads.PlacementCallback placementCallback,
                            com.getcapacitor.community.admob.nativeads.NativeAdViewAction viewProvider) {
    try {
      this.window = window;
      this.webView = webView;
      this.targetKind = TargetKind.VIEW;
      this.overlayListener = overlayListener;
      this.onShown = onShown;
      this.placementCallback = placementCallback;
      this.platform = PlatformKind.CAPACITOR;
      // Origins registered for this WebView win; without them the set comes from RouteSets for the
      // view's context, and the same set guards the script install and every evaluate.
      Set origins = (Set) allowedOriginsByWebView.get(webView);
      if (origins == null) {
        Context context = webView.getContext();
        origins = RouteSets.forContext(context);
      }
      this.allowedOriginsJson = new JSONArray(origins).toString();
      this.viewProvider = viewProvider;
      String randomId = UUID.randomUUID().toString();
      this.engineId = "nativeUI".concat(StringEdits.replace(randomId, "-", ""));
      File engineDir = new File(webView.getContext().getCacheDir(), "native-ui-engine/".concat(this.engineId));
      this.engineStore = new SnapshotManager(engineDir);
      this.placementTokens = new LinkedHashMap<>();
      this.trackedViews = new LinkedHashSet<>();
      this.scale = 1.0F;
      this.placementsByToken = new LinkedHashMap<>();
      this.projectionMode = "native";
      this.enabled = true;
      this.hiddenViews = new LinkedHashSet<>();
      this.drawBridge = new FunctionRef(3, DrawBridge.INSTANCE, DrawBridge.class, "draw",
          "draw(Landroid/webkit/WebView;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function1;)V",
          0, (byte) 2);
      this.ready = true;
      // Any thread other than the main one fails here, before anything is installed or registered.
      if (!Equality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
        Failures.checkFailed("Check failed.");
        throw null;
      }
      // A blank projection selector also fails early, because the engine configuration needs it.
      if (StringTests.isBlank(projectionTarget)) {
        Failures.requireFailed("Failed requirement.");
        throw null;
      }
      ProjectionMessages projectionMessages;
      // The engine gets its selector, a capture delay of 50 ms, the update, projection and match
      // message lists grouped under receiveListeners, and "native" as its fallback mode.
      JSONObject configuration = (new JSONObject()).put("runtime", "capacitor").put("", this.engineId).put("plugin", "")
          .put("projectionSelector", projectionTarget).put("captureDelayMs", 50)
          .put("receiveListeners", (new JSONObject())
              .put("update", new JSONArray((Collection) projection.updateMessages))
              .put("projection", (new JSONObject())
                  .put("native", new JSONArray((Collection) (projectionMessages = projection.projectionMessages).nativeMessages))
                  .put("web", new JSONArray((Collection) projectionMessages.webMessages))
                  .put("none", new JSONArray((Collection) projectionMessages.noneMessages)))
              .put("match", new JSONObject(projection.matches)))
          .put("failedFallback", "native").put("captureMode", "view");
      configuration.put("placementHandoff", true).put("nativeDragHandoff", true);
      InputStream sourceStream = webView.getContext().getAssets().open("native-ui-engine.js");
      Charset charset = TextEncodings.DEFAULT_CHARSET;
      InputStreamReader streamReader = new InputStreamReader(sourceStream, charset);
      BufferedReader reader = new BufferedReader(streamReader, 8192);
      String source;
      try {
        // If reading fails, the reader is closed with the read error attached and the error is
        // rethrown; on success the reader is closed on the next line.
        source = ReaderUtils.readText(reader);
      } catch (Throwable readError) {
        try {
          throw readError;
        } finally {
          CloseUtils.closeFinally(reader, readError);
        }
      }
      reader.close();
      // The engine source is defined only when the runtime global is missing, so running the
      // script again never redefines it, while start runs each time with this controller's
      // configuration and logs a rejected start to the console.
      final String script = "if (!globalThis.WebViewNativeUIEngineRuntime) { " + source
          + " } WebViewNativeUIEngineRuntime.start(" + configuration + ").catch(console.error);";
      // Document-start script support is checked before anything is installed.
      if (!FeatureSupport.isSupported("DOCUMENT_START_SCRIPT")) {
        Failures.unsupported("WebView document-start scripts are required");
        throw null;
      }
      AesCtrHmacAeadSerialization.installNativeUiChannel(webView, origins);
      // The weak reference is registered before installing, so the WebView can find this
      // controller by engine id as soon as the script runs; being weak, it does not keep the
      // controller alive.
      Map instances = (Map) MapUtils.getOrCreate(webView, instancesByWebView);
      instances.put(this.engineId, new WeakReference<>(this));
      ScriptHandle installedHandle = null;
      // Besides installing the script, it is also run on the page that is loaded now.
      try {
        installedHandle = ScriptInstaller.install(webView, script, origins);
        this.evaluate(script, null);
        this.scriptHandle = installedHandle;
      } catch (Exception installError) {
        if (installedHandle != null) {
          installedHandle.boundary.remove();
        }
        Map registered = (Map) instancesByWebView.get(this.webView);
        if (registered != null) {
          registered.remove(this.engineId);
        }
        this.engineStore.close();
        throw installError;
      }

      Listener snapshotListener = new Listener(this, (byte) 0);
      SnapshotManager.checkMainThread();
      // A close callback already held by the store runs first, so the store never keeps two
      // snapshot observers at once.
      Callback activeClose = this.engineStore.closeCallback;
      if (activeClose != null) {
        activeClose.invoke();
      }

      Object stopSnapshotObserver;
      // A store that is already closed gets a no-op stopper instead of a new observer.
      if (this.engineStore.closed) {
        stopSnapshotObserver = new NoopCallback((byte) 8);
      } else {
        this.engineStore.window = window;
        this.engineStore.listener = snapshotListener;
        Callback observer = WindowEvents.observe(window, null,
            new SnapshotFunction(this.engineStore, snapshotListener),
            new CallbackWrapper(this.engineStore, snapshotListener, (byte) 3));
        // The active flag, the window observer and the store go into the stopper, which the store
        // also keeps as its close callback.
        BoolHolder active = new BoolHolder();
        active.value = true;
        Callback stopListeningDraw = new Callback(active, observer, this.engineStore, (byte) 0);
        this.engineStore.closeCallback = stopListeningDraw;
        stopSnapshotObserver = stopListeningDraw;
      }

      // Window interaction routes drags to coverBeforeScroll and touches to restoreForContact.
      Callback interactionObserver = WindowEvents.observe(window,
          new FunctionRef(1, this, NativeUiController.class, "coverBeforeScroll",
              "coverBeforeScroll(Lio/github/webview_native_ui/engine/NativeUIWindowInteraction$Drag;)V", 0,
              (byte) 1),
          new FunctionRef(2, this, NativeUiController.class, "restoreForContact",
              "restoreForContact(Landroid/view/MotionEvent;Lkotlin/jvm/functions/Function1;)Z", 0, (byte) 3),
          new Listener(this, (byte) 1));
      // Holds both stoppers; close invokes it to end the touch observer and the snapshot observer
      // together.
      this.interaction = new InteractionHandle(interactionObserver, stopSnapshotObserver, (byte) 7);
    } catch (Throwable error) {
      // Checked exceptions such as a failed asset read propagate unchanged, without a throws
      // clause.
      throw sneakyThrow(error);
    }
  }

  // True when none of the collected views is scaled or rotated.
  public static final boolean isUntransformed(View view) {
    // Only views accepted by the filter are checked; an empty collection gives true, and any scale
    // other than 1 or any rotation other than 0 gives false.
    for (Iterator iterator = ViewTree.collect(view, new ViewFilter((byte) 8)).iterator(); iterator.hasNext();) {
      View it = (View) iterator.next();
      if (!(it.getScaleX() == 1.0F) || !(it.getScaleY() == 1.0F) || !(it.getRotation() == 0.0F)
          || !(it.getRotationX() == 0.0F) || !(it.getRotationY() == 0.0F)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns true only when the caller should send an empty success reply. A closed, hidden or
   * not-ready controller returns false without replying, and a message without a placement object
   * returns true at once; an inactive token or a failing callback sends an error reply and returns
   * false.
   */
  public static final boolean updatePlacement(NativeUiController controller, JSONObject message, String token, String requestId) {
    if (!controller.closed && !controller.hidden && controller.ready) {
      JSONObject data = message.optJSONObject("placement");
      if (data == null) {
        return true;
      }

      Map hiddenTracked = controller.placementsByToken.get(token);
      Map visibleTracked = controller.getViewMap();
      // The token stays active only while every tracked view is still the current one.
      boolean active = controller.engineStore.isHiddenFor(token) && hiddenTracked != null && !hiddenTracked.isEmpty();
      if (active) {
        for (Object item : hiddenTracked.entrySet()) {
          Map.Entry entry = (Map.Entry) item;
          // The comparison is by identity: if the provider now returns a different view object
          // under "view", the token is no longer active.
          if (visibleTracked.get(entry.getKey()) != entry.getValue()) {
            active = false;
            break;
          }
        }
      }
      if (!active) {
        controller.dispatchMessage(new JSONObject(), requestId, "Native placement token is no longer active");
        return false;
      }

      try {
        com.getcapacitor.community.admob.nativeads.PlacementCallback callback = controller.placementCallback;
        if (callback != null) {
          callback.invoke(data);
        }
        // The state is checked again after the callback, so a success reply goes out only if the
        // controller is still open, shown and ready.
        return !controller.closed && !controller.hidden && controller.ready;
      } catch (Exception e) {
        JSONObject errorMessage = new JSONObject();
        String error = e.getMessage();
        controller.dispatchMessage(errorMessage, requestId, error == null ? "Native placement update failed" : error);
        return false;
      }
    }
    return false;
  }

  /**
   * Commits only when the store finds a matching session for the token in this window and WebView;
   * the views are then hidden under that token.
   */
  public static final boolean commitPlacements(NativeUiController controller, String token, Map views) {
    SnapshotManager store = controller.engineStore;
    Window window = controller.window;
    WebView webView = controller.webView;
    List viewList = CollectionUtils.toList(views.values());
    SnapshotManager.checkMainThread();
    boolean committed;
    if (store.findMatchingSession(token, window, webView) == null) {
      committed = false;
    } else {
      store.hideViews(token, viewList);
      committed = true;
    }

    if (committed) {
      // A successful commit marks the controller dirty and drops any pending HTML.
      controller.dirty = true;
      controller.pendingHtml = null;
    }

    return committed;
  }

  /**
   * onDrawn is attached to the decor view's next draw and onFailed is posted to run after 250 ms.
   * Both share the canceled flag and the listener reference, and invalidate asks for a draw so
   * that the draw listener gets its chance before the delay ends.
   */
  public final void attachDrawListeners(Action onDrawn, Action onFailed) {
    View view = this.window.getDecorView();
    ViewTreeObserver observer = view.getViewTreeObserver();
    ListenerHolder reference = new ListenerHolder();
    BoolHolder canceled = new BoolHolder();
    DrawListener listener = new DrawListener(canceled, observer, reference, onDrawn, this, (byte) 0);
    DrawListenerRegistration registration = new DrawListenerRegistration(view, listener);
    reference.value = registration;
    observer.addOnDrawListener(registration);
    view.invalidate();
    view.postDelayed(new DrawListener(canceled, observer, reference, onFailed, this, (byte) 1), 250L);
  }

  // Runs the expression only on the allowed origins.
  public final void evaluate(String expr, ValueCallback<String> callback) {
    // Wraps expr in a block that runs only when the page origin is in allowedOriginsJson; on other
    // origins the callback still gets the result of the wrapper.
    String guarded = JsTemplate.guard("", allowedOriginsJson, ".includes(location.origin)) { ", expr, " }");
    this.webView.evaluateJavascript(guarded, callback);
  }

  @Override
  public final void close() {
    // A pending callback is answered with false before the closed check, so repeated closes still
    // resolve one set in the meantime.
    this.resolvePending(false);
    if (this.closed) {
      return;
    }
    this.closed = true;
    this.dirty = false;
    // Bumping the generation marks work started before close as stale; the observers stop next,
    // then the page runtime is told to stop and the script boundary is removed.
    ++this.generation;
    this.interaction.invoke();
    this.evaluate("globalThis.WebViewNativeUIEngineRuntime?.stop('" + this.engineId + "')", null);
    this.scriptHandle.boundary.remove();

    Map registered = (Map) instancesByWebView.get(this.webView);
    if (registered != null) {
      registered.remove(this.engineId);
    }

    // With projection "none" every known view gets its current visibility back after cleanup.
    String projection = this.overrideMode;
    // The projection mode decides the cleanup: with "none", the visibility of every provided,
    // hidden and placed view is recorded now.
    boolean restoreAll = Equality.areEqual(projection == null ? this.projectionMode : projection, "none");
    Map visibility;
    if (restoreAll) {
      ArrayList views = CollectionUtils.plus(this.getViewMap().values(), this.hiddenViews);
      ArrayList placedViews = new ArrayList<>();
      for (Map placement : this.placementsByToken.values()) {
        CollectionUtils.addAll(placedViews, placement.values());
      }
      ArrayList allViews = CollectionUtils.plus(views, placedViews);
      // The map sizing falls back to 10 entries for the count and never goes below a capacity of
      // 16.
      int capacity = MapUtils.mapCapacity(CollectionHelpers.sizeOrDefault(allViews, 10));
      visibility = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
      int size = allViews.size();
      for (int index = 0; index < size; index++) {
        Object view = allViews.get(index);
        visibility.put(view, ((View) view).getVisibility());
      }
    } else {
      visibility = EmptyMaps.INSTANCE;
    }

    // The store is closed only after visibilities were read, and they are written back after it,
    // so these views end as they were before close.
    this.engineStore.close();
    this.trackedViews.clear();
    this.placementsByToken.clear();
    this.placementTokens.clear();
    if (restoreAll) {
      for (Object item : visibility.entrySet()) {
        Map.Entry entry = (Map.Entry) item;
        ((View) entry.getKey()).setVisibility(((Number) entry.getValue()).intValue());
      }
    } else {
      // Otherwise only views this controller hid and that are still INVISIBLE are shown; a view
      // set to GONE elsewhere stays as it is.
      for (View view : this.hiddenViews) {
        if (view.getVisibility() == View.INVISIBLE) {
          view.setVisibility(View.VISIBLE);
        }
      }
    }

    this.hiddenViews.clear();
  }

  public final void resolvePending(boolean result) {
    // The field is cleared before the callback runs, so a callback that calls resolvePending again
    // does not run a second time.
    BooleanCallback callback = this.pendingCancel;
    this.pendingCancel = null;
    if (callback != null) {
      callback.invoke(result);
    }
  }

  /**
   * Gives the view's bounds relative to the WebView from both window locations. For example, a
   * 200x50 view at (120, 300) with the WebView at (0, 80) gives left 120, top 220, right 320 and
   * bottom 270.
   */
  public final RectF rectInWebView(View view) {
    int[] viewLocation = new int[2];
    int[] webViewLocation = new int[2];
    view.getLocationInWindow(viewLocation);
    this.webView.getLocationInWindow(webViewLocation);
    float left = viewLocation[0] - webViewLocation[0];
    float right = viewLocation[0] - webViewLocation[0] + view.getWidth();
    float top = viewLocation[1] - webViewLocation[1];
    float bottom = viewLocation[1] - webViewLocation[1] + view.getHeight();
    return new RectF(left, top, right, bottom);
  }

  /**
   * On any thread other than the main one this fails the check without changing state. On the main
   * thread it marks the controller hidden and not ready, switches both modes to "none", and clears
   * the overlay and the views hidden by the store.
   */
  public final void hide(BooleanCallback callback) {
    if (Equality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
      ++this.generation;
      this.dirty = false;
      this.hidden = true;
      this.ready = false;
      this.projectionMode = "none";
      this.overrideMode = "none";
      this.forceRefresh = true;
      SnapshotManager store = this.engineStore;
      SnapshotManager.checkMainThread();
      ++store.generation;
      store.clearOverlay();
      store.restoreViews();
      this.trackedViews.clear();

      // The visible views are collected first and then made INVISIBLE; each one is recorded in
      // hiddenViews so that close can show it again.
      ArrayList visibleViews = new ArrayList<>();
      for (Object view : this.getViewMap().values()) {
        if (((View) view).getVisibility() == View.VISIBLE) {
          visibleViews.add(view);
        }
      }
      int size = visibleViews.size();
      for (int index = 0; index < size; index++) {
        View it = (View) visibleViews.get(index);
        this.hiddenViews.add(it);
        it.setVisibility(View.INVISIBLE);
      }

      // The callback is answered by whichever comes first, the runtime's reply to hide or the 5 s
      // timeout, both sharing the finished flag; the "=== true" makes the page return a strict
      // boolean.
      BoolHolder finished = new BoolHolder();
      DispatchingRunnable timeout = new DispatchingRunnable(finished, callback, (byte) 2);
      this.webView.postDelayed(timeout, 5000L);
      this.evaluate(JsTemplate.format("globalThis.WebViewNativeUIEngineRuntime?.hide('", this.engineId, "') === true"),
          new HideCallback(finished, this, timeout, callback));
      return;
    }
    Failures.checkFailed("Check failed.");
  }

  public final void notifyShown() {
    this.dirty = false;
    // onShown fires only for a view target that is neither hidden nor not ready, but dirty is
    // cleared either way.
    if (this.targetKind == TargetKind.VIEW && !this.hidden && this.ready) {
      this.onShown.invoke();
    }
  }

  public final void dispatchMessage(JSONObject message, String requestId, String error) {
    try {
      // Messages to a closed controller are dropped silently.
      if (this.closed) {
        return;
      }
      // Cordova serves file parts through the engine's virtual path.
      if (this.platform == PlatformKind.CORDOVA) {
        JSONArray parts = message.optJSONArray("parts");
        if (parts != null) {
          int length = parts.length();
          for (int index = 0; index < length; index++) {
            JSONObject src = parts.getJSONObject(index);
            Uri parsedUrl = Uri.parse(src.optString("url"));
            if (Equality.areEqual(parsedUrl.getScheme(), "file")) {
              // A file URL is replaced by the engine path, the engine id and the URL's last path
              // segment, so that file parts are served through that path.
              src.put("url", JsTemplate.resourcePath("/__native_ui_engine__/", engineId, "/", parsedUrl.getLastPathSegment()));
            }
          }
        }
      }

      // The runtime receives the spread array [engineId, requestId or null, message, error or
      // null], so a success reply carries a null error and an event with no request id carries a
      // null id.
      this.evaluate("globalThis.WebViewNativeUIEngineRuntime?.receive(..." + (new JSONArray()).put(this.engineId)
          .put(requestId == null ? JSONObject.NULL : requestId).put(message)
          .put(error == null ? JSONObject.NULL : error) + ")", null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Handles one request of the page's engine, answered through dispatchMessage under its request
  // id: capture reports a token and the parts of the views, commit hides the views for a token,
  // placement moves them while hidden, overlay shows them again, under their captured images until
  // they have drawn, release drops a token.
  public final void receive(JSONObject message, String requestId) throws JSONException {
    String token = message.optString("token");
    switch (message.optString("type")) {
      case "capture": {
        // Each capture goes in as a pending entry: one asked during a touch waits until the touch's
        // end releases it, and one not answered within 5 s is cancelled and fails.
        SnapshotManager store = this.engineStore;
        // The entry is keyed by its value in pendingEntries, and its timeout runnable is posted on
        // the store's main handler after 5000 ms.
        CachedEntry entry = new CachedEntry(store.epoch, "capture", requestId);
        BoolHolder finished = new BoolHolder();
        // A response that carries a token is a success; any other response is sent with the error
        // "Native capture failed".
        BooleanCallback answer = result -> {
          JSONObject response = (JSONObject) result;
          this.dispatchMessage(response, requestId, response.has("token") ? null : "Native capture failed");
          return null;
        };
        entry.state = () -> {
          SnapshotManager.finishWithEmpty(finished, entry, store, answer);
          return null;
        };
        entry.source = new DispatchingRunnable(entry, store, (byte) 5);
        store.pendingEntries.put(entry.value, entry);
        store.mainHandler.postDelayed(entry.source, 5000L);
        // The viewport width comes from the message and falls back to the WebView's width; the
        // shared captures counter lets a newer capture stop an older one that is still waiting.
        SnapshotManager.startCapture(this.captures, entry, this.webView, store, finished, store.generation,
            new InteractionHandle(this, null, (byte) 10), this.window, message.optDouble("viewportWidth", this.webView.getWidth()),
            new InteractionHandle(this, null, (byte) 11), store.generation, answer, new ListenerHolder());
        return;
      }
      case "commit": {
        Map views = this.getViewMap();
        boolean committed = commitPlacements(this, token, views);
        if (committed) {
          // The views are remembered under the token only when the commit succeeded, and the reply
          // carries {"committed": true} or {"committed": false} either way.
          this.placementsByToken.put(token, views);
        }
        this.dispatchMessage(new JSONObject().put("committed", committed), requestId, null);
        return;
      }
      case "placement":
        // updatePlacement has already answered when it returns false after a failure; when the
        // controller is closed, hidden or not ready, no reply is sent.
        if (updatePlacement(this, message, token, requestId)) {
          this.dispatchMessage(new JSONObject(), requestId, null);
        }
        return;
      case "overlay": {
        // The captured images cover the views only if the parts kept their captured sizes.
        LinkedHashMap rects = this.engineStore.parseParts(this.webView, message);
        // The overlay listener runs only when the images cover the views, but the store's hidden
        // views are restored in both cases.
        boolean covered = rects != null && this.engineStore.showOverlay(token, this.window, this.webView, rects, true);
        if (covered) {
          this.overlayListener.invoke();
        }
        this.engineStore.restoreViews();
        Action drawn = () -> {
          this.notifyShown();
          try {
            this.dispatchMessage(new JSONObject().put("covered", covered), requestId, null);
          } catch (JSONException e) {
            throw sneakyThrow(e);
          }
          return null;
        };
        // The same action serves as the draw and the fallback handler, so the covered reply goes
        // out after the next draw or after 250 ms.
        this.attachDrawListeners(drawn, drawn);
        return;
      }
      case "release":
        // Release drops the token's views and session and sends no reply.
        this.placementsByToken.remove(token);
        this.engineStore.removeSession(token);
        return;
      default:
        this.dispatchMessage(new JSONObject(), requestId, "Unknown native UI message");
    }
  }

  // Tells the page's engine that a drag starts, so that it covers the views before the page scrolls.
  public final void coverBeforeScroll(PointF drag) {
    // The drag point is sent as {"drag": {"x", "y"}} with no request id, and only while the
    // controller is open, shown and ready.
    if (!this.closed && !this.hidden && this.ready) {
      try {
        this.dispatchMessage(new JSONObject().put("drag", new JSONObject().put("x", drag.x).put("y", drag.y)),
            null, null);
      } catch (JSONException e) {
        throw sneakyThrow(e);
      }
    }
  }

  // A touch on a hidden view shows the views again, so that they take it; the touch goes on.
  public final boolean restoreForContact(MotionEvent event, BooleanCallback dispatch) {
    // Nothing happens unless the store currently has views hidden.
    if (this.closed || this.hidden || this.engineStore.hiddenViews == null) {
      return false;
    }
    int[] origin = new int[2];
    this.webView.getLocationOnScreen(origin);
    for (Object view : this.getViewMap().values()) {
      // Raw screen coordinates minus the WebView's screen origin give the point relative to the
      // WebView, the same frame as rectInWebView. For example, a raw touch at (300, 500) with the
      // WebView at (0, 200) tests the point (300, 300).
      if (this.rectInWebView((View) view).contains(event.getRawX() - origin[0], event.getRawY() - origin[1])) {
        // The first view hit restores the store's views and tells the page of the contact; later
        // views are not checked.
        this.engineStore.restoreViews();
        try {
          this.dispatchMessage(new JSONObject().put("contact", true), null, null);
        } catch (JSONException e) {
          throw sneakyThrow(e);
        }
        break;
      }
    }
    // Both exits return false, so the touch is never consumed here and goes on to its target.
    return false;
  }

  public final Map getViewMap() {
    // Returns a single entry under the key "view" when the provider gives a view, and an empty map
    // otherwise.
    View view = (View) this.viewProvider.invoke();
    if (view != null) {
      return Collections.singletonMap("view", view);
    }
    return EmptyMaps.INSTANCE;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so the original throwable is rethrown as it is, and the return
    // type lets callers write throw.
    throw (T) thrown;
  }
}
