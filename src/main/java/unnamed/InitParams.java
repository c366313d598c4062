/*
 * What the settings job reads: its config and analytics owners, and the request builder whose
 * flow holds the optional id.
 */
package unnamed;

public final class InitParams {
    public final Object config;
    public final Object analytics;
    public final AdRequestBuilder metadata;

    public InitParams(Object config, Object analytics, AdRequestBuilder metadata) {
        this.config = config;
        this.analytics = analytics;
        this.metadata = metadata;
    }
}
