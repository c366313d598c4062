/*
 * Runs a capture task once its web view is laid out with no layout pending, checking again on
 * each following frame; a task whose attempt may no longer go on is dropped.
 */
package unnamed;

import android.webkit.WebView;

public final class ViewReadiness {
    private ViewReadiness() {
    }

    public static void await(WebView webView, ConditionCheck check, Task3 task) {
        if (!Boolean.TRUE.equals(check.invoke())) {
            return;
        }
        if (webView.isLaidOut() && !webView.isLayoutRequested()) {
            task.run();
        } else {
            webView.postOnAnimation(() -> await(webView, check, task));
        }
    }
}
