/*
 * Crashlytics' report queue's hold on its transport. Flushing asks the transport runtime to send
 * what is stored for the transport's destination at the highest priority (DispatchingRunnable
 * kind 7).
 */
package unnamed;

public final class EngineHolder {
    public final Transport proxy;

    public EngineHolder(Transport proxy) {
        this.proxy = proxy;
    }

    // A transport bound to one destination.
    public static final class Transport {
        public final EventContext criteria;

        public Transport(EventContext criteria) {
            this.criteria = criteria;
        }
    }
}
