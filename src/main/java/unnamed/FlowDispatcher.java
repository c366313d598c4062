/*
 * A flow that collects its source on the given dispatcher instead of the caller's thread.
 */
package unnamed;

import java.util.function.Consumer;

public final class FlowDispatcher implements FlowResult {
    private final FlowResult source;
    private final DispatcherContext context;

    public FlowDispatcher(FlowResult source, DispatcherContext context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public void collect(Consumer<Object> collector) {
        context.execute(() -> source.collect(collector));
    }
}
