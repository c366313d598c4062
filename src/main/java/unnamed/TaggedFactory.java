/*
 * Factory whose byte kind names what it creates; only kind 13 is made.
 */
package unnamed;

public final class TaggedFactory {
    public final byte kind;

    public TaggedFactory(byte kind) {
        this.kind = kind;
    }
}
