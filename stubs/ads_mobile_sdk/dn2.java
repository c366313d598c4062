// Stand-in for the Google Mobile Ads SDK's failed result, carrying the exception it failed with.
package ads_mobile_sdk;

public final class dn2 {
    public final Throwable exception;

    public dn2(Throwable exception) {
        this.exception = exception;
    }
}
