// Stand-in for the AdMob plugin's app-open ad plugin, with the single-letter helpers the app's build
// gave it. Its notifier keeps the ad events it would send to the web layer; d reports an ad event
// and resolves the call, g reports that the ad was dismissed.
package com.getcapacitor.community.admob.appopen;

import com.getcapacitor.PluginCall;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdEventData;
import unnamed.UnitValue;

public class AppOpenAdPlugin {
    public static class EventNotifier {
        public final List<String> sent = new ArrayList<>();
    }

    public static Object d(EventNotifier notifier, PluginCall call, AdEventData data) {
        notifier.sent.add(data.type);
        call.resolve();
        return UnitValue.INSTANCE;
    }

    public static Object g(EventNotifier notifier) {
        notifier.sent.add("appOpenAdDismissed");
        return UnitValue.INSTANCE;
    }
}
