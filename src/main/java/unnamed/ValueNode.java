/*
 * A link of a labelled value list: a value and the next link.
 */
package unnamed;

public final class ValueNode {
    public Object value;
    public Object next;

    public ValueNode(byte kind, boolean flag) {
    }
}
