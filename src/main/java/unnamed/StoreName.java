/*
 * The name the transport event store is known by (the app's package name).
 */
package unnamed;

public final class StoreName {
    public final String value;

    public StoreName(String value) {
        this.value = value;
    }
}
