/*
 * A link of a labelled value list: a value and the next link.
 */
package unnamed;

public final class ValueLink {
    public Object value;
    public Object next;

    public ValueLink(byte kind) {
    }
}
