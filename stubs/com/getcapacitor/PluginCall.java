// Stand-in for Capacitor's PluginCall: one call from the web layer to a plugin method, with its
// data, answered once by resolve or reject, which the host reports to the caller's callback.
package com.getcapacitor;

import org.json.JSONArray;

public class PluginCall {
    /** Receives the outcome: the resolved data and a null error, or a null data and the error. */
    public interface Callback {
        void onResult(JSObject data, String error);
    }

    private final JSObject data;
    private final Callback callback;

    public PluginCall(JSObject data, Callback callback) {
        this.data = data;
        this.callback = callback;
    }

    public JSObject getData() {
        return data;
    }

    public String getString(String name) {
        return data.getString(name);
    }

    public JSONArray getArray(String name, JSONArray defaultValue) {
        JSONArray value = data.optJSONArray(name);
        return value != null ? value : defaultValue;
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject result) {
        callback.onResult(result, null);
    }

    public void reject(String message) {
        callback.onResult(null, message);
    }
}
