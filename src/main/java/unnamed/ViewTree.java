/*
 * Collects a view and its descendants that a filter accepts, depth first; the children of a
 * rejected view are not visited.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewTree {
    private ViewTree() {
    }

    public static List collect(View root, BooleanCallback filter) {
        ArrayList views = new ArrayList();
        add(root, filter, views);
        return views;
    }

    private static void add(View view, BooleanCallback filter, List views) {
        if (!Boolean.TRUE.equals(filter.invoke(view))) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                add(group.getChildAt(i), filter, views);
            }
        }
    }
}
