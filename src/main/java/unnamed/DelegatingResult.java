/*
 * A node that returns its own spec as its delegate node and clones itself through copy.
 */
package unnamed;

public final class DelegatingResult extends BaseNode implements Cloneable2 {
    @Override
    public final Object clone() {
        return copy();
    }

    public DelegatingResult(GeneratedMessageLite nodeSpec) {
        super(nodeSpec);
    }

    @Override
    public final GeneratedMessageLite getDelegateNode() {
        return spec;
    }
}
