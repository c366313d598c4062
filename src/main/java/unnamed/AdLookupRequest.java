/*
 * A lookup of the entry stored under a UUID string.
 */
package unnamed;

public final class AdLookupRequest {
    public final IdProvider provider;
    public final String uuid;

    public AdLookupRequest(IdProvider provider, String uuid) {
        this.provider = provider;
        this.uuid = uuid;
    }
}
