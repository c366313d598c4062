// Stand-in for the social-login Capacitor plugin, with the single-letter helpers the app's build gave
// it. No sign-in service runs here: no sign-in screen is launched and a sign-in call is rejected.
package ee.forgr.capacitor.social.login;

import android.content.Intent;

import com.getcapacitor.PluginCall;

public class SocialLoginPlugin {
    public static void c(SocialLoginPlugin plugin, OAuth2Provider provider, Intent intent, int requestCode) {
    }

    public static void d(SocialLoginPlugin plugin, PluginCall call, String provider, String detail) {
        call.reject("Sign-in not available: " + provider);
    }
}
