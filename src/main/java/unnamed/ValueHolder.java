/*
 * A one-slot holder: the secret bytes of a key, the flag supplier of a component, the menu item
 * of an action provider, or the splash view provider whose view fades out.
 */
package unnamed;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
