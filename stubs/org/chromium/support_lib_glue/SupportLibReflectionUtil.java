// Stand-in for the Android System WebView provider behind androidx.webkit's boundary interfaces.
// androidx.webkit loads this class from the WebView's class loader and asks it for the provider's
// factory. The provider supports document-start scripts and web message listeners only: it keeps
// each WebView's installed scripts and listeners, and postMessage plays a page posting a message
// to a listener, delivered when the page's origin is one the listener allows.
package org.chromium.support_lib_glue;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.chromium.support_lib_boundary.util.Features;

public final class SupportLibReflectionUtil {
    // Per WebView: its document-start scripts, and its listeners by name with their origin rules.
    private static final WeakHashMap<WebView, List<String>> scripts = new WeakHashMap<>();
    private static final WeakHashMap<WebView, Map<String, Object[]>> listeners = new WeakHashMap<>();

    private SupportLibReflectionUtil() {
    }

    public static InvocationHandler createWebViewProviderFactory() {
        return handler((method, args) -> switch (method.getName()) {
            case "getSupportedFeatures" -> new String[] {Features.DOCUMENT_START_SCRIPT, Features.WEB_MESSAGE_LISTENER};
            case "createWebView" -> provider((WebView) args[0]);
            default -> throw new UnsupportedOperationException(method.getName());
        });
    }

    public static List<String> documentStartScripts(WebView view) {
        return new ArrayList<>(scripts.getOrDefault(view, List.of()));
    }

    // Returns whether a listener of that name on the WebView took the message.
    public static boolean postMessage(WebView view, String name, String origin, String data) {
        Object[] listener = listeners.getOrDefault(view, Map.of()).get(name);
        if (listener == null || !allows((String[]) listener[0], origin)) {
            return false;
        }
        Object[] peer = new Object[1];
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageListenerBoundaryInterface.class, (InvocationHandler) listener[1])
                .onPostMessage(view, handler((method, args) -> switch (method.getName()) {
                    case "getData" -> data;
                    case "getPorts" -> new InvocationHandler[0];
                    default -> throw new UnsupportedOperationException(method.getName());
                }), Uri.parse(origin), true, handler((method, args) -> {
                    if (!method.getName().equals("getOrCreatePeer")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    if (peer[0] == null) {
                        peer[0] = ((Callable) args[0]).call();
                    }
                    return peer[0];
                }));
        return true;
    }

    private static boolean allows(String[] rules, String origin) {
        return Arrays.asList(rules).contains("*") || Arrays.asList(rules).contains(origin);
    }

    private static InvocationHandler provider(WebView view) {
        return handler((method, args) -> {
            switch (method.getName()) {
                case "addDocumentStartJavaScript": {
                    List<String> installed = scripts.computeIfAbsent(view, key -> new ArrayList<>());
                    String script = (String) args[0];
                    installed.add(script);
                    return handler((removal, none) -> {
                        if (!removal.getName().equals("remove")) {
                            throw new UnsupportedOperationException(removal.getName());
                        }
                        installed.remove(script);
                        return null;
                    });
                }
                case "addWebMessageListener": {
                    Map<String, Object[]> named = listeners.computeIfAbsent(view, key -> new LinkedHashMap<>());
                    if (named.containsKey(args[0])) {
                        throw new IllegalArgumentException(args[0] + " is already registered");
                    }
                    named.put((String) args[0], new Object[] {args[1], args[2]});
                    return null;
                }
                case "removeWebMessageListener":
                    listeners.getOrDefault(view, new LinkedHashMap<>()).remove(args[0]);
                    return null;
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        });
    }

    private interface Call {
        Object invoke(Method method, Object[] args) throws Exception;
    }

    // Object's own methods answer by identity, as a provider object's would.
    private static InvocationHandler handler(Call call) {
        return (proxy, method, args) -> switch (method.getName()) {
            case "equals" -> method.getDeclaringClass() == Object.class ? proxy == args[0] : call.invoke(method, args);
            case "hashCode" -> method.getDeclaringClass() == Object.class ? System.identityHashCode(proxy) : call.invoke(method, args);
            case "toString" -> method.getDeclaringClass() == Object.class ? "WebView provider stand-in" : call.invoke(method, args);
            default -> call.invoke(method, args);
        };
    }
}
