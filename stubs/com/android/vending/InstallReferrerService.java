// Stand-in for the Play Store app's install-referrer service. The referrer client binds it and
// asks for the install details of its package; the service answers from its settings: the
// referrer string and the referrer click and install begin times (seconds). installed = false
// plays a device with no Play Store app; a non-zero responseCode is answered to every connection
// instead of the details (for example 2, feature not supported by this Play Store version).
package com.android.vending;

import android.os.Bundle;

public final class InstallReferrerService {
    public static boolean installed = true;
    public static int responseCode;
    public static String referrer;
    public static long clickTimeSeconds;
    public static long installTimeSeconds;

    /** Binds the service, or returns null when there is no Play Store app to bind. */
    public static InstallReferrerService bind() {
        return installed ? new InstallReferrerService() : null;
    }

    /** Answers a new connection: 0 when the service can serve it, else the error code. */
    public int connect() {
        return responseCode;
    }

    public Bundle getInstallReferrer(String packageName) {
        Bundle details = new Bundle();
        details.putString("package_name", packageName);
        details.putString("install_referrer", referrer);
        details.putLong("referrer_click_timestamp_seconds", clickTimeSeconds);
        details.putLong("install_begin_timestamp_seconds", installTimeSeconds);
        return details;
    }
}
