// Stand-in for the Google Mobile Ads SDK's signature settings (obfuscated in the app's build): the
// hex of a release (R) and a debug (B) certificate that replace the built-in ones when not empty.
package ads_mobile_sdk;

public class ab {
    public String release = "";
    public String debug = "";

    public String R() {
        return release;
    }

    public String B() {
        return debug;
    }
}
