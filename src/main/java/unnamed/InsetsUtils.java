/*
 * Helpers for window insets. They forward insets to a listener kept in a view tag, compute system
 * window insets and install an inset listener. On SDK versions below 30 the listener is also
 * stored under its own tag, and a compat-dispatch tag blocks direct installation.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.zalralio.game.R;

public abstract class InsetsUtils {
    // Forwards the insets to the listener stored under the animation-callback tag, if any.
    public static void dispatchApplyWindowInsets(WindowInsets insets, View view) {
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, insets);
        }
    }

    /**
     * When the wrapper has no platform WindowInsets, the rect is emptied and the input is returned
     * as it is.
     */
    public static WindowInsetsWrapper computeInsets(View view, WindowInsetsWrapper windowInsetsCompat, Rect rect) {
        WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
        if (windowInsets != null) {
            return WindowInsetsWrapper.wrap(view, view.computeSystemWindowInsets(windowInsets, rect));
        }
        rect.setEmpty();
        return windowInsetsCompat;
    }

    public static void setWindowInsetsListener(View view, InsetsListener insetsListener) {
        InsetsDispatchListener insetsDispatchListener;
        if (insetsListener != null) {
            insetsDispatchListener = new InsetsDispatchListener(view, insetsListener);
        } else {
            insetsDispatchListener = null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            view.setTag(R.id.tag_on_apply_window_listener, insetsDispatchListener);
        }
        // Once a compat dispatch tag is set, the platform listener is left alone, and only the
        // pre-30 tag is updated.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (insetsDispatchListener != null) {
            view.setOnApplyWindowInsetsListener(insetsDispatchListener);
        } else {
            // A null listener puts back the listener stored under the animation-callback tag,
            // which is null if none was set.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }
}
