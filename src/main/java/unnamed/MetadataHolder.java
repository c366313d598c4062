/*
 * The owner of the ExchangeTestMode lookup in the app's manifest meta-data.
 */
package unnamed;

public final class MetadataHolder {
    public final Object source;

    public MetadataHolder(Object source) {
        this.source = source;
    }
}
