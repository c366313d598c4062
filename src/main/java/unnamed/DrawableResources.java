/*
 * Loads drawables by resource id, keeping each one's constant state per context so a later load
 * of the same id builds a new drawable from the cached state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import java.util.WeakHashMap;

public final class DrawableResources {
    private final WeakHashMap<Context, SparseArray<Drawable.ConstantState>> states = new WeakHashMap<>();

    public static Drawable getDrawable(Context context, int resId) {
        DrawableManager manager = DrawableManager.get();
        synchronized (manager) {
            return manager.resourceManager.getDrawable(context, resId, false);
        }
    }

    /**
     * With failIfNotKnown a resource that cannot be found gives null instead of throwing.
     */
    public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
        SparseArray<Drawable.ConstantState> cached = states.get(context);
        Drawable.ConstantState state = cached == null ? null : cached.get(resId);
        if (state != null) {
            return state.newDrawable(context.getResources(), context.getTheme());
        }
        Drawable drawable;
        try {
            drawable = context.getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            if (failIfNotKnown) {
                return null;
            }
            throw e;
        }
        if (drawable != null && drawable.getConstantState() != null) {
            if (cached == null) {
                cached = new SparseArray<>();
                states.put(context, cached);
            }
            cached.put(resId, drawable.getConstantState());
        }
        return drawable;
    }
}
