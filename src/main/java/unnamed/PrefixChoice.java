/*
 * Tink's key variants (VARIANT_*) and the output prefix types they are serialized as (PREFIX_*).
 */
package unnamed;

public enum PrefixChoice {
    VARIANT_TINK,
    VARIANT_CRUNCHY,
    VARIANT_NO_PREFIX,
    PREFIX_TINK,
    PREFIX_LEGACY,
    PREFIX_RAW,
    PREFIX_CRUNCHY
}
