/*
 * The WebView start-up result as a provider that also reports asynchronous start-up locations
 * gives it: androidx.webkit 1.14's boundary interface has no getter for those.
 */
package unnamed;

import java.util.List;

import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

public interface StartUpResultBoundary extends WebViewStartUpResultBoundaryInterface {
    List<Throwable> getAsyncStartUpLocations();
}
