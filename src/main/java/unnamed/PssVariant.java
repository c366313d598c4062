/*
 * How RSA SSA PSS signatures are prefixed: NO_PREFIX adds nothing, LEGACY and CRUNCHY the legacy id
 * prefix, STANDARD the standard id prefix.
 */
package unnamed;

public enum PssVariant {
    STANDARD,
    LEGACY,
    CRUNCHY,
    NO_PREFIX
}
