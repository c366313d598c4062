/*
 * Applies a placement from the page to a native ad's view. The placement gives the element's
 * x, y, width and height in the page's units, with the page's viewportWidth; the view takes that
 * rect in pixels over the web view, and the plugin's listeners hear the placed rect and, when it
 * changed, the new size.
 */
package com.getcapacitor.community.admob.nativeads;

import android.view.View;
import android.view.ViewGroup;

import com.getcapacitor.JSObject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BooleanCallback;

public final class PlacementCallback implements BooleanCallback {
    public final NativeAdExecutor executor;
    public final NativeAdExecutor.NativeAdState state;
    public final String placedKey;
    public final String sizeKey;
    public final JSObject event;

    public PlacementCallback(NativeAdExecutor executor, NativeAdExecutor.NativeAdState state, String placedKey, String sizeKey, JSObject event) {
        this.executor = executor;
        this.state = state;
        this.placedKey = placedKey;
        this.sizeKey = sizeKey;
        this.event = event;
    }

    @Override
    public Object invoke(Object value) {
        try {
            JSONObject placement = (JSONObject) value;
            View view = state.view;
            double scale = executor.webView.getWidth() / placement.getDouble("viewportWidth");
            int[] web = new int[2];
            int[] parent = new int[2];
            executor.webView.getLocationInWindow(web);
            ((View) view.getParent()).getLocationInWindow(parent);
            int width = (int) Math.round(placement.getDouble("width") * scale);
            int height = (int) Math.round(placement.getDouble("height") * scale);
            view.setX((float) (web[0] - parent[0] + placement.getDouble("x") * scale));
            view.setY((float) (web[1] - parent[1] + placement.getDouble("y") * scale));
            ViewGroup.LayoutParams params = view.getLayoutParams();
            boolean resized = params.width != width || params.height != height;
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            executor.notifier.accept(placedKey, NativeAdExecutor.copy(event).put("x", (Object) view.getX())
                    .put("y", (Object) view.getY()).put("width", (Object) width).put("height", (Object) height));
            if (resized) {
                executor.notifier.accept(sizeKey, NativeAdExecutor.copy(event).put("width", (Object) width).put("height", (Object) height));
            }
            return null;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Malformed placement: " + e.getMessage(), e);
        }
    }
}
