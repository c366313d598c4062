/*
 * The owner of the boot.config asset lookup.
 */
package unnamed;

public final class AssetConfigHolder {
    public final Object assetConfig;

    public AssetConfigHolder(Object assetConfig) {
        this.assetConfig = assetConfig;
    }
}
