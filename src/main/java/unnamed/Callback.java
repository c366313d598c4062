/*
 * A stop action picked by kind: 0 stops a snapshot manager's window observer once, 1 stops
 * one window observer.
 */
package unnamed;

import android.view.Window;

public final class Callback implements Action {
    public final Object first;
    public final Object second;
    public final byte kind;

    public Callback(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                BoolHolder active = (BoolHolder) first;
                if (active.value) {
                    active.value = false;
                    ((Callback) second).invoke();
                }
                return null;
            }
            default: {
                Window window = (Window) first;
                WindowEvents events = (WindowEvents) second;
                // An observer installed later wraps this one, so this one can only pass events on.
                events.stopped = true;
                if (window.getCallback() == events) {
                    window.setCallback(events.original);
                }
                return null;
            }
        }
    }
}
