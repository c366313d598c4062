/*
 * Fills an overlay layout from text: the text is shown in a view of its own, added to the layout.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class IoUtils {
    public static void attachLayout(Context context, FrameLayout layout, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        layout.addView(view);
    }
}
