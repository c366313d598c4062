// Stand-in for the Google Mobile Ads SDK's holder of pending task sources (obfuscated in the app's
// build): e holds the sources still waiting, guarded by f.
package ads_mobile_sdk;

import java.util.HashSet;
import java.util.Set;

public class pk3 {
    public final Object f = new Object();
    public final Set<Object> e = new HashSet<>();
}
