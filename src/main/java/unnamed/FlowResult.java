/*
 * A stream of values: collect hands each value to the collector as it comes.
 */
package unnamed;

import java.util.function.Consumer;

public interface FlowResult {
    void collect(Consumer<Object> collector);
}
