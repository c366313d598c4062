// Stand-in for Capacitor's PluginHandle: one loaded plugin, its name from @CapacitorPlugin and its
// @PluginMethod methods, which invoke calls by name.
package com.getcapacitor;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class PluginHandle {
    private final String id;
    private final Plugin instance;
    private final Map<String, Method> methods = new HashMap<>();

    public PluginHandle(Bridge bridge, Class<? extends Plugin> pluginClass) throws ReflectiveOperationException {
        id = pluginClass.getAnnotation(CapacitorPlugin.class).name();
        instance = pluginClass.getDeclaredConstructor().newInstance();
        instance.setBridge(bridge);
        for (Method method : pluginClass.getMethods()) {
            if (method.isAnnotationPresent(PluginMethod.class)) {
                methods.put(method.getName(), method);
            }
        }
    }

    public String getId() {
        return id;
    }

    /** Runs the named method with the call; what the method throws is thrown on unwrapped. */
    public void invoke(String methodName, PluginCall call) throws Exception {
        Method method = methods.get(methodName);
        if (method == null) {
            throw new NoSuchMethodException("No method " + methodName + " on plugin " + id);
        }
        try {
            method.invoke(instance, call);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }
}
