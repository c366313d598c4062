/*
 * Base class that passes every constructor argument unchanged to ReflectedMember and adds nothing
 * else.
 */
package unnamed;

public abstract class AbstractReflectedMember extends ReflectedMember {
  public AbstractReflectedMember(Object object, Class<?> declaringClass, String name,
      String signature, int accessFlags) {
    super(object, declaringClass, name, signature, accessFlags);
  }
}
