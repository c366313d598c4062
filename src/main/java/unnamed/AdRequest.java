/*
 * An ad request for the value it was built from.
 */
package unnamed;

public final class AdRequest {
    public final Object value;

    public AdRequest(Object value) {
        this.value = value;
    }
}
