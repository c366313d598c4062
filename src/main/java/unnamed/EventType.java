/*
 * Transport event priorities. Events of each priority are stored apart; a store fills a batch from
 * the asked priority first, then from the others in this order.
 */
package unnamed;

public enum EventType {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
