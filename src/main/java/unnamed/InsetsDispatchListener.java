/*
 * The platform insets listener that InsetsUtils installs for an InsetsListener. Below API 30 the
 * insets also go to the listener kept under the animation-callback tag first.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsDispatchListener implements View.OnApplyWindowInsetsListener {
    public final InsetsListener listener;

    public InsetsDispatchListener(View view, InsetsListener listener) {
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            InsetsUtils.dispatchApplyWindowInsets(insets, view);
        }
        return listener.onApplyWindowInsets(view, WindowInsetsWrapper.wrap(view, insets)).toWindowInsets();
    }
}
