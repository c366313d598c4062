/*
 * Hides system bars of the activity's window while a splash shows (API 30 and above). Mode 2 is
 * immersive: the content goes edge to edge, all system bars hide and come back only for a swipe.
 * Any other mode is full-screen: only the status bar hides.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class UiVisibilityRunnable implements Runnable {
    public final HostActivity activity;
    public final byte mode;

    // The splash holder is named by the caller but its views are not touched: the bars belong to
    // the activity's window.
    public UiVisibilityRunnable(SplashViewHolder holder, HostActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        Window window = activity.getWindow();
        WindowInsetsController controller = window.getInsetsController();
        if (mode == 2) {
            window.setDecorFitsSystemWindows(false);
            controller.hide(WindowInsets.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            controller.hide(WindowInsets.Type.statusBars());
        }
    }
}
