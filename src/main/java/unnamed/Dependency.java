/*
 * Pairs a state machine with an optional subscriber as a value object whose equality compares the
 * state machine by identity and the subscriber by equals.
 */
package unnamed;

public final class Dependency {
    public final StateMachine mutex;
    public SubscriberRef subscriber;

    public Dependency(StateMachine stateMachine) {
        this.mutex = stateMachine;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Dependency) {
            Dependency dependency = (Dependency) obj;
            if (this.mutex == dependency.mutex && Equality.areEqual(this.subscriber, dependency.subscriber)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The hash is 31 times the state machine's hash plus the subscriber's hash, or plus 0 when
     * there is none. Because subscriber is mutable, changing it alters the hash of an instance
     * already stored in a hashed collection.
     */
    public final int hashCode() {
        int i;
        int hashCode = this.mutex.hashCode() * 31;
        SubscriberRef current = this.subscriber;
        if (current == null) {
            i = 0;
        } else {
            i = current.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
