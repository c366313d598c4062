/*
 * The disposition a name was first seen with; the same name with another disposition is
 * rejected.
 */
package unnamed;

public final class NameEntry {
    private Integer disposition;

    public synchronized boolean accept(int disposition) {
        if (this.disposition == null) {
            this.disposition = disposition;
        }
        return this.disposition == disposition;
    }
}
