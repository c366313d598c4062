/*
 * Handed each line of a text; the byte kind names the handler, and kind 5, the only one used,
 * feeds the line to a ConfigMap.
 */
package unnamed;

public final class LineCallback {
    public final Object target;
    public final byte kind;

    public LineCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public void invoke(String line) {
        ((ConfigMap) target).addLine(line);
    }
}
