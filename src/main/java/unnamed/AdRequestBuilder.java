/*
 * Builds ad requests from the current value of its flow.
 */
package unnamed;

public final class AdRequestBuilder {
    public final AtomicCounter flow;

    public AdRequestBuilder(AtomicCounter flow) {
        this.flow = flow;
    }

    public static AdRequest build(AdRequestBuilder builder) {
        return new AdRequest(builder.flow.getValue());
    }
}
