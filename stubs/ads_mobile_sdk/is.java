// Stand-in for the Google Mobile Ads SDK's flag value types; a$29 is the string type the consent
// flags are read as.
package ads_mobile_sdk;

public enum is {
    a$29
}
