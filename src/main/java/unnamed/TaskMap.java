/*
 * The splash screen's view provider for an activity: the splash view (layout splash_screen_view,
 * inflated by TaskDispatcher kind 25) is laid over the activity's content the first time it is
 * asked for, and taken off again by remove. Its cache keeps work in flight by key; an entry is
 * dropped once its task ends (CallbackAdapter.then).
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class TaskMap {
    public final Activity activity;
    public final SizedHashMap cache = new SizedHashMap(16);
    private ViewGroup view;

    public TaskMap(Activity activity) {
        this.activity = activity;
    }

    public View getView() {
        if (view == null) {
            view = (ViewGroup) new TaskDispatcher(this, (byte) 25).invoke();
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        }
        return view;
    }

    public void remove() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
