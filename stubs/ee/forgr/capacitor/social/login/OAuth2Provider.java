// Stand-in for the social-login plugin's OAuth2 provider: only the launcher it starts its sign-in
// activity through.
package ee.forgr.capacitor.social.login;

import android.content.Intent;

public class OAuth2Provider {
    public interface ActivityLauncher {
        void launchForResult(Intent intent, int requestCode);
    }
}
