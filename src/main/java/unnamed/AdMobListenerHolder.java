/*
 * The AdMob plugin's holder of the listeners it notifies; the app's code only hands it on to the
 * plugin.
 */
package unnamed;

public final class AdMobListenerHolder {
}
