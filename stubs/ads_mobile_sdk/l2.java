// Stand-in for the Google Mobile Ads SDK's event descriptor whose name (n) and suffix (n0) make
// up an event key.
package ads_mobile_sdk;

public final class l2 {
    public String n = "";
    public String n0 = "";
}
