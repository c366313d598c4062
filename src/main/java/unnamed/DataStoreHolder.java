/*
 * The owner of the universal request data store, whose file the store job names.
 */
package unnamed;

public final class DataStoreHolder {
    public final Object store;

    public DataStoreHolder(Object store) {
        this.store = store;
    }
}
