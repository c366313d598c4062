/*
 * Reads configuration flags from a FlagStore, falling back to each flag's default.
 */
package unnamed;

public class ConfigFlagReader {
    public final FlagStore store;

    public ConfigFlagReader(FlagStore store) {
        this.store = store;
    }

    // The type names the flag's value kind; the store already holds values of that kind.
    public final Object getFlag(String key, Object defaultValue, ads_mobile_sdk.is type) {
        Object value = store.values.get(key);
        return value != null ? value : defaultValue;
    }
}
