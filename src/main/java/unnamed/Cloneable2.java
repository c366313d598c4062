/*
 * A message builder that reports the default message it was made from.
 */
package unnamed;

public interface Cloneable2 {
    GeneratedMessageLite getDelegateNode();
}
