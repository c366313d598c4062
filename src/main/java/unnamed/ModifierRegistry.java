/*
 * A node that applies a named modifier to a target (CallbackWrapper kind 2), after the name is set
 * under defaultEntry.
 */
package unnamed;

public interface ModifierRegistry {
    Object defaultEntry = "default";

    void apply(ModifierTarget target, String name);
}
