/*
 * Makes a component's instance from the components it depends on, which the resolver hands out.
 */
package unnamed;

public interface InstanceFactory {
    Object resolve(ServiceResolver resolver);
}
