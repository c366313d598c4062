/*
 * The holder a review request was started from, handed back with the info task; the plugin reads
 * it as the TaggedHolder that keeps the ReviewManager and the main-thread Handler.
 */
package unnamed;

public interface ReviewSource {
}
