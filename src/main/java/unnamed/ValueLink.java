/*
 * A link of a labelled value list: a value and the next link.
 */
package unnamed;

public final class ValueLink {
    public final byte kind;
    public Object value;
    public Object next;

    public ValueLink(byte kind) {
        this.kind = kind;
    }
}
