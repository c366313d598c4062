/*
 * An app-open ad event to report to the web layer, named by its type.
 */
package unnamed;

public final class AdEventData {
    public final String type;

    public AdEventData(String type) {
        this.type = type;
    }
}
