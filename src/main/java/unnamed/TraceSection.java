/*
 * A component factory whose making is traced as one named section (CallbackAdapter.resolve kind 1).
 */
package unnamed;

public final class TraceSection {
    public final InstanceFactory delegate;

    public TraceSection(InstanceFactory delegate) {
        this.delegate = delegate;
    }
}
