/*
 * Builder of a lite protobuf message: it edits its own copy of the message it was made from and
 * hands that copy out on build; the next edit after a build or a copy works on a fresh copy, so a
 * built message never changes.
 */
package unnamed;

public class BaseNode implements Cloneable {
    // The default instance this builder was made from.
    public final GeneratedMessageLite spec;
    public GeneratedMessageLite instance;
    private boolean shared;

    public BaseNode(GeneratedMessageLite spec) {
        this.spec = spec;
        this.instance = spec.copy();
    }

    public final void copyOnWrite() {
        if (shared) {
            instance = instance.copy();
            shared = false;
        }
    }

    public Object build() {
        shared = true;
        return instance;
    }

    public final BaseNode copy() {
        try {
            BaseNode copy = (BaseNode) super.clone();
            shared = true;
            copy.shared = true;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
