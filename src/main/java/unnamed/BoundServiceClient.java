/*
 * A client connected to a Google Play service: it holds the service's binder and the interface
 * descriptor that every request to it carries.
 */
package unnamed;

import android.os.IBinder;

public class BoundServiceClient {
    private final BaseServiceProxy service;

    public BoundServiceClient(IBinder remote, String descriptor) {
        this.service = new BaseServiceProxy(remote, descriptor);
    }

    public BaseServiceProxy getService() {
        return service;
    }
}
