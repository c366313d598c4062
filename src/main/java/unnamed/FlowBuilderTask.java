/*
 * Produces the app's foreground state from the Application's activity callbacks: true when an
 * activity resumes, false when one pauses (kind 0 is the only kind built). A collector that throws
 * is logged through the provider's scope and the callbacks carry on.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.function.Consumer;

public final class FlowBuilderTask {
    private final Application application;
    private final SessionFlowProvider provider;

    public FlowBuilderTask(Application application, SessionFlowProvider provider, Object continuation, byte kind) {
        this.application = application;
        this.provider = provider;
    }

    public void produce(Consumer<Object> output) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private void emit(boolean foreground) {
                try {
                    output.accept(foreground);
                } catch (RuntimeException e) {
                    provider.scope.log("Session flow collector failed", e);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                emit(true);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                emit(false);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
