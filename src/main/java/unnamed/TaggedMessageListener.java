/*
 * Receives the native UI engine's messages from the page on the "nativeUIEngine" channel. Each is a
 * JSON array [engineId, requestId, message]; kind 13 hands the message to that engine's
 * controller, which answers through dispatchMessage. Messages for engines that are
 * unknown or already collected are dropped.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedMessageListener implements WebViewCompat.WebMessageListener {
    // Engine id -> WeakReference to its NativeUiController.
    public final Map handlers;

    public TaggedMessageListener(Map handlers, byte kind) {
        this.handlers = handlers;
    }

    @Override
    public void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame,
                              JavaScriptReplyProxy replyProxy) {
        try {
            JSONArray args = new JSONArray(String.valueOf(message.getData()));
            WeakReference reference = (WeakReference) handlers.get(args.getString(0));
            NativeUiController controller = reference == null ? null : (NativeUiController) reference.get();
            if (controller == null) {
                return;
            }
            JSONObject body = args.getJSONObject(2);
            String requestId = args.isNull(1) ? null : args.getString(1);
            controller.receive(body, requestId);
        } catch (JSONException e) {
            Log2.warn("Malformed native UI engine message: " + e.getMessage());
        }
    }
}
