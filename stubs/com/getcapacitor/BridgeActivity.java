// Stand-in for Capacitor's BridgeActivity: the app's activity registers its plugins before
// onCreate, which starts the Bridge that loads them.
package com.getcapacitor;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import unnamed.HostActivity;

public class BridgeActivity extends HostActivity {
    protected Bridge bridge;
    private final List<Class<? extends Plugin>> initialPlugins = new ArrayList<>();

    public void registerPlugin(Class<? extends Plugin> plugin) {
        initialPlugins.add(plugin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bridge = new Bridge(this, initialPlugins);
    }

    public Bridge getBridge() {
        return bridge;
    }
}
