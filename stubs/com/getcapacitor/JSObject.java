// Stand-in for Capacitor's JSObject: the JSON object passed between the web layer and a plugin,
// whose getters and setters throw no checked exceptions.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {
    /** Returns the value as a string, or null when the key is absent or null. */
    @Override
    public String getString(String name) {
        return isNull(name) ? null : optString(name);
    }

    @Override
    public JSObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            Logger.debug("Invalid JSObject value for " + name + ": " + e.getMessage());
        }
        return this;
    }

    @Override
    public JSObject put(String name, long value) {
        return put(name, (Object) value);
    }
}
