/*
 * Takes the window insets dispatched to a view and gives back the insets left for its children.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
