// Stand-in for the AdMob plugin's consent executor: once consent information is updated, a(executor,
// call) answers the call with the consent status the executor holds (a setting).
package com.getcapacitor.community.admob.consent;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

public class AdConsentExecutor {
    public String status = "UNKNOWN";

    public static void a(AdConsentExecutor executor, PluginCall call) {
        call.resolve(new JSObject().put("status", executor.status));
    }
}
