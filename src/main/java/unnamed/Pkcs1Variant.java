/*
 * How RSA SSA PKCS1 signatures are prefixed: NO_PREFIX adds nothing, LEGACY and CRUNCHY the legacy id
 * prefix, STANDARD the standard id prefix.
 */
package unnamed;

public enum Pkcs1Variant {
    STANDARD,
    LEGACY,
    CRUNCHY,
    NO_PREFIX
}
