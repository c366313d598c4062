/*
 * Options of a native ad request: whether it asks for test ads.
 */
package unnamed;

public final class NativeAdOptions {
    public final boolean testing;

    public NativeAdOptions(boolean testing) {
        this.testing = testing;
    }
}
