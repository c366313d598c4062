// Stand-in for Capacitor's Plugin base class: the host hands each plugin its bridge, through which
// the plugin reaches the activity and context. A plugin that no host loaded has neither.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;

public class Plugin {
    protected Bridge bridge;

    public void setBridge(Bridge bridge) {
        this.bridge = bridge;
    }

    public Context getContext() {
        return bridge == null ? null : bridge.getContext();
    }

    public Activity getActivity() {
        return bridge == null ? null : bridge.getActivity();
    }
}
