/*
 * A no-argument step picked by kind: 7 stops both window observers of a controller, 9 marks a
 * capture entry ready, 10 gives the controller's views' rects in web-view pixels, 11 its views.
 */
package unnamed;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InteractionHandle implements Action, OptionalMapSupplier {
    public final Object first;
    public final Object second;
    public final byte kind;

    public InteractionHandle(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                ((Action) first).invoke();
                ((Action) second).invoke();
                return null;
            case 9:
                if (first != null) {
                    ((CachedEntry) first).ready = true;
                }
                return null;
            case 10: {
                NativeUiController controller = (NativeUiController) first;
                LinkedHashMap rects = new LinkedHashMap();
                for (Map.Entry entry : (Iterable<Map.Entry>) controller.getViewMap().entrySet()) {
                    rects.put(entry.getKey(), controller.rectInWebView((View) entry.getValue()));
                }
                return rects;
            }
            default:
                return ((NativeUiController) first).getViewMap();
        }
    }
}
