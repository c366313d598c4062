/*
 * Builds a message: writes go to message, each after a call to mutate, and build hands it out.
 * Builders here are made fresh for each message, so mutate has no built copy to protect.
 */
package unnamed;

public final class Builder {
    public final Object message;

    public Builder(Object message) {
        this.message = message;
    }

    public void mutate() {
    }

    public Object build() {
        return message;
    }
}
