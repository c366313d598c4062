/*
 * Holds a component whose flagHolder keeps the FlagSupplier of a feature flag.
 */
package unnamed;

public class ComponentHolder {
    public ValueHolder flagHolder;

    public ComponentHolder getComponent() {
        return this;
    }
}
