/*
 * Says which type of service a lookup is for (CallbackAdapter.findByClass): 0 local, 1 remote,
 * 2 storage, 3 config, any other ad service.
 */
package unnamed;

public final class ServiceTypeMap {
    public final byte kind;

    public ServiceTypeMap(byte kind) {
        this.kind = kind;
    }
}
