/*
 * The source a ProviderImpl is made from.
 */
package unnamed;

public final class ProviderWrapper {
}
