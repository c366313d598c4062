/*
 * Finishes a fresh capture once its bitmap is filled. When the attempt may still go on, the copy
 * succeeded and the window layout is as it was at the request, each part is cut out of the bitmap
 * and written to a PNG file, the parts become the active batch (freeing the bitmaps of the batch
 * they replace) and registerSession reports them; otherwise the bitmap is recycled and the result
 * is empty.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Runs as the callback of a pixel copy. invoke receives the copy's result code and checks it
 * together with ConditionCheck and the sizes and web-view location recorded before the copy. Only
 * after those checks pass does it touch the SnapshotManager's shared cacheDir and activeBatch,
 * replacing the batch before calling onCaptured and then registerSession. Both failure returns and
 * the success path recycle the source bitmap, while each cut part keeps its own bitmap and file,
 * which pass to the new batch.
 */
public final class CaptureCompletion implements BooleanCallback {
    public final ConditionCheck check;
    public final Bitmap bitmap;
    public final CaptureResultCallback result;
    public final InteractionHandle onCaptured;
    public final SnapshotManager store;
    public final LinkedHashMap windowRects;
    public final Rect union;
    public final ArrayList windowLocation;
    public final View decorView;
    public final int decorWidth;
    public final int decorHeight;
    public final WebView webView;
    public final int viewWidth;
    public final int viewHeight;
    public final Map views;
    public final long generation;
    public final Window window;
    public final LinkedHashMap viewStates;
    public final double scale;
    public final Map partRects;

    public CaptureCompletion(ConditionCheck check, Bitmap bitmap, CaptureResultCallback result, InteractionHandle onCaptured, SnapshotManager store, LinkedHashMap windowRects, Rect union, ArrayList windowLocation, View decorView, int decorWidth, int decorHeight, WebView webView, int viewWidth, int viewHeight, Map views, long generation, Window window, LinkedHashMap viewStates, double scale, Map partRects) {
        this.check = check;
        this.bitmap = bitmap;
        this.result = result;
        this.onCaptured = onCaptured;
        this.store = store;
        this.windowRects = windowRects;
        this.union = union;
        this.windowLocation = windowLocation;
        this.decorView = decorView;
        this.decorWidth = decorWidth;
        this.decorHeight = decorHeight;
        this.webView = webView;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.views = views;
        this.generation = generation;
        this.window = window;
        this.viewStates = viewStates;
        this.scale = scale;
        this.partRects = partRects;
    }

    @Override
    public Object invoke(Object code) {
        // A mismatch means the layout changed between the request and the copy, so the recorded
        // rectangles would cut the wrong pixels; for example, a web view that grew from 1080x1920
        // to 1080x2000 fails the height test. A false check means this is no longer the latest
        // attempt or the manager no longer allows it.
        if (((Integer) code) != PixelCopy.SUCCESS || !Boolean.TRUE.equals(check.invoke()) || decorView.getWidth() != decorWidth
                || decorView.getHeight() != decorHeight || webView.getWidth() != viewWidth || webView.getHeight() != viewHeight
                || !SnapshotManager.getWindowLocation(webView).equals(windowLocation)) {
            // No part is cut from the bitmap on this path, so it is freed at once and the request
            // ends with an empty JSON object.
            bitmap.recycle();
            result.invoke(new JSONObject());
            return null;
        }
        ArrayList regions = new ArrayList();
        // The directory must exist before any file is opened in it; mkdirs only returns false when
        // it already exists.
        store.cacheDir.mkdirs();
        try {
            for (Map.Entry entry : (Iterable<Map.Entry>) windowRects.entrySet()) {
                Rect rect = (Rect) entry.getValue();
                // windowRects holds window coordinates while the bitmap starts at union's
                // top-left, so each rect is shifted by union's origin and must lie inside union.
                // With union at (100, 200), a 50x40 rect at (150, 260) is cut from bitmap pixel
                // (50, 60).
                Bitmap part = Bitmap.createBitmap(bitmap, rect.left - union.left, rect.top - union.top, rect.width(), rect.height());
                // A random UUID name keeps the files of successive batches from overwriting one
                // another.
                File file = new File(store.cacheDir, UUID.randomUUID() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    part.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // The bounds go back from window to web-view coordinates.
                RectF bounds = new RectF(rect);
                // Index 0 of windowLocation is the x offset and index 1 the y offset; with the web
                // view at x 100, a rect whose left edge is 150 gets a left bound of 50.
                bounds.offset(-((Number) windowLocation.get(0)).intValue(), -((Number) windowLocation.get(1)).intValue());
                regions.add(new CapturedRegion((String) entry.getKey(), bounds, part, file));
            }
        } catch (IOException e) {
            // The parts made before the write failed are undone, their files deleted and bitmaps
            // recycled, so a partial batch never becomes active.
            for (Object region : regions) {
                ((CapturedRegion) region).file.delete();
                ((CapturedRegion) region).bitmap.recycle();
            }
            result.invoke(new JSONObject());
            return null;
        } finally {
            // Runs on every path through the try, success included.
            bitmap.recycle();
        }
        // The old batch is read before it is replaced and released only after the new one is in
        // place, so activeBatch never refers to released captures.
        SessionState previous = store.activeBatch;
        // Null views and viewStates become empty maps, so readers of the batch need no null
        // checks.
        store.activeBatch = new SessionState(regions, views != null ? views : EmptyMaps.INSTANCE, windowRects, generation, window,
                viewStates != null ? viewStates : new LinkedHashMap());
        if (previous != null) {
            for (Object region : previous.regions) {
                store.releaseCapture((CapturedRegion) region);
            }
        }
        // onCaptured runs only once the new batch is stored, and before registerSession reports
        // the regions.
        onCaptured.invoke();
        SnapshotManager.registerSession(store, decorWidth, decorHeight, windowLocation, viewWidth, viewHeight, result, scale, partRects, regions, false);
        return null;
    }
}
