// Stand-in for Capacitor's Bridge, the host between the web layer and the native plugins: it loads
// the registered plugins, hands them the activity, and routes a call (plugin name, method name,
// data) to the plugin's @PluginMethod on the main thread, reporting resolve or reject to the
// caller's callback. The routed call runs through the app's SwitchRunnable opcode 5.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SwitchRunnable;

public class Bridge {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, PluginHandle> plugins = new HashMap<>();

    public Bridge(Activity activity, List<Class<? extends Plugin>> pluginClasses) {
        this.activity = activity;
        for (Class<? extends Plugin> pluginClass : pluginClasses) {
            try {
                PluginHandle handle = new PluginHandle(this, pluginClass);
                plugins.put(handle.getId(), handle);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load plugin " + pluginClass.getName(), e);
            }
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    /** Posts the call to the main thread; an unknown plugin rejects at once. */
    public void callPluginMethod(String pluginName, String methodName, JSObject data, PluginCall.Callback callback) {
        PluginCall call = new PluginCall(data, callback);
        PluginHandle handle = plugins.get(pluginName);
        if (handle == null) {
            call.reject("\"" + pluginName + "\" plugin is not implemented on android");
            return;
        }
        handler.post(new SwitchRunnable(this, handle, methodName, call, (byte) 5));
    }

    /** Runs a routed call; whatever the method throws rejects the call with its message. */
    public static void a(Bridge bridge, PluginHandle handle, String methodName, PluginCall call) {
        try {
            handle.invoke(methodName, call);
        } catch (Exception e) {
            Logger.debug("Plugin call " + handle.getId() + "." + methodName + " failed: " + e);
            call.reject(e.getMessage());
        }
    }
}
