/*
 * Builds flows from producers: each collection starts the producer afresh with the collector as
 * its output.
 */
package unnamed;

public final class FlowBuilder {
    private FlowBuilder() {
    }

    public static FlowResult fromProducer(FlowBuilderTask producer) {
        return producer::produce;
    }
}
