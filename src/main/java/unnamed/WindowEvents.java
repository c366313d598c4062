/*
 * Observes a window's touches by standing in for its callback, passing every call on to the
 * callback it replaced. A touch going down reports active true and is offered to the contact
 * handler, which may consume it; the first move beyond the touch slop reports a drag of that
 * offset once; the touch going up or being cancelled reports active false.
 */
package unnamed;

import android.graphics.PointF;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.function.BiFunction;

/**
 * Implementing BooleanCallback gives the contact handler, which receives this object, a way to
 * pass events on to the replaced callback.
 */
public final class WindowEvents implements Window.Callback, BooleanCallback {
    /**
     * This is the window's callback before observe replaced it. If observe runs twice on one
     * window, the second observer's original is the first observer.
     */
    public final Window.Callback original;
    /**
     * The drag callback may be null; then no drag is reported.
     */
    public final BooleanCallback drag;
    /**
     * The contact handler is called with the down event and this object. A TRUE result consumes
     * the down, and a null handler consumes nothing.
     */
    public final BiFunction contact;
    /**
     * This callback is invoked with no null check on every down, up and cancel, so it must not be
     * null.
     */
    public final BooleanCallback active;
    /**
     * The touch slop is in pixels, scaled for the window's display.
     */
    public final int touchSlop;
    /**
     * While this is true, touches are forwarded without being observed.
     */
    public boolean stopped;
    /**
     * This flag limits the drag report to once per gesture and is reset on each down.
     */
    public boolean dragging;
    /**
     * Raw screen coordinates keep the offset independent of where the window's views sit.
     */
    public float downX;
    public float downY;

    public WindowEvents(Window.Callback original, BooleanCallback drag, BiFunction contact, BooleanCallback active, int touchSlop) {
        this.original = original;
        this.drag = drag;
        this.contact = contact;
        this.active = active;
        this.touchSlop = touchSlop;
    }

    // Returns the action that stops observing.
    public static Callback observe(Window window, BooleanCallback drag, BiFunction contact, BooleanCallback active) {
        // The current callback is read before it is replaced, so every call can still reach it.
        WindowEvents events = new WindowEvents(window.getCallback(), drag, contact, active,
                ViewConfiguration.get(window.getContext()).getScaledTouchSlop());
        window.setCallback(events);
        return new Callback(window, events, null, (byte) 1);
    }

    // Dispatches a touch to the replaced callback.
    @Override
    public Object invoke(Object event) {
        // The event goes straight to the replaced callback, skipping the active, drag and contact
        // reports.
        return original.dispatchTouchEvent((MotionEvent) event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!stopped) {
            switch (event.getActionMasked()) {
                // Active true is reported before the contact handler runs, so it is reported even
                // for a down the handler consumes.
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                    active.invoke(true);
                    // A consumed down returns true without reaching the replaced callback; the
                    // later moves and ups of that gesture still reach it.
                    if (contact != null && Boolean.TRUE.equals(contact.apply(event, this))) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: with a slop of 8, a move of (6, 6) has a length of 8.49, which is
                    // over 8, so the drag is reported as (6, 6). Later moves report nothing until
                    // the next down.
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (drag != null && !dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                        drag.invoke(new PointF(dx, dy));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                // A secondary pointer going up falls to default, so only the whole gesture's end
                // reports active false.
                case MotionEvent.ACTION_CANCEL:
                    active.invoke(false);
                    break;
                default:
                    break;
            }
        }
        // Every touch not consumed above reaches the replaced callback, including touches while
        // stopped.
        return original.dispatchTouchEvent(event);
    }

    /**
     * Each remaining method forwards its call unchanged, so the window's behaviour apart from
     * touches stays as it was.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return original.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return original.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return original.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return original.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return original.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return original.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return original.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return original.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return original.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return original.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        original.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        original.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        original.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        original.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        original.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        original.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return original.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent event) {
        return original.onSearchRequested(event);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return original.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return original.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        original.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        original.onActionModeFinished(mode);
    }
}
