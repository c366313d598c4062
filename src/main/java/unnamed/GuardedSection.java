/*
 * Work that runs inside the event store's critical section (one database transaction).
 */
package unnamed;

public interface GuardedSection {
    Object execute();
}
