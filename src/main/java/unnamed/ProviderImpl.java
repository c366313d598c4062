/*
 * The provider made from a ProviderWrapper.
 */
package unnamed;

public final class ProviderImpl {
    public final ProviderWrapper wrapper;

    public ProviderImpl(ProviderWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
