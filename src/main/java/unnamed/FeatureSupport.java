/*
 * Whether the WebView provider supports a feature.
 */
package unnamed;

import androidx.webkit.WebViewFeature;

public final class FeatureSupport {
    private FeatureSupport() {
    }

    public static boolean isSupported(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
