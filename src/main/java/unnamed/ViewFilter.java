/*
 * Selects views while walking a view tree; kind 8 keeps the visible ones.
 */
package unnamed;

import android.view.View;

public final class ViewFilter implements BooleanCallback {
    public ViewFilter(byte kind) {
    }

    @Override
    public Object invoke(Object view) {
        return ((View) view).getVisibility() == View.VISIBLE;
    }
}
