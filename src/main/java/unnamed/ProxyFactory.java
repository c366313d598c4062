/*
 * Turns an InvocationHandler that the WebView provider hands over into an object of one of the
 * boundary interfaces, through androidx.webkit's boundary reflection.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class ProxyFactory {
    private ProxyFactory() {
    }

    public static <T> T createProxy(Class<T> boundaryInterface, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(boundaryInterface, handler);
    }
}
