/*
 * The app's start: registers its three plugins with the Capacitor bridge and initializes the
 * Play Games SDK that PlayGamesPlugin reads.
 */
package com.zalralio.game;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

import unnamed.GamesSdk;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(InAppReviewPlugin.class);
        registerPlugin(InstallRefPlugin.class);
        registerPlugin(PlayGamesPlugin.class);
        super.onCreate(savedInstanceState);
        GamesSdk.initialize(this);
    }
}
