/*
 * WebView features that depend on the installed WebView provider: a feature is supported when the
 * provider lists its name among its features.
 */
package unnamed;

import androidx.webkit.internal.WebViewGlueCommunicator;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class FeatureFlags {
    public static final FeatureFlags ASYNC_STARTUP_LOCATIONS = new FeatureFlags("ASYNC_WEBVIEW_STARTUP_ASYNC_STARTUP_LOCATIONS");

    public final String name;

    private FeatureFlags(String name) {
        this.name = name;
    }

    public boolean isSupported() {
        return BoundaryInterfaceReflectionUtil.containsFeature(WebViewGlueCommunicator.getFactory().getWebViewFeatures(), name);
    }
}
