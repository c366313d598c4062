/*
 * Registers a JavaScript message channel on a WebView through androidx.webkit.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;

import java.util.Set;

public final class WebMessageListeners {
    private WebMessageListeners() {
    }

    public static void add(WebView view, String name, Set origins, WebViewCompat.WebMessageListener listener) {
        WebViewCompat.addWebMessageListener(view, name, origins, listener);
    }
}
