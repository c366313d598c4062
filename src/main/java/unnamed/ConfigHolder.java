/*
 * The providers whose items make up a Config.
 */
package unnamed;

public final class ConfigHolder {
    public final Iterable<ItemProvider> items;

    public ConfigHolder(Iterable<ItemProvider> items) {
        this.items = items;
    }
}
