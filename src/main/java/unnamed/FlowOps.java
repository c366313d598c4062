/*
 * Flow operators. withBuffer hands values to the collector on a thread of its own, through a
 * queue of the given capacity, so the producer never waits; values that find the queue full are
 * dropped.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FlowOps {
    private FlowOps() {
    }

    public static FlowResult withBuffer(FlowResult upstream, int capacity) {
        return collector -> {
            ThreadPoolExecutor deliverer = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(capacity), new ThreadPoolExecutor.DiscardPolicy());
            deliverer.allowCoreThreadTimeOut(true);
            upstream.collect(value -> deliverer.execute(() -> collector.accept(value)));
        };
    }
}
