/*
 * A reference to a member found by name: its bound receiver, declaring class, name, JVM signature
 * and flags.
 */
package unnamed;

public abstract class ReflectedMember {
    public final Object receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;
    public final int flags;

    protected ReflectedMember(Object receiver, Class<?> owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
