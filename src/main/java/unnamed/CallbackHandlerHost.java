/*
 * A dispatcher that runs resumed work on a handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class CallbackHandlerHost {
    public final Handler handler;

    public CallbackHandlerHost(Handler handler) {
        this.handler = handler;
    }
}
