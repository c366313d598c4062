/*
 * Timings of WebView start-up on the UI thread.
 */
package unnamed;

public interface StartUpResult {
    Long getMaxTimePerTaskInUiThreadMillis();

    Long getTotalTimeInUiThreadMillis();
}
