/*
 * A rect is valid when its edges are finite and it has a positive width and height.
 */
package unnamed;

import android.graphics.RectF;

public final class RectChecks {
    private RectChecks() {
    }

    public static boolean isValid(RectF rect) {
        return Float.isFinite(rect.left) && Float.isFinite(rect.top) && Float.isFinite(rect.right)
                && Float.isFinite(rect.bottom) && rect.right > rect.left && rect.bottom > rect.top;
    }
}
