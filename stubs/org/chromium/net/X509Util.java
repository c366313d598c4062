// Stand-in for Cronet's X509Util: only the lock that guards its shared trust state.
package org.chromium.net;

public final class X509Util {
    public static final Object sLock = new Object();

    private X509Util() {
    }
}
