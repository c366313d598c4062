/*
 * Where a consent value came from; code is the one-character code the consent map's string form
 * uses for it.
 */
package unnamed;

public enum ConsentStatus {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    TCF('3'),
    INITIALIZATION('4');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
