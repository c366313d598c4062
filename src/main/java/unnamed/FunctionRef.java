/*
 * A reference to a named function of its receiver: kind 1 the controller's coverBeforeScroll,
 * which takes a drag, kind 3 its restoreForContact, which takes a touch and the dispatcher of
 * that touch; kind 2 names the draw bridge.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.function.BiFunction;

public final class FunctionRef extends AbstractReflectedMember implements BooleanCallback, BiFunction<Object, Object, Object> {
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object drag) {
        ((NativeUiController) receiver).coverBeforeScroll((PointF) drag);
        return null;
    }

    @Override
    public Object apply(Object event, Object dispatch) {
        return ((NativeUiController) receiver).restoreForContact((MotionEvent) event, (BooleanCallback) dispatch);
    }
}
