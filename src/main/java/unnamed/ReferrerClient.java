/*
 * The install-referrer client: connects to the Play Store's install-referrer service and reads the
 * install details of the app's package. connect reports the setup's response code to the
 * listener: 0 when connected, the service's error code when it answers one, 2 (feature not
 * supported) when there is no service to bind.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.android.vending.InstallReferrerService;

public final class ReferrerClient {
    private final Context context;
    private InstallReferrerService service;

    public ReferrerClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void connect(ReferrerListener listener) {
        AesCtrHmacAeadSerialization.logVerbose("Starting install referrer service setup.");
        InstallReferrerService bound = InstallReferrerService.bind();
        if (bound == null) {
            AesCtrHmacAeadSerialization.logWarning("Install Referrer service unavailable on device.");
            listener.onInstallReferrerSetupFinished(2);
            return;
        }
        int code = bound.connect();
        if (code != 0) {
            AesCtrHmacAeadSerialization.logWarning("Install Referrer service answered " + code + ".");
            listener.onInstallReferrerSetupFinished(code);
            return;
        }
        service = bound;
        AesCtrHmacAeadSerialization.logVerbose("Install Referrer service connected.");
        listener.onInstallReferrerSetupFinished(0);
    }

    /** The install details; throws IllegalStateException when not connected. */
    public Bundle getInstallReferrer() {
        if (service == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        return service.getInstallReferrer(context.getPackageName());
    }

    public void endConnection() {
        service = null;
        AesCtrHmacAeadSerialization.logVerbose("Unbinding from service.");
    }
}
