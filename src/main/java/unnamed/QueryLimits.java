/*
 * Settings of the transport event store: at most max events are loaded in one batch.
 */
package unnamed;

public final class QueryLimits {
    public final int max;

    public QueryLimits(int max) {
        this.max = max;
    }
}
