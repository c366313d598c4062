/*
 * Presents an AdRequest to the Java side of the SDK.
 */
package unnamed;

public final class AdRequestToJavaRequestAdapter {
    public final AdRequest request;

    public AdRequestToJavaRequestAdapter(AdRequest request) {
        this.request = request;
    }
}
