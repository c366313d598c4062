/*
 * Kind 23, the only kind the app builds, answers InstallRefPlugin's call once the referrer
 * client's setup finishes: on response code 0 it resolves the call with the referrer and its
 * click and install times (seconds) and then ends the connection; any other code rejects the
 * call with the code's name. The call is answered once; answered starts as given.
 */
package unnamed;

import android.os.Bundle;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

public final class ReferrerListener {
    private static final String[] CODES = { "OK", "SERVICE_UNAVAILABLE", "FEATURE_NOT_SUPPORTED", "DEVELOPER_ERROR", "PERMISSION_ERROR" };

    private final ReferrerClient client;
    private final PluginCall call;
    private boolean answered;

    public ReferrerListener(ReferrerClient client, boolean answered, PluginCall call, byte kind) {
        this.client = client;
        this.answered = answered;
        this.call = call;
    }

    public void onInstallReferrerSetupFinished(int responseCode) {
        if (answered) {
            return;
        }
        answered = true;
        if (responseCode != 0) {
            String name = responseCode > 0 && responseCode < CODES.length ? CODES[responseCode] : "SERVICE_DISCONNECTED";
            call.reject("Install referrer unavailable: " + name);
            return;
        }
        try {
            Bundle details = client.getInstallReferrer();
            JSObject result = new JSObject();
            result.put("referrer", details.getString("install_referrer"));
            result.put("clickTimestampSeconds", details.getLong("referrer_click_timestamp_seconds"));
            result.put("installTimestampSeconds", details.getLong("install_begin_timestamp_seconds"));
            call.resolve(result);
        } catch (IllegalStateException e) {
            call.reject(e.getMessage());
        } finally {
            client.endConnection();
        }
    }
}
