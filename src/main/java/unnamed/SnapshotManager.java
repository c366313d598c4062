/*
 * Captures rectangular parts of a WebView's window into bitmaps, either by PixelCopy from the
 * window or by drawing supplied views, registers them as sessions under random UUID tokens, and
 * later shows those bitmaps as ImageViews in the decor view's overlay. A request runs through
 * startCapture, an optional wait, and then tryCapture. tryCapture may reuse the previous batch when
 * only positions shifted, and hands off to registerSession, which reports the parts as JSON scaled
 * into the caller's units. The instance shares maps of sessions, pending entries and pinned tokens,
 * plus epoch and generation counters that let in-flight work notice it was superseded. close tears
 * everything down through clearAll, and releaseCapture frees a bitmap and its file only when no
 * session or active batch still refers to it.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds all capture, session and overlay state for one owner; static helpers read and write its
 * public fields as freely as the instance methods do, and close must run on the main looper.
 */
public final class SnapshotManager implements AutoCloseable {
    /**
     * Two-thread pool shared by every instance, separate from the per-instance ioExecutor that
     * close shuts down.
     */
    public static final ExecutorService captureExecutor = Executors.newFixedThreadPool(2);
    public Listener listener;
    public boolean closed;
    /**
     * Bumped by clearAll; canProceed rejects any CachedEntry whose id no longer equals it, so
     * entries created before a clear can never complete a capture.
     */
    public long epoch;
    /**
     * Bumped by hideViews and clearAll; canProceed stops an attempt without a CachedEntry once this
     * differs from the j it was given, and a batch is only reused when its generation still equals
     * j.
     */
    public long generation;
    public final Handler mainHandler;
    /**
     * While set, canProceed returns false for every attempt whose entry is missing or not closed;
     * clearAll resets it.
     */
    public boolean busy;
    public final ExecutorService ioExecutor;
    /**
     * Cleared by finish when a request without a CachedEntry completes.
     */
    public boolean requestInFlight;
    /**
     * Most recent capture batch, consulted by tryCapture for reuse; releaseCapture keeps any
     * bitmap it still references.
     */
    public SessionState activeBatch;
    /**
     * Token to Session in insertion order; tokens are fresh UUID strings made by registerSession,
     * and after a reuse several sessions may share one bitmap.
     */
    public final LinkedHashMap sessions;
    /**
     * Tokens for which onDrawFinished always reports false; removeSession unpins them.
     */
    public final LinkedHashSet pinnedTokens;
    /**
     * CachedEntry by its value string; finish, releaseEntries, removeSession and clearAll remove
     * entries, each after its own identity or readiness check.
     */
    public final LinkedHashMap pendingEntries;
    /**
     * Token paired with a list of (view, visibility before hiding), so restoreViews can put each
     * view back exactly.
     */
    public Pair hiddenViews;
    public OverlayState overlayState;
    public final File cacheDir;
    /**
     * Run once by close and then dropped, so a second close does not run it again.
     */
    public Callback closeCallback;
    public Window window;

    /**
     * The handler targets the main looper so PixelCopy results and delayed overlay removal arrive
     * on the thread that checkMainThread expects.
     */
    public SnapshotManager(File file) {
        this.cacheDir = file;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.ioExecutor = Executors.newSingleThreadExecutor();
        this.sessions = new LinkedHashMap();
        this.pinnedTokens = new LinkedHashSet();
        this.pendingEntries = new LinkedHashMap();
    }

    /**
     * Stores a Session under a new UUID token holding the decor size, the web view's window
     * location and size, and the regions, then reports the token, the reuse flag and one JSON part
     * per region with every coordinate multiplied by scale. anchorBounds is the map's rect for the
     * key relative to the region's own bounds: with scale 0.5, bounds left 100 and map left 120,
     * anchorBounds.x is (120 - 100) * 0.5 = 10 and x is 50.
     */
    public static final void registerSession(SnapshotManager snapshotManager, int decorWidth, int decorHeight, ArrayList location, int viewWidth, int viewHeight, CaptureResultCallback callback, double scale, Map partRects, ArrayList regions, boolean reused) {
        try {
            String token = UUID.randomUUID().toString();
            token.getClass();
            snapshotManager.sessions.put(token, new Session(decorWidth, decorHeight, location, viewWidth, viewHeight, regions));
            JSONObject response = new JSONObject().put("token", token).put("reused", reused);
            ArrayList parts = new ArrayList(CollectionHelpers.sizeOrDefault(regions, 10));
            int size = regions.size();
            int i5 = 0;
            while (i5 < size) {
                Object obj = regions.get(i5);
                i5++;
                CapturedRegion capturedRegion = (CapturedRegion) obj;
                JSONObject jSONObject = new JSONObject();
                RectF bounds = capturedRegion.bounds;
                // Each part lists exactly one id, the region key, although parseParts accepts
                // parts with several ids.
                JSONObject part = jSONObject.put("ids", new JSONArray(SingletonLists.of(capturedRegion.key))).put("url", Uri.fromFile(capturedRegion.file).toString());
                JSONObject anchorBounds = new JSONObject();
                // Every region key must be present in partRects, since the lookup goes through
                // getValueOrThrow.
                RectF anchor = (RectF) MapHelpers.getValueOrThrow(capturedRegion.key, partRects);
                anchorBounds.put("x", (anchor.left - bounds.left) * scale);
                anchorBounds.put("y", (anchor.top - bounds.top) * scale);
                anchorBounds.put("width", anchor.width() * scale);
                anchorBounds.put("height", anchor.height() * scale);
                parts.add(part.put("anchorBounds", anchorBounds).put("x", bounds.left * scale).put("y", bounds.top * scale).put("width", bounds.width() * scale).put("height", bounds.height() * scale));
            }
            JSONObject result = response.put("parts", new JSONArray(parts));
            result.getClass();
            callback.invoke(result);
        } catch (Throwable th) {
            // Any failure, including a checked JSONException, leaves through rethrow as the
            // original Throwable.
            throw rethrow(th);
        }
    }

    /**
     * Compares the current looper with the main looper and hands a failure message to
     * Log2.checkFailed when they differ; most state-changing methods call this before touching
     * views or maps.
     */
    public static void checkMainThread() {
        if (!ReadyResult.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            Log2.checkFailed("Check failed.");
        }
    }

    /**
     * Returns the view's position in its window as a two-element list [x, y] of Integers, which
     * can be compared with equals against a Session's stored location.
     */
    public static ArrayList getWindowLocation(View view) {
        int[] iArr = new int[2];
        view.getLocationInWindow(iArr);
        ArrayList arrayList = new ArrayList(2);
        for (int i = 0; i < 2; i++) {
            arrayList.add(Integer.valueOf(iArr[i]));
        }
        return arrayList;
    }

    /**
     * Starts attempt number counter.value + 1; the ConditionCheck is built with that number, the
     * counter and the values canProceed takes, so an older attempt can tell it was replaced. With a
     * CachedEntry the work waits in ViewReadiness.await on the web view before CaptureAttempt runs
     * with the same arguments; without one tryCapture runs now on the caller's thread.
     */
    public static final void startCapture(Counter counter, CachedEntry cachedEntry, WebView webView, SnapshotManager snapshotManager, BoolHolder boolHolder, long j, InteractionHandle interactionHandle, Window window, double d, OptionalMapSupplier optionalMapSupplier, long j2, BooleanCallback continuation, ListenerHolder listenerHolder) {
        int i = counter.value + 1;
        counter.value = i;
        ConditionCheck conditionCheck = new ConditionCheck(i, counter, snapshotManager, boolHolder, cachedEntry, j);
        if (cachedEntry != null) {
            ViewReadiness.await(webView, conditionCheck, new CaptureAttempt(conditionCheck, interactionHandle, snapshotManager, window, webView, d, optionalMapSupplier, j2, boolHolder, cachedEntry, continuation, i, counter, listenerHolder));
        } else {
            tryCapture(conditionCheck, interactionHandle, snapshotManager, window, webView, d, optionalMapSupplier, j2, boolHolder, null, continuation, i, counter, listenerHolder);
        }
    }

    /**
     * Runs only while conditionCheck still allows it; when it does not, nothing is reported at
     * all. It reads the part rects in web-view pixels from interactionHandle and converts them to
     * window Rects. It then either reuses the active batch's bitmaps or allocates one bitmap
     * covering all parts and fills it by PixelCopy or by drawing the supplied views, finishing in
     * CaptureCompletion. Every failure path reports an empty JSONObject.
     */
    public static final void tryCapture(ConditionCheck conditionCheck, InteractionHandle interactionHandle, SnapshotManager snapshotManager, Window window, WebView webView, double d, OptionalMapSupplier optionalMapSupplier, long j, BoolHolder boolHolder, CachedEntry cachedEntry, BooleanCallback continuation, int i, Counter counter, ListenerHolder listenerHolder) {
        Map partRects;
        if (((Boolean) conditionCheck.invoke()).booleanValue()) {
            try {
                // A RuntimeException here, or an empty result, ends the request through
                // finishWithEmpty before any callback objects are built.
                partRects = (Map) interactionHandle.invoke();
            } catch (RuntimeException unused) {
                finishWithEmpty(boolHolder, cachedEntry, snapshotManager, continuation);
                return;
            }
            if (partRects.isEmpty()) {
                finishWithEmpty(boolHolder, cachedEntry, snapshotManager, continuation);
                return;
            }
            // A non-null view map selects drawing those views instead of copying window pixels,
            // and it is the only case in which the previous batch may be reused.
            Map views = optionalMapSupplier != null ? (Map) optionalMapSupplier.invoke() : null;
            InteractionHandle markReady = new InteractionHandle(cachedEntry, snapshotManager, (byte) 9);
            CaptureResultCallback result = new CaptureResultCallback(i, counter, cachedEntry, snapshotManager, boolHolder, listenerHolder, continuation);
            snapshotManager.getClass();
            View decorView = window.getDecorView();
            decorView.getClass();
            ArrayList windowLocation = getWindowLocation(webView);
            // Scale from web-view pixels to the caller's units, passed on to registerSession: with
            // d 390 and a web view 1080 pixels wide it is about 0.361.
            double scale = d / webView.getWidth();
            int decorWidth = decorView.getWidth();
            int decorHeight = decorView.getHeight();
            int viewWidth = webView.getWidth();
            int viewHeight = webView.getHeight();
            int capacity = MapHelpers.capacityFor(partRects.size());
            LinkedHashMap windowRects = new LinkedHashMap(capacity);
            // Each rect is shifted by the web view's window location, so the Rects are in window
            // coordinates and keep the part order.
            for (Map.Entry entry : (Set<Map.Entry>) partRects.entrySet()) {
                Object key = entry.getKey();
                RectF rectF = (RectF) entry.getValue();
                if (views != null) {
                    // Views are drawn directly, so the exact bounds are used
                    int floor = (int) Math.floor((double) rectF.left + ((Number) windowLocation.get(0)).intValue());
                    int floor1 = (int) Math.floor((double) rectF.top + ((Number) windowLocation.get(1)).intValue());
                    int ceil0 = (int) Math.ceil((double) rectF.right + ((Number) windowLocation.get(0)).intValue());
                    int ceil1 = (int) Math.ceil((double) rectF.bottom + ((Number) windowLocation.get(1)).intValue());
                    windowRects.put(key, new Rect(floor, floor1, ceil0, ceil1));
                } else {
                    // Pixel copy: pad each part and clamp it to the window
                    double padding = 12;
                    int floor2 = (int) Math.floor((rectF.left + ((Number) windowLocation.get(0)).floatValue()) - padding);
                    if (floor2 < 0) {
                        floor2 = 0;
                    }
                    int floor3 = (int) Math.floor((rectF.top + ((Number) windowLocation.get(1)).floatValue()) - padding);
                    if (floor3 < 0) {
                        floor3 = 0;
                    }
                    int ceil = (int) Math.ceil(((Number) windowLocation.get(0)).floatValue() + rectF.right + padding);
                    if (ceil > decorWidth) {
                        ceil = decorWidth;
                    }
                    int ceil2 = (int) Math.ceil(((Number) windowLocation.get(1)).floatValue() + rectF.bottom + padding);
                    if (ceil2 > decorHeight) {
                        ceil2 = decorHeight;
                    }
                    windowRects.put(key, new Rect(floor2, floor3, ceil, ceil2));
                }
            }
            LinkedHashMap viewStates = null;
            // Snapshot of each view's size, layout direction, alpha and a copy of its
            // Configuration; the batch stores this snapshot, so a change in any of them blocks
            // reuse on the next request.
            if (views != null) {
                int capacity2 = MapHelpers.capacityFor(views.size());
                viewStates = new LinkedHashMap(capacity2);
                for (Map.Entry entry2 : (Set<Map.Entry>) views.entrySet()) {
                    Object key2 = entry2.getKey();
                    View view = (View) entry2.getValue();
                    viewStates.put(key2, new ViewState(view.getWidth(), view.getHeight(), view.getLayoutDirection(), view.getAlpha(), new Configuration(view.getResources().getConfiguration())));
                }
            }
            SessionState sessionState = snapshotManager.activeBatch;
            boolean sameOffsets = false;
            // sameOffsets ends true only when the previous batch has the same view keys in the same
            // order, the same number of regions, and Rects under the same keys in the same order.
            // Without a view map the previous key list is compared with null, so sameOffsets stays
            // false.
            if (sessionState != null) {
                List previousKeys = ListUtils.toList(sessionState.views.keySet());
                Set keySet = views != null ? views.keySet() : null;
                if (previousKeys.equals(keySet != null ? ListUtils.toList(keySet) : null) && sessionState.regions.size() == partRects.size() && !sessionState.bounds.isEmpty() && ListUtils.toList(sessionState.bounds.keySet()).equals(ListUtils.toList(windowRects.keySet()))) {
                    LinkedHashMap linkedHashMap3 = sessionState.bounds;
                    String str = (String) ListUtils.first(linkedHashMap3.keySet());
                    // The common offset comes from the first key: a previous Rect (100, 200, 300,
                    // 400) now at (100, 180, 300, 380) gives dx 0 and dy -20. Every other Rect
                    // must then move by exactly (0, -20) on all four edges, so any resize fails.
                    long dx = (long) ((Rect) MapHelpers.getValueOrThrow(str, windowRects)).left - ((Rect) MapHelpers.getValueOrThrow(str, linkedHashMap3)).left;
                    long dy = (long) ((Rect) MapHelpers.getValueOrThrow(str, windowRects)).top - ((Rect) MapHelpers.getValueOrThrow(str, linkedHashMap3)).top;
                    // Every part must have moved by the same offset
                    sameOffsets = true;
                    for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
                        String str2 = (String) entry3.getKey();
                        Rect rect = (Rect) entry3.getValue();
                        Rect rect2 = (Rect) MapHelpers.getValueOrThrow(str2, windowRects);
                        if (((long) rect2.left) - rect.left != dx || ((long) rect2.right) - rect.right != dx || ((long) rect2.top) - rect.top != dy || ((long) rect2.bottom) - rect.bottom != dy) {
                            sameOffsets = false;
                            break;
                        }
                    }
                }
            }
            if (views != null && sessionState != null) {
                ArrayList arrayList = sessionState.regions;
                // Reuse also needs the same generation as this request, the same View instances
                // under the same keys, the same window, equal view snapshots, and view keys equal
                // to the part keys.
                if (sessionState.generation == j && sessionState.views.equals(views) && sessionState.windowRef.get() == window && sessionState.viewStates.equals(viewStates) && ReadyResult.areEqual(views.keySet(), partRects.keySet()) && sameOffsets) {
                    boolean reusable = true;
                    Iterable iterable = views.values();
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            // A view with a layout pass pending may no longer look like its cached
                            // pixels, so any such view forces a fresh capture.
                            if (((View) it.next()).isLayoutRequested()) {
                                reusable = false;
                                break;
                            }
                        }
                    }
                    if (reusable && !arrayList.isEmpty()) {
                        int size = arrayList.size();
                        int i2 = 0;
                        while (i2 < size) {
                            Object obj = arrayList.get(i2);
                            i2++;
                            CapturedRegion capturedRegion = (CapturedRegion) obj;
                            File file = capturedRegion.file;
                            RectF rectF2 = capturedRegion.bounds;
                            // Each cached file must still exist, and each part must keep exactly
                            // its old width and height; only its position may differ.
                            if (!file.isFile()) {
                                reusable = false;
                                break;
                            }
                            RectF rectF3 = (RectF) partRects.get(capturedRegion.key);
                            if (rectF3 == null || rectF3.width() != rectF2.width() || rectF3.height() != rectF2.height()) {
                                reusable = false;
                                break;
                            }
                        }
                    }
                    if (reusable) {
                        // On reuse the regions keep their bitmap and file but take the new bounds,
                        // and registerSession registers them under a new token marked reused. Two
                        // sessions then share one bitmap and file until releaseCapture finds
                        // nothing referring to it.
                        markReady.invoke();
                        int expectedSize = CollectionHelpers.sizeOrDefault(arrayList, 10);
                        ArrayList arrayList2 = new ArrayList(expectedSize);
                        int size2 = arrayList.size();
                        int i3 = 0;
                        while (i3 < size2) {
                            Object obj2 = arrayList.get(i3);
                            i3++;
                            CapturedRegion capturedRegion2 = (CapturedRegion) obj2;
                            RectF rectF4 = new RectF((RectF) MapHelpers.getValueOrThrow(capturedRegion2.key, partRects));
                            String str3 = capturedRegion2.key;
                            Bitmap bitmap = capturedRegion2.bitmap;
                            File file2 = capturedRegion2.file;
                            str3.getClass();
                            arrayList2.add(new CapturedRegion(str3, rectF4, bitmap, file2));
                        }
                        registerSession(snapshotManager, decorWidth, decorHeight, windowLocation, viewWidth, viewHeight, result, scale, partRects, arrayList2, true);
                        return;
                    }
                }
            }
            // Any part whose Rect is empty, for example one lying wholly outside the window after
            // clamping, ends the request with an empty result.
            if (!windowRects.isEmpty()) {
                for (Map.Entry entry4 : (Set<Map.Entry>) windowRects.entrySet()) {
                    if (((Rect) entry4.getValue()).isEmpty()) {
                        result.invoke(new JSONObject());
                        return;
                    }
                }
            }
            // Starting from an empty Rect, the first union copies the first part and later ones
            // grow it, so union is the smallest window Rect covering every part and the bitmap
            // holds the parts at their relative offsets.
            Rect union = new Rect();
            for (Rect rect3 : (Collection<Rect>) windowRects.values()) {
                union.union(rect3);
            }
            // Both the union's area and the summed part areas must stay within 8,000,000 pixels,
            // computed in long so large sizes cannot overflow int. A 4000 by 2500 union
            // (10,000,000) fails, while two 2000 by 2000 parts (8,000,000 in total) pass.
            if ((long) union.width() * union.height() <= 8000000L) {
                long totalArea = 0L;
                for (Rect rect4 : (Collection<Rect>) windowRects.values()) {
                    totalArea = (long) rect4.width() * rect4.height() + totalArea;
                }
                if (totalArea <= 8000000L) {
                    Bitmap bitmap2;
                    try {
                        // An allocation failure thrown as a RuntimeException ends the request with
                        // an empty result.
                        bitmap2 = Bitmap.createBitmap(union.width(), union.height(), Bitmap.Config.ARGB_8888);
                    } catch (RuntimeException unused2) {
                        result.invoke(new JSONObject());
                        return;
                    }
                    bitmap2.getClass();
                    try {
                        CaptureCompletion captureCompletion = new CaptureCompletion(conditionCheck, bitmap2, result, markReady, snapshotManager, windowRects, union, windowLocation, decorView, decorWidth, decorHeight, webView, viewWidth, viewHeight, views, j, window, viewStates, scale, partRects);
                        if (views == null) {
                            // PixelCopy reads the union Rect of the window into the bitmap
                            // asynchronously and delivers its result code to CaptureCompletion on
                            // mainHandler.
                            PixelCopy.request(window, union, bitmap2, new PixelCopyCallback(captureCompletion), snapshotManager.mainHandler);
                            return;
                        }
                        // The drawing loop below looks up a Rect for each view key, so the view
                        // keys and the part keys must match exactly.
                        if (!ReadyResult.areEqual(views.keySet(), partRects.keySet())) {
                            throw new IllegalStateException("Check failed.");
                        }
                        // Draw each view into its slot of the shared bitmap
                        Canvas canvas = new Canvas(bitmap2);
                        for (Map.Entry entry5 : (Set<Map.Entry>) views.entrySet()) {
                            String str4 = (String) entry5.getKey();
                            View view2 = (View) entry5.getValue();
                            Rect rect5 = (Rect) MapHelpers.getValueOrThrow(str4, windowRects);
                            int save = canvas.save();
                            // Each view draws with its origin at its part's offset inside the
                            // union and is clipped to its own size; restoreToCount undoes the
                            // translate and clip before the next view.
                            canvas.translate(rect5.left - union.left, rect5.top - union.top);
                            canvas.clipRect(0, 0, view2.getWidth(), view2.getHeight());
                            view2.draw(canvas);
                            canvas.restoreToCount(save);
                        }
                        // The view path finishes synchronously with code 0, the value of
                        // PixelCopy.SUCCESS, so CaptureCompletion handles both paths alike.
                        captureCompletion.invoke(PixelCopy.SUCCESS);
                        return;
                    } catch (RuntimeException unused3) {
                        // Any RuntimeException while drawing or starting the copy recycles the
                        // bitmap and reports an empty result.
                        bitmap2.recycle();
                        result.invoke(new JSONObject());
                        return;
                    }
                }
            }
            // Reached only when one of the area limits is exceeded.
            result.invoke(new JSONObject());
        }
    }

    /**
     * Decides whether a capture attempt may still proceed. It returns false once the manager is
     * closed or the attempt has already finished, and for an entry from an older epoch. A closed
     * entry then passes. Otherwise the attempt fails while busy, or, with no entry, when
     * generation no longer equals j: a request started at generation 5 stops after hideViews
     * raises it to 6.
     */
    public static final boolean canProceed(SnapshotManager snapshotManager, BoolHolder boolHolder, CachedEntry cachedEntry, long j) {
        if (snapshotManager.closed || boolHolder.value) {
            return false;
        }
        if (cachedEntry != null && cachedEntry.id != snapshotManager.epoch) {
            return false;
        }
        if (cachedEntry == null || !cachedEntry.closed) {
            return (snapshotManager.busy || (cachedEntry == null && snapshotManager.generation != j)) ? false : true;
        }
        return true;
    }

    /**
     * Completes with an empty JSONObject, which has no token, so an entry ends with a null label.
     */
    public static final void finishWithEmpty(BoolHolder finished, CachedEntry cachedEntry, SnapshotManager snapshotManager, BooleanCallback booleanCallback) {
        finish(finished, cachedEntry, snapshotManager, booleanCallback, new JSONObject());
    }

    /**
     * Completes a request only once: the first call sets finished, and later calls return at
     * once. A CachedEntry loses its source and listener, takes the response token as its label, or
     * null when the token is missing or empty, and has its posted work cancelled. Its
     * pendingEntries slot is dropped only when there is no token and the slot still holds this
     * very entry, so a newer entry under the same value survives.
     */
    public static final void finish(BoolHolder finished, CachedEntry cachedEntry, SnapshotManager snapshotManager, BooleanCallback booleanCallback, JSONObject jSONObject) {
        if (finished.value) {
            return;
        }
        finished.value = true;
        if (cachedEntry == null) {
            snapshotManager.requestInFlight = false;
        }
        if (cachedEntry != null) {
            cachedEntry.source = null;
        }
        if (cachedEntry != null) {
            cachedEntry.listener = null;
        }
        if (cachedEntry != null) {
            String str = cachedEntry.value;
            String optString = jSONObject.optString("token");
            optString.getClass();
            cachedEntry.label = true ^ (optString.length() > 0) ? null : optString;
            if (!jSONObject.has("token") && snapshotManager.pendingEntries.get(str) == cachedEntry) {
                snapshotManager.pendingEntries.remove(str);
            }
            snapshotManager.cancelPending(cachedEntry);
        }
        booleanCallback.invoke(jSONObject);
    }

    /**
     * Runs once per holder. It detaches the draw listener if the observer is still alive, and the
     * holder must hold that listener by then. When z is set and this overlay is still current, the
     * overlay for str is cleared if it was marked to dismiss on draw. The callback gets true only
     * when str is not pinned and either z is set or another overlay has replaced this one.
     */
    public static final void onDrawFinished(BoolHolder boolHolder, ViewTreeObserver viewTreeObserver, ListenerHolder listenerHolder, SnapshotManager snapshotManager, OverlayState overlayState, String str, BooleanCallback booleanCallback, boolean z) {
        if (boolHolder.value) {
            return;
        }
        boolHolder.value = true;
        if (viewTreeObserver.isAlive()) {
            Object onDrawListener = listenerHolder.value;
            if (onDrawListener == null) {
                ReadyResult.throwUninitialized("listener");
                throw null;
            }
            viewTreeObserver.removeOnDrawListener((ViewTreeObserver.OnDrawListener) onDrawListener);
        }
        if (z && snapshotManager.overlayState == overlayState) {
            snapshotManager.clearOverlayFor(str, true);
        }
        booleanCallback.invoke(Boolean.valueOf(!snapshotManager.pinnedTokens.contains(str) && (z || snapshotManager.overlayState != overlayState)));
    }

    /**
     * Returns the session for str only when the decor size, the view's window location and the
     * view's size all equal those recorded at capture, since the stored bounds fit only that
     * layout; any difference, or an unknown token, gives null.
     */
    public final Session findMatchingSession(String str, Window window, View view) {
        Session session = (Session) this.sessions.get(str);
        if (session != null && window.getDecorView().getWidth() == session.decorWidth && window.getDecorView().getHeight() == session.decorHeight && getWindowLocation(view).equals(session.location) && view.getWidth() == session.viewWidth && view.getHeight() == session.viewHeight) {
            return session;
        }
        return null;
    }

    /**
     * Removes every ImageView this state added to its host's overlay and forgets the state,
     * leaving other overlay content in place.
     */
    public final void clearOverlay() {
        OverlayState overlayState = this.overlayState;
        if (overlayState != null) {
            ArrayList arrayList = overlayState.imageViews;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                overlayState.host.getOverlay().remove((ImageView) obj);
            }
        }
        this.overlayState = null;
    }

    /**
     * Removes the posted runnable and clears both fields before running the cancel action, so a
     * nested cancelPending for the same entry finds nothing left to run.
     */
    public final void cancelPending(CachedEntry cachedEntry) {
        DispatchingRunnable dispatchingRunnable = cachedEntry.source;
        if (dispatchingRunnable != null) {
            this.mainHandler.removeCallbacks(dispatchingRunnable);
        }
        cachedEntry.source = null;
        CancelAction cancelAction = cachedEntry.state;
        cachedEntry.state = null;
        if (cancelAction != null) {
            cancelAction.invoke();
        }
    }

    /**
     * Marks the manager closed first so canProceed stops every attempt, runs the close callback
     * once, releases all state through clearAll, and then shuts down ioExecutor so it accepts no
     * further tasks.
     */
    @Override
    public final void close() {
        checkMainThread();
        this.closed = true;
        Callback callback = this.closeCallback;
        if (callback != null) {
            callback.invoke();
        }
        this.closeCallback = null;
        clearAll();
        this.ioExecutor.shutdown();
    }

    /**
     * Hides the given views for token str, first restoring any earlier hidden set so that the
     * visibilities recorded here are the real ones and not INVISIBLE from a previous call. The
     * generation bump stops entry-less captures that started earlier and prevents reuse of a batch
     * from the old generation.
     */
    public final void hideViews(String str, List list) {
        checkMainThread();
        restoreViews();
        this.generation++;
        // All visibilities are recorded before any view changes, so a view listed twice is still
        // restored to its original value.
        ArrayList arrayList = new ArrayList(CollectionHelpers.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            arrayList.add(new Pair(view, Integer.valueOf(view.getVisibility())));
        }
        int size = arrayList.size();
        int i = 0;
        // View.INVISIBLE keeps each view's layout space, so the positions
        // around it do not shift.
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ((View) ((Pair) obj).first).setVisibility(View.INVISIBLE);
        }
        this.hiddenViews = new Pair(str, arrayList);
    }

    /**
     * True only when the current hidden set belongs to str; with nothing hidden, null is compared
     * with the non-null str.
     */
    public final boolean isHiddenFor(String str) {
        str.getClass();
        checkMainThread();
        Pair pair = this.hiddenViews;
        return ReadyResult.areEqual(pair != null ? (String) pair.first : null, str);
    }

    /**
     * With str set, only that entry is considered, and a missing key means nothing happens; with
     * null, a copied list of all entries is walked, so removing from the map inside the loop is
     * allowed. When z is true only ready entries are released, and the rest have startUptimeMillis
     * reset to now. Released entries leave the map, and their listener runs unless the entry is
     * closed.
     */
    public final void releaseEntries(String str, boolean z) {
        LinkedHashMap linkedHashMap = this.pendingEntries;
        List list;
        if (str != null) {
            Object obj = linkedHashMap.get(str);
            list = obj != null ? SingletonLists.of(obj) : EmptyListHolder.INSTANCE;
        } else {
            Collection values = linkedHashMap.values();
            values.getClass();
            list = ListUtils.toList(values);
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CachedEntry cachedEntry = (CachedEntry) it.next();
            if (!z || cachedEntry.ready) {
                linkedHashMap.remove(cachedEntry.value);
                if (!cachedEntry.closed) {
                    Action action = cachedEntry.listener;
                    if (action != null) {
                        action.invoke();
                    }
                }
            } else {
                cachedEntry.startUptimeMillis = SystemClock.uptimeMillis();
            }
        }
    }

    /**
     * Turns JSON parts given in viewport units into web-view pixel RectFs keyed by id, and returns
     * null as soon as anything is malformed. The scale is the web view width over viewportWidth:
     * with 1080 and 360 it is 3, so a part at x 10, y 20, width 100, height 50 becomes RectF(30,
     * 60, 330, 210). The map is returned only when its ids are exactly the region keys of the
     * session named by token.
     */
    public final LinkedHashMap parseParts(WebView webView, JSONObject jSONObject) {
        Object obj;
        webView.getClass();
        JSONArray optJSONArray = jSONObject.optJSONArray("parts");
        if (optJSONArray != null) {
            double optDouble = jSONObject.optDouble("viewportWidth");
            // The abs test rejects NaN, which optDouble returns for a missing value, and
            // infinities. A zero or negative viewport, a web view without positive width, or an
            // empty parts array gives null.
            if (Math.abs(optDouble) <= Double.MAX_VALUE && !(optDouble <= 0.0d) && webView.getWidth() > 0 && optJSONArray.length() != 0) {
                double scale = webView.getWidth() / optDouble;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject == null) {
                        return null;
                    }
                    double optDouble2 = optJSONObject.optDouble("x");
                    double optDouble3 = optJSONObject.optDouble("y");
                    double optDouble4 = optJSONObject.optDouble("width");
                    double optDouble5 = optJSONObject.optDouble("height");
                    Iterator it = ((Iterable) ArrayHelpers.asList(new Double[]{Double.valueOf(optDouble2), Double.valueOf(optDouble3), Double.valueOf(optDouble4), Double.valueOf(optDouble5)})).iterator();

                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Number number = (Number) it.next();
                        // Each of x, y, width and height must be finite, and width and height must
                        // also be positive.
                        if (Math.abs(number.doubleValue()) <= Double.MAX_VALUE) {
                            continue;
                        } else {
                            return null;
                        }
                    }
                    if (optDouble4 <= 0.0d || optDouble5 <= 0.0d) {
                        return null;
                    }
                    // Scaled edges are computed in double and narrowed to float before the
                    // RectChecks.isValid test.
                    RectF rectF = new RectF((float) (optDouble2 * scale), (float) (optDouble3 * scale), (float) ((optDouble2 + optDouble4) * scale), (float) ((optDouble3 + optDouble5) * scale));
                    if (!RectChecks.isValid(rectF)) {
                        return null;
                    }
                    JSONArray optJSONArray2 = optJSONObject.optJSONArray("ids");
                    if (optJSONArray2 == null || optJSONArray2.length() == 0) {
                        return null;
                    }
                    int length2 = optJSONArray2.length();
                    // All ids of one part share the same RectF; an id that is not a non-empty
                    // string, or one already seen in any part, rejects the whole payload.
                    for (int i2 = 0; i2 < length2; i2++) {
                        Object opt = optJSONArray2.opt(i2);
                        if (opt instanceof String) {
                            obj = opt;
                        } else {
                            obj = null;
                        }
                        String str = (String) obj;
                        if (str == null || str.length() == 0 || linkedHashMap.containsKey(str)) {
                            return null;
                        }
                        linkedHashMap.put(str, rectF);
                    }
                }
                if (linkedHashMap.isEmpty()) {
                    return null;
                }
                Set keySet = linkedHashMap.keySet();
                String optString = jSONObject.optString("token");
                optString.getClass();
                // An unknown token leaves the empty set, which never equals the non-empty id set,
                // so the result is null; order is ignored because sets are compared.
                Session session = (Session) this.sessions.get(optString);
                Set set = EmptySetHolder.INSTANCE;
                if (session != null) {
                    ArrayList arrayList = session.regions;
                    ArrayList arrayList2 = new ArrayList(CollectionHelpers.sizeOrDefault(arrayList, 10));
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((CapturedRegion) it2.next()).key);
                    }
                    set = ListUtils.toSet(arrayList2);
                }
                if (ReadyResult.areEqual(keySet, set)) {
                    return linkedHashMap;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Drops everything tied to token str: its pin, its hidden views, its overlay, and every
     * pending entry labeled with it, released without the ready filter. The session leaves the map
     * before its regions are released, so its own references do not keep the bitmaps alive, while
     * bitmaps shared with other sessions or the active batch stay.
     */
    public final void removeSession(String str) {
        str.getClass();
        this.pinnedTokens.remove(str);
        checkMainThread();
        Pair pair = this.hiddenViews;
        if (ReadyResult.areEqual(pair != null ? (String) pair.first : null, str)) {
            restoreViews();
        }
        OverlayState overlayState = this.overlayState;
        if (ReadyResult.areEqual(overlayState != null ? overlayState.token : null, str)) {
            clearOverlay();
        }
        LinkedHashMap linkedHashMap = this.pendingEntries;
        Collection values = linkedHashMap.values();
        values.getClass();
        // Matching entries are collected from a copy first, because releaseEntries removes them
        // from the map being scanned.
        List entries = ListUtils.toList(values);
        ArrayList arrayList = new ArrayList();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (ReadyResult.areEqual(((CachedEntry) next).label, str)) {
                arrayList.add(next);
            }
        }
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            releaseEntries(((CachedEntry) obj).value, false);
        }
        Session session = (Session) this.sessions.remove(str);
        if (session != null) {
            ArrayList arrayList2 = session.regions;
            int size2 = arrayList2.size();
            int i2 = 0;
            while (i2 < size2) {
                Object obj2 = arrayList2.get(i2);
                i2++;
                releaseCapture((CapturedRegion) obj2);
            }
        }
    }

    /**
     * Frees a region's bitmap and file only when neither the active batch nor any remaining
     * session has a region with the same bitmap instance; sharing is judged by identity, because
     * reuse copies regions but keeps their bitmap. The file is deleted, and the bitmap is recycled
     * only if it is not recycled already.
     */
    public final void releaseCapture(CapturedRegion capturedRegion) {
        SessionState sessionState = this.activeBatch;
        if (sessionState != null) {
            ArrayList arrayList = sessionState.regions;
            if (!arrayList.isEmpty()) {
                int size = arrayList.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    Object obj = arrayList.get(i);
                    i++;
                    if (((CapturedRegion) obj).bitmap == capturedRegion.bitmap) {
                        return;
                    }
                }
            }
        }
        Iterable iterable = this.sessions.values();
        // With no sessions there is nothing more to check, so the region is freed at once; the
        // loop below reaches the same freeing code only after searching every session.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            Bitmap bitmap = capturedRegion.bitmap;
            capturedRegion.file.delete();
            if (bitmap.isRecycled()) {
                return;
            }
            bitmap.recycle();
            return;
        }
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                Bitmap bitmap2 = capturedRegion.bitmap;
                capturedRegion.file.delete();
                if (bitmap2.isRecycled()) {
                    return;
                }
                bitmap2.recycle();
                return;
            }
            ArrayList arrayList2 = ((Session) it.next()).regions;
            int size2 = arrayList2.size();
            int i2 = 0;
            while (true) {
                if (i2 >= size2) {
                    break;
                }
                Object obj2 = arrayList2.get(i2);
                i2++;
                if (((CapturedRegion) obj2).bitmap == capturedRegion.bitmap) {
                    return;
                }
            }
        }
    }

    /**
     * Resets the manager. The epoch bump invalidates every CachedEntry made so far, pending
     * listeners run and the map is emptied, the generation bump and busy reset let new requests
     * through, and hidden views are restored.
     */
    public final void clearAll() {
        checkMainThread();
        this.epoch++;
        LinkedHashMap linkedHashMap = this.pendingEntries;
        Collection values = linkedHashMap.values();
        values.getClass();
        Iterator it = ListUtils.toList(values).iterator();
        while (it.hasNext()) {
            CachedEntry cachedEntry = (CachedEntry) it.next();
            Action action = cachedEntry.listener;
            if (action != null) {
                action.invoke();
            }
        }
        linkedHashMap.clear();
        this.generation++;
        this.busy = false;
        SessionState sessionState = this.activeBatch;
        // The active batch is detached before sessions are removed, so releaseCapture no longer
        // keeps bitmaps just because the batch holds them; the batch's own regions are released
        // last, once no session remains.
        this.activeBatch = null;
        restoreViews();
        // Keys are copied because removeSession removes from sessions while the loop runs.
        Iterator it2 = ListUtils.toList(this.sessions.keySet()).iterator();
        while (it2.hasNext()) {
            removeSession((String) it2.next());
        }
        if (sessionState != null) {
            ArrayList arrayList = sessionState.regions;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                releaseCapture((CapturedRegion) obj);
            }
        }
    }

    /**
     * Shows a session's bitmaps as ImageViews in the decor view's overlay, but only when
     * findMatchingSession confirms the layout is unchanged since capture. With no new positions,
     * or no regions, each image goes at its captured bounds. Otherwise every region needs a valid
     * new RectF within 0.1 pixel of its old width and height, and any mismatch returns false
     * before the current overlay is touched. Returns true once the overlay is installed.
     */
    public final boolean showOverlay(String str, Window window, WebView webView, LinkedHashMap linkedHashMap, boolean z) {
        window.getClass();
        webView.getClass();
        checkMainThread();
        Session findMatchingSession = findMatchingSession(str, window, webView);
        if (findMatchingSession == null) {
            return false;
        }
        ArrayList arrayList = findMatchingSession.regions;
        if (linkedHashMap == null || arrayList.isEmpty()) {
            // The previous overlay is removed before the new one is built, so only one overlay
            // state exists at a time.
            clearOverlay();
            View decorView = window.getDecorView();
            ViewGroup viewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
            if (viewGroup == null) {
                return false;
            }
            ArrayList windowLocation = getWindowLocation(viewGroup);
            ArrayList windowLocation2 = getWindowLocation(webView);
            int expectedSize = CollectionHelpers.sizeOrDefault(arrayList, 10);
            ArrayList arrayList2 = new ArrayList(expectedSize);
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                CapturedRegion capturedRegion = (CapturedRegion) obj;
                RectF rectF = new RectF(capturedRegion.bounds);
                if (linkedHashMap != null) {
                    RectF rectF2 = (RectF) linkedHashMap.get(capturedRegion.key);
                    if (rectF2 != null) {
                        rectF.offset(rectF2.left - capturedRegion.bounds.left, rectF2.top - capturedRegion.bounds.top);
                    }
                }
                // Bounds are in web-view coordinates; adding the web view's window location minus
                // the decor's moves them into decor coordinates, so a web view at window y 200
                // under a decor at 0 shifts each image down by 200.
                rectF.offset(((Number) windowLocation2.get(0)).intValue() - ((Number) windowLocation.get(0)).intValue(), ((Number) windowLocation2.get(1)).intValue() - ((Number) windowLocation.get(1)).intValue());
                // Each image is placed by calling layout directly with the rounded-out rect.
                // FIT_XY stretches the bitmap to that rect, and the image is not clickable and is
                // hidden from accessibility.
                ImageView imageView = new ImageView(webView.getContext());
                imageView.setImageBitmap(capturedRegion.bitmap);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setClickable(false);
                imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                imageView.layout((int) Math.floor(rectF.left), (int) Math.floor(rectF.top), (int) Math.ceil(rectF.right), (int) Math.ceil(rectF.bottom));
                viewGroup.getOverlay().add(imageView);
                arrayList2.add(imageView);
            }
            this.overlayState = new OverlayState(str, z, viewGroup, arrayList2);
            // An OverlayRemover built with this state and token is posted to run 500 ms later.
            this.mainHandler.postDelayed(new OverlayRemover(this, this.overlayState, str, (byte) 17), 500L);
            return true;
        }
        int size2 = arrayList.size();
        int i2 = 0;
        while (i2 < size2) {
            Object obj2 = arrayList.get(i2);
            i2++;
            CapturedRegion capturedRegion2 = (CapturedRegion) obj2;
            RectF rectF3 = capturedRegion2.bounds;
            RectF rectF4 = (RectF) linkedHashMap.get(capturedRegion2.key);
            // Only the position may change: a missing or invalid rect, or a width or height off by
            // more than 0.1 pixel, means the cached bitmap no longer fits.
            if (rectF4 == null || !RectChecks.isValid(rectF4) || Math.abs(rectF4.width() - rectF3.width()) > 0.1f || Math.abs(rectF4.height() - rectF3.height()) > 0.1f) {
                return false;
            }
        }
        clearOverlay();
        View decorView2 = window.getDecorView();
        ViewGroup viewGroup2 = decorView2 instanceof ViewGroup ? (ViewGroup) decorView2 : null;
        if (viewGroup2 == null) {
            return false;
        }
        ArrayList windowLocation3 = getWindowLocation(viewGroup2);
        ArrayList windowLocation4 = getWindowLocation(webView);
        int expectedSize2 = CollectionHelpers.sizeOrDefault(arrayList, 10);
        ArrayList arrayList3 = new ArrayList(expectedSize2);
        int size3 = arrayList.size();
        int i3 = 0;
        while (i3 < size3) {
            Object obj3 = arrayList.get(i3);
            i3++;
            CapturedRegion capturedRegion3 = (CapturedRegion) obj3;
            RectF rectF5 = new RectF(capturedRegion3.bounds);
            if (linkedHashMap != null) {
                RectF rectF6 = (RectF) linkedHashMap.get(capturedRegion3.key);
                if (rectF6 != null) {
                    // The image moves by however far its part moved and keeps its captured size.
                    rectF5.offset(rectF6.left - capturedRegion3.bounds.left, rectF6.top - capturedRegion3.bounds.top);
                }
            }
            rectF5.offset(((Number) windowLocation4.get(0)).intValue() - ((Number) windowLocation3.get(0)).intValue(), ((Number) windowLocation4.get(1)).intValue() - ((Number) windowLocation3.get(1)).intValue());
            ImageView imageView2 = new ImageView(webView.getContext());
            imageView2.setImageBitmap(capturedRegion3.bitmap);
            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView2.setClickable(false);
            imageView2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            imageView2.layout((int) Math.floor(rectF5.left), (int) Math.floor(rectF5.top), (int) Math.ceil(rectF5.right), (int) Math.ceil(rectF5.bottom));
            viewGroup2.getOverlay().add(imageView2);
            arrayList3.add(imageView2);
        }
        this.overlayState = new OverlayState(str, z, viewGroup2, arrayList3);
        this.mainHandler.postDelayed(new OverlayRemover(this, this.overlayState, str, (byte) 17), 500L);
        return true;
    }

    /**
     * Puts every hidden view back to the visibility recorded by hideViews and forgets the set;
     * with nothing hidden it only clears the field.
     */
    public final void restoreViews() {
        checkMainThread();
        Pair pair = this.hiddenViews;
        List list;
        if (pair != null && (list = (List) pair.second) != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Pair pair2 = (Pair) it.next();
                ((View) pair2.first).setVisibility(((Number) pair2.second).intValue());
            }
        }
        this.hiddenViews = null;
    }

    /**
     * Clears the overlay only when it belongs to str and its dismissOnDraw flag equals z, so a
     * draw-time clear and a clear with z false each leave the other kind of overlay alone.
     */
    public final void clearOverlayFor(String str, boolean z) {
        checkMainThread();
        OverlayState overlayState = this.overlayState;
        if (ReadyResult.areEqual(overlayState != null ? overlayState.token : null, str)) {
            OverlayState overlayState2 = this.overlayState;
            if (overlayState2 != null && overlayState2.dismissOnDraw == z) {
                clearOverlay();
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site and the cast is unchecked, so the original Throwable is
        // thrown as is; the RuntimeException return type only lets callers write throw
        // rethrow(th).
        throw (T) thrown;
    }
}
