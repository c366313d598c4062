/*
 * Installs a script that the WebView provider runs at the start of every document of the given
 * origins.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.internal.WebViewGlueCommunicator;

import java.util.Set;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class ScriptInstaller {
    private ScriptInstaller() {
    }

    public static ScriptHandle install(WebView webView, String script, Set<String> origins) {
        return new ScriptHandle(BoundaryInterfaceReflectionUtil.castToSuppLibClass(ScriptHandlerBoundaryInterface.class,
                WebViewGlueCommunicator.getFactory().createWebView(webView)
                        .addDocumentStartJavaScript(script, origins.toArray(new String[0]))));
    }
}
