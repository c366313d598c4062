/*
 * Runs a capture task once its web view is laid out with no layout pending, checking again on
 * each following frame; a task whose attempt may no longer go on is dropped, unless only a touch
 * holds it back: then its entry waits until the touch's end releases it.
 */
package unnamed;

import android.webkit.WebView;

public final class ViewReadiness {
    private ViewReadiness() {
    }

    public static void await(WebView webView, ConditionCheck check, CaptureAttempt task) {
        if (!Boolean.TRUE.equals(check.invoke())) {
            if (check.store.busy) {
                check.entry.listener = () -> {
                    await(webView, check, task);
                    return null;
                };
            }
            return;
        }
        if (webView.isLaidOut() && !webView.isLayoutRequested()) {
            task.run();
        } else {
            webView.postOnAnimation(() -> await(webView, check, task));
        }
    }
}
