/*
 * The AdMob plugin's holder of the banner's ad listeners; the app's code only hands it on to the
 * banner executor.
 */
package unnamed;

public final class BannerAdListenerHolder {
}
