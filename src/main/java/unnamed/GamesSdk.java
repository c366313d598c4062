/*
 * The Play Games SDK's entry: initialize, called once by the app's start, builds the SDK's
 * component for the application and publishes the instance; later calls keep the first one.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class GamesSdk {
    public static boolean initialized;
    public static final AtomicReference instance = new AtomicReference();
    public final GamesSdkFactory component;

    private GamesSdk(GamesSdkFactory component) {
        this.component = component;
    }

    public static synchronized void initialize(Context context) {
        if (instance.get() == null) {
            instance.set(new GamesSdk(new GamesSdkFactory(context.getApplicationContext())));
            initialized = true;
        }
    }
}
