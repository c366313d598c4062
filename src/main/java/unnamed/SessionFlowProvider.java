/*
 * Builds a buffered flow from a producer task tied to the running Application, using the stored
 * session store and coroutine scope holder. When the shared app context is not an Application, no
 * flow is built and null is returned.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class SessionFlowProvider {
    public final SessionStore store;
    public final CoroutineScopeHolder scope;

    public SessionFlowProvider(SessionStore sessionStore, CoroutineScopeHolder coroutineScopeHolder) {
        // The getClass calls reject null arguments with a NullPointerException.
        sessionStore.getClass();
        coroutineScopeHolder.getClass();
        this.store = sessionStore;
        this.scope = coroutineScopeHolder;
    }

    public final FlowResult buildFlowValue() {
        this.store.getClass();
        Context context = AppContextHolder.applicationContext;
        Application application = context instanceof Application ? (Application) context : null;
        if (application == null) {
            return null;
        }
        // The buffer capacity of Integer.MAX_VALUE keeps the producer from waiting on slow
        // collectors.
        return FlowOps.withBuffer(FlowBuilder.fromProducer(new FlowBuilderTask(application, this, null, (byte) 0)), Integer.MAX_VALUE);
    }
}
