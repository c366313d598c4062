/*
 * The kinds of consent the analytics consent map keeps a status for, in the order its string
 * form lists them.
 */
package unnamed;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
